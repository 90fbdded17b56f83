package com.wellebex.module_home.result;

/**
 * Reply of 3001813016; data is the JSON text of the entry array.
 */
public class BannerBean {
    private String is_success;
    private String data;

    public String getIs_success() {
        return is_success;
    }

    public String getData() {
        return data;
    }
}
