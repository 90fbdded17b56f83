/*
 * Describes a request to the 310971.htm endpoint carrying login, entrust and stock fields. Unlike
 * most requests here, it also implements IRequestServer: it returns its own host from getHost and
 * asks for a FORM body from getType. Several fields carry @HttpRename keys unlike their Java
 * names, so the setter a caller uses does not match the key sent. Every setter returns this, and
 * any field left unset stays null.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class Api310971 implements IRequestServer, IRequestApi {
    /**
     * Note the renamings: password goes out as login_pwd, otc_prop as entrust_bs, entrust_price as
     * level_price, entrust_amount as entrustAmount, otc_code as stock_code and otc_account as
     * account. Renaming a field is harmless, but changing an annotation value changes the key.
     */
    @HttpRename("login_pwd")
    private String password;
    @HttpRename("entrust_no")
    private String entrust_no;
    @HttpRename("protocol_id")
    private String protocol_id;
    @HttpRename("anonymous")
    private String anonymous;
    @HttpRename("entrust_bs")
    private String otc_prop;
    @HttpRename("level_price")
    private String entrust_price;
    @HttpRename("entrustAmount")
    private String entrust_amount;
    @HttpRename("stock_code")
    private String otc_code;
    @HttpRename("account")
    private String otc_account;

    public Api310971 setPassword(String password) {
        this.password = password;
        return this;
    }

    public Api310971 setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
        return this;
    }

    public Api310971 setProtocol_id(String protocol_id) {
        this.protocol_id = protocol_id;
        return this;
    }

    public Api310971 setAnonymous(String anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    /**
     * Sets the value carried under the entrust_bs key, despite the method's name.
     */
    public Api310971 setOtc_prop(String otc_prop) {
        this.otc_prop = otc_prop;
        return this;
    }

    /**
     * The method name ends in "pricet" while the field is entrust_price. Callers must use this
     * exact spelling, and its value is sent under level_price.
     */
    public Api310971 setEntrust_pricet(String entrust_price) {
        this.entrust_price = entrust_price;
        return this;
    }

    public Api310971 setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
        return this;
    }

    public Api310971 setOtcCode(String otc_code) {
        this.otc_code = otc_code;
        return this;
    }

    public Api310971 setOtcAccount(String otc_account) {
        this.otc_account = otc_account;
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
        return "310971.htm";
    }

    /**
     * Overrides the server for this one request, so it goes to this fixed host rather than the one
     * used by requests that do not implement IRequestServer.
     */
    @Override
    public String getHost() {
        return "https://trade-gateway.example/";
    }
}
