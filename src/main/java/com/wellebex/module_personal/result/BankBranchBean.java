package com.wellebex.module_personal.result;

/**
 * One bank branch (2010101105, 2010101106).
 */
public class BankBranchBean {
    private String bankBranchNo;
    private String bankFullName;
    private String bankCode;

    public String getBankBranchNo() {
        return bankBranchNo;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
