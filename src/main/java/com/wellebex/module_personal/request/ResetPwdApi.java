/*
 * Changes or resets a password using the shareholder code, password type, verification code and
 * new password, posted as a form to the class's own host. The type field is fixed and never set by
 * the constructor, so every request carries the same value.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

/**
 *修改和重置密码
 */
public class ResetPwdApi implements IRequestServer, IRequestApi {

    public ResetPwdApi(String stock_account,String pwd_type,String authCode,String password){
        this.stock_account = stock_account;
        this.pwd_type = pwd_type;
        this.authCode = authCode;
        this.password = password;
    }

    /**
     * This field is initialized at declaration and absent from the constructor, so it is the one
     * field callers cannot change.
     */
    @HttpRename("type")
    private String type="change";//固定值：change
    @HttpRename("stock_account")
    private String stock_account;//股东代码
    @HttpRename("pwd_type")
    private String pwd_type;//密码类型：3:交易密码；4:转帐密码
    @HttpRename("authCode")
    private String authCode;//验证码
    @HttpRename("password")
    private String password;//密码

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "331103.htm";
    }

    @Override
    public String getHost() {
        return "https://api.example/";
    }

    @Override
    public String getPath() {
        return "";
    }
}
