package com.sollavel.lexueka.base.model;

/**
 * Code and name of one item, cached by MMkvHelper.saveInitDatas for the search screens. Stored as
 * JSON, so the field names are the keys.
 */
public class InitDataModel {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
