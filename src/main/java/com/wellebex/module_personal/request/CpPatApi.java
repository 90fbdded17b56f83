/*
 * Carries a placement confirmation with the fund account, password and contract number from the
 * constructor. The class also names its own host, an empty path, the endpoint and form encoding,
 * so the request carries its own server details.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

/**
 * 确认配售
 */
public class CpPatApi implements IRequestServer, IRequestApi {


    public CpPatApi(String fund_account,String password,String entrust_no){
        this.fund_account = fund_account;
        this.password = password;
        this.entrust_no = entrust_no;
    }

    @HttpRename("fund_account")
    private String fund_account;//用户资金账号
    @HttpRename("password")
    private String password;//用户密码
    @HttpRename("entrust_no")
    private String entrust_no;//委托合同编号


    /**
     * Selects form encoding for the annotated fields.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "619004.htm";
    }

    @Override
    public String getHost() {
        return "https://api.example/";
    }

    /**
     * Returns an empty path, so only the host and endpoint name are set here.
     */
    @Override
    public String getPath() {
        return "";
    }
}
