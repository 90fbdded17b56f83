/*
 * Holds one capital-flow record as read-only text: when it was entrusted, what kind of transfer it
 * was, the amount moved, and its entrust number and status. All values stay Strings, so callers
 * parse any numbers.
 */
package com.wellebex.module_personal.result;

/**
 * One capital-flow record of 332250.
 */
public class Model332250 {
    private String init_date;
    private String entrust_time;
    private String trans_name;
    private String occur_balance;
    private String entrust_no;
    private String trans_status;

    public String getInit_date() {
        return init_date;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public String getTrans_name() {
        return trans_name;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public String getTrans_status() {
        return trans_status;
    }
}
