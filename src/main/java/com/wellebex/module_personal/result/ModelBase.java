/*
 * Holds the reply to the SMS code request as plain text fields, including two separate success
 * flags and an error number and message. No getter converts or combines them, so each caller picks
 * which flag to read.
 */
package com.wellebex.module_personal.result;

/**
 * Reply of the SMS code request 2010100086.
 */
public class ModelBase {
    private String error_no;
    private String error_msg;
    private String error;
    private String yzmxh;
    private String is_success;
    private String success;

    public String getError_no() {
        return error_no;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError() {
        return error;
    }

    public String getYzmxh() {
        return yzmxh;
    }

    public String getIs_success() {
        return is_success;
    }

    public String getSuccess() {
        return success;
    }
}
