/*
 * Logs the user out by sending the fund account and session token. Both come from the caller, who
 * supplies the token the session holds.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *  登录退出
 */
public class LoginOutApi implements IRequestApi {


    public LoginOutApi(String fund_account,String session_token){
        this.fund_account = fund_account;
        this.session_token = session_token;
    }

    @HttpRename("fund_account")
    private String fund_account;//资金账号
    @HttpRename("session_token")
    private String session_token;//会话令牌

    @Override
    public String getApi() {
        return "310989.htm";
    }
}
