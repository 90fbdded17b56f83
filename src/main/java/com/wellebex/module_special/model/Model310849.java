/*
 * Holds the two String values of special interface 310849, commissionRate and miniPoundage, with a
 * plain getter and setter for each; neither value is parsed or range-checked here.
 */
package com.wellebex.module_special.model;

/**
 * 特殊接口310849的Java Bean
 */
public class Model310849 {

    private String commissionRate;
    private String miniPoundage;

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getMiniPoundage() {
        return miniPoundage;
    }

    public void setMiniPoundage(String miniPoundage) {
        this.miniPoundage = miniPoundage;
    }
}
