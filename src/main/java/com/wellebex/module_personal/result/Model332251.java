/*
 * Holds one fund-detail row, and the same class also carries a failed reply, whose first row holds
 * the error fields. Callers check error_no on that first row before treating the rows as flow
 * records. Every value is text.
 */
package com.wellebex.module_personal.result;

/**
 * One fund-detail row of 332251; an error comes as a first row carrying error_no and error_info.
 */
public class Model332251 {
    private String error_no;
    private String error_info;
    private String flow_no;
    private String trans_code_desc;
    private String occur_time;
    private String occur_balance;
    private String post_balance;

    public String getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public String getFlow_no() {
        return flow_no;
    }

    public String getTrans_code_desc() {
        return trans_code_desc;
    }

    public String getOccur_time() {
        return occur_time;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public String getPost_balance() {
        return post_balance;
    }
}
