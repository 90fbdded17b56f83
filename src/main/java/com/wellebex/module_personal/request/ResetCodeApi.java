/*
 * Asks for a verification code before a password change or reset, sending the shareholder code and
 * password type. It pairs with the reset request, which takes the same two values plus authCode.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *修改和重置密码验证码
 */
public class ResetCodeApi implements IRequestApi {

    public ResetCodeApi(String stock_account,String pwd_type){
        this.stock_account = stock_account;
        this.pwd_type=pwd_type;
    }

    @HttpRename("stock_account")
    private String stock_account;
    @HttpRename("pwd_type")
    private String pwd_type;

    @Override
    public String getApi() {
        return "331102.htm";
    }
}
