/*
 * Request that carries a StockCode and an amount, both strings, and implements IRequestServer. It
 * supplies its own host, an empty path and a FORM body type along with the api name 331116.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class BgCodeApi implements IRequestServer, IRequestApi {

    /**
     * The amount is kept as a string, so a value such as "10" is sent exactly as the caller wrote
     * it.
     */
    public BgCodeApi(String  StockCode,String  amount){
        this.StockCode=StockCode;
        this.amount=amount;
    }

    /* StockCode */
    @HttpRename("StockCode")
    private String StockCode;
    /* amount */
    @HttpRename("amount")
    private String amount;
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "331116.htm";
    }

    @Override
    public String getHost() {
        return "https://service.example/";
    }

    @Override
    public String getPath() {
        return "";
    }
}
