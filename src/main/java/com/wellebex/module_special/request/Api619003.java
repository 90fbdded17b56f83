/*
 * Describes a request to the 619003.htm endpoint with account, password, protocol and entrust
 * fields. Like Api310971, it implements IRequestServer to send to its own host with a FORM body.
 * Here, though, each @HttpRename key equals its field name, and it adds fund_account. Every setter
 * returns this, and unset fields stay null.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class Api619003 implements IRequestServer, IRequestApi {
    @HttpRename("fund_account")
    private String fund_account;
    /**
     * Sent under the key password, whereas Api310971 sends its password field as login_pwd.
     */
    @HttpRename("password")
    private String password;
    @HttpRename("protocol_id")
    private String protocol_id;
    @HttpRename("anonymous")
    private String anonymous;
    @HttpRename("otc_prop")
    private String otc_prop;
    @HttpRename("entrust_price")
    private String entrust_price;
    @HttpRename("entrust_amount")
    private String entrust_amount;
    @HttpRename("otc_code")
    private String otc_code;
    @HttpRename("otc_account")
    private String otc_account;

    public Api619003 setPassword(String password) {
        this.password = password;
        return this;
    }

    public Api619003 setProtocol_id(String protocol_id) {
        this.protocol_id = protocol_id;
        return this;
    }

    public Api619003 setAnonymous(String anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    public Api619003 setOtc_prop(String otc_prop) {
        this.otc_prop = otc_prop;
        return this;
    }

    /**
     * The setter name keeps the "pricet" spelling used in Api310971, so callers of both classes
     * use the same method name.
     */
    public Api619003 setEntrust_pricet(String entrust_price) {
        this.entrust_price = entrust_price;
        return this;
    }

    public Api619003 setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
        return this;
    }

    public Api619003 setOtcCode(String otc_code) {
        this.otc_code = otc_code;
        return this;
    }

    public Api619003 setOtcAccount(String otc_account) {
        this.otc_account = otc_account;
        return this;
    }

    public Api619003 setFundAccount(String fund_account) {
        this.fund_account = fund_account;
        return this;
    }

    /**
     * FORM selects a form-encoded body for this request instead of the default body type.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }


    @Override
    public String getApi() {
        return "619003.htm";
    }

    /**
     * Overrides the server for this request only; requests that do not implement IRequestServer
     * use the default host.
     */
    @Override
    public String getHost() {
        return "https://trade-gateway.example/";
    }
}
