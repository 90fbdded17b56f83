package com.wellebex.module_login.model;

/**
 * One element of the data list of 3001813016.htm: name is the title, value the HTML page.
 */
public class WebModel {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
