package com.wellebex.module_special.model;

/**
 * 拍品分类 (310991). check is kept on the client only: it marks the chosen menu entry.
 */
public class Model310991 {

    private String code;
    private String name;
    private boolean check;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
