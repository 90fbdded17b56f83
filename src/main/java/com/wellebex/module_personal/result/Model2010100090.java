package com.wellebex.module_personal.result;

/**
 * Account state of 2010100090: status P (not opened) or O; tax 1 settled, 5 phone step, 6 card step; area set when UnionPay is signed; idKind starts with P for a person.
 */
public class Model2010100090 {
    private String error_no;
    private String error_msg;
    private String status;
    private String tax;
    private String area;
    private String idKind;

    public String getError_no() {
        return error_no;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getArea() {
        return area;
    }

    public String getIdKind() {
        return idKind;
    }
}
