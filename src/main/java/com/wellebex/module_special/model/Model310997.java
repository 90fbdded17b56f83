/*
 * Holds storage details as three read-only text values; no code here parses or checks them.
 */
package com.wellebex.module_special.model;

/**
 * 贮藏信息 (310997).
 */
public class Model310997 {

    private String partFullName;
    private String name;
    private String orgAddress;

    public String getPartFullName() {
        return partFullName;
    }

    public String getName() {
        return name;
    }

    public String getOrgAddress() {
        return orgAddress;
    }
}
