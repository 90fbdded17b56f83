package com.wellebex.module_home.result;

import java.util.List;

/**
 * The entries of a 3001813016 reply; a banner entry's value lists its images, comma separated.
 */
public class BannerInfo {
    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }

    public static class Banner {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
