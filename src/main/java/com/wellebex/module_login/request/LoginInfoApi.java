/*
 * Describes the login request: stock account, password, check code and uuid, each sent under its
 * renamed key.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class LoginInfoApi implements IRequestServer, IRequestApi {
    @HttpRename("stock_account")
    private String stock_account ;
    @HttpRename("login_password")
    private String login_password ;
    @HttpRename("check_code")
    private String check_code ;
    @HttpRename("uuid")
    private String uuid ;

    /**
     * Arguments are positional Strings, so swapping two of them compiles but sends values under
     * the wrong keys.
     */
    public LoginInfoApi(String stock_account, String login_password, String check_code, String uuid) {
        this.stock_account = stock_account;
        this.login_password = login_password;
        this.check_code = check_code;
        this.uuid = uuid;
    }

    @Override
    public BodyType getType() {
        // The fields go as a form-encoded body.
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "310980.htm";
    }


    @Override
    public String getHost() {
        // This fixed host overrides any shared server setting for this request.
        return "https://api.example/";
    }

    @Override
    public String getPath() {
        // The path is empty, so the endpoint name from getApi follows the host directly.
        return "";
    }
}
