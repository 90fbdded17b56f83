/*
 * Changes a password by sending the fund account, current password, new password and password type
 * as a form to the class's own host and endpoint. Unlike the reset request, it needs the old
 * password instead of a verification code and has no fixed type field.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

/**
 * 修改密码
 */
public class UpdatePwdApi implements IRequestServer, IRequestApi {


    /**
     * All four strings are stored as given. Nothing here compares the old and new passwords or
     * checks the password type.
     */
    public UpdatePwdApi(String fund_account,String password,String new_password,String password_type){
        this.fund_account = fund_account;
        this.password = password;
        this.new_password = new_password;
        this.password_type = password_type;
    }

    @HttpRename("fund_account")
    private String fund_account;

    @HttpRename("password")
    private String password;

    @HttpRename("new_password")
    private String new_password;

    @HttpRename("password_type")
    private String password_type;

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "331101.htm";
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
