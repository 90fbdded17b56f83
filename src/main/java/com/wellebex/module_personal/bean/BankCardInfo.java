package com.wellebex.module_personal.bean;

/**
 * Deposit account of 2010100003 / card of 2010100004: the 2010100004 fields plus the account status ("O" = opened).
 */
public class BankCardInfo extends BankAccountResult {
    private String status;

    public String getStatus() {
        return status;
    }
}
