/*
 * Builds a request to move funds in or out of the account. The constructor takes the account,
 * direction, amount and fund password as strings, and the class supplies its own host, empty path,
 * endpoint and form body type.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

/**
 * 入金出金
 */
public class DepositApi implements IRequestServer, IRequestApi {

    /**
     * Amount and direction are passed through as text with no parsing or range check, so an empty
     * amount or an unknown direction reaches the request as is.
     */
    public DepositApi(String fund_account,String transfer_direction,String occur_balance,String fund_password){
        this.fund_account = fund_account;
        this.transfer_direction = transfer_direction;
        this.occur_balance = occur_balance;
        this.fund_password = fund_password;
    }

    @HttpRename("fund_account")
    private String fund_account;//用户资金账号
    @HttpRename("transfer_direction")
    private String transfer_direction;//转账方向
    @HttpRename("occur_balance")
    private String occur_balance;//转账金额
    @HttpRename("fund_password")
    private String fund_password;//资金密码


    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "333000.htm";
    }

    @Override
    public String getHost() {
        return "https://api.example/";
    }

    @Override
    public String getPath() {
        return "";
    }
}
