/*
 * Request for the fixed api 2010100041.htm whose eleven string fields are filled only by chained
 * setters. There is no constructor with arguments, so fields start null. Each setter assigns one
 * field and returns this, so calls can be strung together in any order before the object is sent.
 * Any setter that is never called leaves its field null.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//保存绑定银行卡
public class Api2010100041 implements IRequestApi {

    /* 资金账号 */
    @HttpRename("fundAccount")
    private String fundAccount;

    /* 交易账号 */
    @HttpRename("stock_account")
    private String stock_account;

    /* 银行代码 */
    @HttpRename("bankNo")
    private String bankNo;

    /* 银行内部代码 */
    @HttpRename("bankProCode")
    private String bankProCode;

    /* 渠道银行代码 */
    @HttpRename("channelBankNo")
    private String channelBankNo;

    /* 预留手机号 */
    @HttpRename("mobile")
    private String mobile;

    /* 银行账号 */
    @HttpRename("bankAccount")
    private String bankAccount;

    /* 操作类型 */
    @HttpRename("subTransCode")
    private String subTransCode;

    /* 流程类型 */
    @HttpRename("processType")
    private String processType;

    /* 短信验证流水号 */
    @HttpRename("yzmxh")
    private String yzmxh;

    /* 短信验证码 */
    @HttpRename("dxyzm")
    private String dxyzm;
    /**
     * The api name is a constant, so every instance targets the same endpoint whatever its fields
     * hold.
     */
    @Override
    public String getApi() {
        return "2010100041.htm";
    }

    /**
     * All setters share one shape: assign the argument, then return this. A second call to the
     * same setter overwrites the earlier value.
     */
    public Api2010100041 setfundAccount(String fundAccount){
        this.fundAccount = fundAccount;
        return this;
    }
    public Api2010100041 setstock_account(String stock_account){
        this.stock_account = stock_account;
        return this;
    }
    public Api2010100041 setbankNo(String bankNo){
        this.bankNo = bankNo;
        return this;
    }
    public Api2010100041 setbankProCode(String bankProCode){
        this.bankProCode = bankProCode;
        return this;
    }
    public Api2010100041 setchannelBankNo(String channelBankNo){
        this.channelBankNo = channelBankNo;
        return this;
    }
    public Api2010100041 setmobile(String mobile){
        this.mobile = mobile;
        return this;
    }
    public Api2010100041 setbankAccount(String bankAccount){
        this.bankAccount = bankAccount;
        return this;
    }
    public Api2010100041 setsubTransCode(String subTransCode){
        this.subTransCode = subTransCode;
        return this;
    }
    public Api2010100041 setprocessType(String processType){
        this.processType = processType;
        return this;
    }
    /**
     * yzmxh and dxyzm are stored as passed, and an empty string is kept as empty rather than
     * turned into null.
     */
    public Api2010100041 setyzmxh(String yzmxh){
        this.yzmxh = yzmxh;
        return this;
    }
    public Api2010100041 setdxyzm(String dxyzm){
        this.dxyzm = dxyzm;
        return this;
    }
}
