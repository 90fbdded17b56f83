/*
 * Holds one bank entry as a code and a display name, both read-only text with getters only.
 */
package com.wellebex.module_personal.result;

/**
 * One bank of 2010101101.
 */
public class BankCardTypeBean {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
