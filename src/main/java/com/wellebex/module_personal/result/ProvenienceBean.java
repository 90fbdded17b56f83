/*
 * Holds one province as a code and a display name, both read-only text from the reply.
 */
package com.wellebex.module_personal.result;

/**
 * One province of 2010101102.
 */
public class ProvenienceBean {
    private String provenienceCode;
    private String provenienceName;

    public String getProvenienceCode() {
        return provenienceCode;
    }

    public String getProvenienceName() {
        return provenienceName;
    }
}
