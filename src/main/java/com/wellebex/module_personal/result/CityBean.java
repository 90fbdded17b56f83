/*
 * Holds one city entry as a code and a display name, exposed through two getters.
 */
package com.wellebex.module_personal.result;

/**
 * One city of 2010101103.
 */
public class CityBean {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
