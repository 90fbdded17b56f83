/*
 * Gathers seven String values for the "319223.htm" name that getApi returns, each field tagged
 * with an @HttpRename key equal to its own name. Values go in through void setters, one statement
 * each, and any field left unset stays null.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api319223 implements IRequestApi {
    @HttpRename("activity_id")
    String activity_id;

    @HttpRename("address_code")
    String address_code;

    @HttpRename("trade_account")
    String trade_account;

    /**
     * trade_num is a String like the rest, so a count held as a number is converted before it is
     * set, e.g. String.valueOf(5).
     */
    @HttpRename("trade_num")
    String trade_num;

    @HttpRename("contract_id")
    String contract_id;

    @HttpRename("paid_account")
    String paid_account;

    /**
     * Set through setactivity_password, which keeps the field name's lower-case spelling after
     * "set".
     */
    @HttpRename("activity_password")
    String activity_password;


    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getAddress_code() {
        return address_code;
    }

    public void setAddress_code(String address_code) {
        this.address_code = address_code;
    }

    public String getTrade_account() {
        return trade_account;
    }

    public void setTrade_account(String trade_account) {
        this.trade_account = trade_account;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public void setTrade_num(String trade_num) {
        this.trade_num = trade_num;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPaid_account() {
        return paid_account;
    }

    public void setPaid_account(String paid_account) {
        this.paid_account = paid_account;
    }


    public void setactivity_password(String activity_password) {
        this.activity_password = activity_password;
    }

    @Override
    public String getApi() {
        return "319223.htm";
    }
}
