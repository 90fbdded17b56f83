/*
 * Request for the fixed api 2010100086.htm with seven string fields, each tagged with the key it
 * is sent under. A no-argument object is built and then filled through fluent setters that each
 * assign one field and return this. Fields whose setter is never called stay null. The setter
 * names follow the camel-case field names, for example setReprIdCode for reprIdCode.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api2010100086 implements IRequestApi {

    /**
     * 交易账号
     */
    @HttpRename("fundAccount")
    private String fundAccount;

    /**
     * 开户代表姓名
     */
    @HttpRename("reprName")
    private String reprName;

    /**
     * 电话
     */
    @HttpRename("mobile")
    private String mobile;

    /**
     * 开户代表身份证号码
     */
    @HttpRename("reprIdCode")
    private String reprIdCode;

    /**
     * 银行卡号
     */
    @HttpRename("bankAccount")
    private String bankAccount;

    /**
     * 渠道代码
     */
    @HttpRename("channelBankNo")
    private String channelBankNo;

    /**
     * 证件类型
     */
    @HttpRename("codeType")
    private String codeType;


    @Override
    public String getApi() {
        return "2010100086.htm";
    }


    /**
     * A typical chain is new Api2010100086().setFundAccount(a).setMobile(m), which yields one
     * object with those two fields set and the other five still null.
     */
    public Api2010100086 setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
        return this;
    }

    public Api2010100086 setReprName(String reprName) {
        this.reprName = reprName;
        return this;
    }

    public Api2010100086 setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public Api2010100086 setReprIdCode(String reprIdCode) {
        this.reprIdCode = reprIdCode;
        return this;
    }

    public Api2010100086 setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
        return this;
    }

    public Api2010100086 setChannelBankNo(String channelBankNo) {
        this.channelBankNo = channelBankNo;
        return this;
    }

    /**
     * codeType is a free string, and no set of allowed values is enforced here.
     */
    public Api2010100086 setCodeType(String codeType) {
        this.codeType = codeType;
        return this;
    }
}
