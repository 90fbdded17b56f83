/*
 * Holds one pickup application as text fields read through getters. Only the status field also has
 * a setter, so its value can be replaced on the held object after parsing while every other field
 * keeps what the reply gave.
 */
package com.wellebex.module_personal.result;

/**
 * One pickup application of 619503; sdcpropapply_status 0 applied, 1 cancelled, 2 done, 3 approved, -1 refused.
 */
public class PickupGoodsRecordBean {
    private String serial_no;
    private String otc_account;
    private String otc_code;
    /**
     * Status codes are text, and "-1" has two characters, so checks compare whole strings rather
     * than a single character.
     */
    private String sdcpropapply_status;
    private String init_date;
    private String picking_date;
    private String occur_amount;
    private String picking_type;
    private String otc_business_amount;

    public String getSerial_no() {
        return serial_no;
    }

    public String getOtc_account() {
        return otc_account;
    }

    public String getOtc_code() {
        return otc_code;
    }

    public String getSdcpropapply_status() {
        return sdcpropapply_status;
    }

    public void setSdcpropapply_status(String sdcpropapply_status) {
        this.sdcpropapply_status = sdcpropapply_status;
    }

    public String getInit_date() {
        return init_date;
    }

    public String getPicking_date() {
        return picking_date;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public String getPicking_type() {
        return picking_type;
    }

    public String getOtc_business_amount() {
        return otc_business_amount;
    }
}
