/*
 * Request that implements IRequestServer and IRequestApi, sending thirteen string fields as a FORM
 * body to the fixed api 2010100015.htm on its own host with an empty path. All fields are set in
 * one constructor call, and there are no setters. Changing any value therefore means building a
 * new object.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class BindBankCardApi implements IRequestServer, IRequestApi {

    /**
     * Arguments are assigned by position, in the same order as the parameters. Because all
     * thirteen are Strings, swapping two of them still compiles but sends the values under the
     * wrong keys.
     */
    public BindBankCardApi(String  fundAccount,String  stock_account,String  idKind,String  idNo,String  bankNo,String  bankProCode,String  channelBankNo,String  bankAccount,String  bankClientNo,String  subTransCode,String  bankBranch,String  exchangeId,String  dxyzm){
        this.fundAccount=fundAccount;
        this.stock_account=stock_account;
        this.idKind=idKind;
        this.idNo=idNo;
        this.bankNo=bankNo;
        this.bankProCode=bankProCode;
        this.channelBankNo=channelBankNo;
        this.bankAccount=bankAccount;
        this.bankClientNo=bankClientNo;
        this.subTransCode=subTransCode;
        this.bankBranch=bankBranch;
        this.exchangeId=exchangeId;
        this.dxyzm=dxyzm;
    }

    /* fundAccount */
    @HttpRename("fundAccount")
    String fundAccount;
    /* stock_account */
    @HttpRename("stock_account")
    String stock_account;
    /* idKind */
    @HttpRename("idKind")
    String idKind;
    /* idNo */
    @HttpRename("idNo")
    String idNo;
    /* bankNo */
    @HttpRename("bankNo")
    String bankNo;
    /* bankProCode */
    @HttpRename("bankProCode")
    String bankProCode;
    /* channelBankNo */
    @HttpRename("channelBankNo")
    String channelBankNo;
    /* bankAccount */
    @HttpRename("bankAccount")
    String bankAccount;
    /* bankClientNo */
    @HttpRename("bankClientNo")
    String bankClientNo;
    /* subTransCode */
    @HttpRename("subTransCode")
    String subTransCode;
    /* bankBranch */
    @HttpRename("bankBranch")
    String bankBranch;
    /* exchangeId */
    @HttpRename("exchangeId")
    String exchangeId;
    /* dxyzm */
    @HttpRename("dxyzm")
    String dxyzm;
    /**
     * The body type is FORM for every instance.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "2010100015.htm";
    }

    @Override
    public String getHost() {
        return "https://service.example/";
    }

    /**
     * The path is empty, so the request address is made from the host and the api name alone.
     */
    @Override
    public String getPath() {
        return "";
    }
}
