/*
 * Request for the fixed api 333000.htm with five string fields: terminal, fund_account,
 * transfer_direction, occur_balance and fund_password. Each is set through a chained setter that
 * returns this, and any field left unset stays null.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api333000 implements IRequestApi {
    /**
     * terminal
     */
    @HttpRename("terminal")
    private String terminal;

    /**
     * fund_account
     */
    @HttpRename("fund_account")
    private String fund_account;

    /**
     * transfer_direction
     */
    @HttpRename("transfer_direction")
    private String transfer_direction;

    /**
     * occur_balance
     */
    @HttpRename("occur_balance")
    private String occur_balance;

    /**
     * fund_password
     */
    @HttpRename("fund_password")
    private String fund_password;
    @Override
    public String getApi() {
        return "333000.htm";
    }

    public Api333000 setTerminal(String terminal){
        this.terminal = terminal;
        return this;
    }
    public Api333000 setFund_account(String fund_account){
        this.fund_account = fund_account;
        return this;
    }
    /**
     * transfer_direction is passed through as a raw string, and this class does not check it
     * against any set of allowed values.
     */
    public Api333000 setTransfer_direction(String transfer_direction){
        this.transfer_direction = transfer_direction;
        return this;
    }
    /**
     * The amount is a string, so formatting such as decimal places is left to the caller. The text
     * "100.00" is sent as written.
     */
    public Api333000 setOccur_balance(String occur_balance){
        this.occur_balance = occur_balance;
        return this;
    }
    public Api333000 setFund_password(String fund_password){
        this.fund_password = fund_password;
        return this;
    }
}
