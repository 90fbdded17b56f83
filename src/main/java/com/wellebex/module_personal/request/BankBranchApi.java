/*
 * Request that implements IRequestServer as well as IRequestApi, so besides the api name
 * 2010101105.htm it also supplies a fixed host, an empty path and a FORM body type. Its five
 * string fields are bankCode, provenienceCode, cityCode, areaCode and keywords, all set once by
 * the constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

//绑定银行卡地址

public class BankBranchApi implements IRequestServer, IRequestApi {

    public BankBranchApi(String  bankCode,String  provenienceCode,String  cityCode,String  areaCode,String  keywords){
        this.bankCode=bankCode;
        this.provenienceCode=provenienceCode;
        this.cityCode=cityCode;
        this.areaCode=areaCode;
        this.keywords=keywords;
    }

    /* bankCode */
    @HttpRename("bankCode")
    String bankCode;
    /* provenienceCode */
    @HttpRename("provenienceCode")
    String provenienceCode;
    /* cityCode */
    @HttpRename("cityCode")
    String cityCode;
    /* areaCode */
    @HttpRename("areaCode")
    String areaCode;
    @HttpRename("keywords")
    String keywords;
    /**
     * FORM is returned as the body type for every instance, independent of field values.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "2010101105.htm";
    }

    /**
     * The host is fixed in code, so changing the server for this request means changing this
     * return value.
     */
    @Override
    public String getHost() {
        return "https://service.example/";
    }

    /**
     * The path is an empty string, so nothing is added between the host and the api name.
     */
    @Override
    public String getPath() {
        return "";
    }
}
