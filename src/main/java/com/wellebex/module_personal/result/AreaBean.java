package com.wellebex.module_personal.result;

/**
 * One district of 2010101104.
 */
public class AreaBean {
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
