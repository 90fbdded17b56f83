/*
 * Describes the registration request, which sends user-supplied identity, account,
 * payment-password, bank, certificate, phone, referral and attachment fields. It also sends
 * several preset fields whose values are fixed at construction. All of them go form-encoded to a
 * fixed host and endpoint with an empty path. Each Java field is mapped to its wire key through
 * HttpRename, so the field name and the sent key can differ, as with partFullName and
 * part_full_name.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class RegisterApi implements IRequestServer, IRequestApi {
    @HttpRename("part_full_name")
    private String partFullName ;
    @HttpRename("account")
    private String account ;
    @HttpRename("password")
    private String password ;
    @HttpRename("confirm_password")
    private String confirm_password ;
    @HttpRename("pay_pwd")
    private String pay_pwd ;
    @HttpRename("confirm_pay_pwd")
    private String confirm_pay_pwd ;
    @HttpRename("bank_account")
    private String bankAccount ;
    @HttpRename("cert_type")
    private String certType ;
    @HttpRename("cert_no")
    private String certNo ;
    /**
     * This is the only numeric field; every other value is sent as a String.
     */
    @HttpRename("identity")
    private int identity ;
    @HttpRename("img_attach2")
    private String imgAttach2 ;
    /**
     * The attachment fields are declared in the order 2, 1, 6, which matches neither their key
     * numbers nor the constructor order.
     */
    @HttpRename("img_attach1")
    private String imgAttach1 ;
    @HttpRename("img_attach6")
    private String imgAttach6 ;
    @HttpRename("cell_phone")
    private String cellPhone ;
    @HttpRename("referee_account")
    private String refereeAccount ;
    @HttpRename("user_type_second")
    private String userTypeSecond ;
    @HttpRename("code")
    private String code ;


    /**
     * Preset values are never set by the constructor, so every registration sends the same form
     * code, status, source and bank.
     */
    @HttpRename("form_code")
    private String form_code = "MCHT_USER_FORM" ;

    @HttpRename("part_categories")
    private String part_categories = "toActiveRole" ;

    @HttpRename("status")
    private String status = "2" ;

    @HttpRename("reg_source")
    private String reg_source = "2" ;
    @HttpRename("bank")
    private String bank = "ysepay" ;
    /**
     * This field sends the same value as part_categories under a camel-case key, so the body
     * carries both spellings.
     */
    @HttpRename("partCategories")
    private String partCategories = "toActiveRole" ;

    /**
     * There are seventeen positional arguments, sixteen of them Strings, so swapped arguments
     * compile silently. Check the order against the field list when adding or reordering
     * parameters.
     */
    public RegisterApi(String partFullName, String account, String password, String confirm_password, String pay_pwd, String confirm_pay_pwd, String bankAccount, String certType, String certNo, int identity, String imgAttach2, String imgAttach1, String imgAttach6, String cellPhone, String refereeAccount, String  userTypeSecond, String code) {
        this.partFullName = partFullName;
        this.account = account;
        this.password = password;
        this.confirm_password = confirm_password;
        this.pay_pwd = pay_pwd;
        this.confirm_pay_pwd = confirm_pay_pwd;
        this.bankAccount = bankAccount;
        this.certType = certType;
        this.certNo = certNo;
        this.identity = identity;
        this.imgAttach2 = imgAttach2;
        this.imgAttach1 = imgAttach1;
        this.imgAttach6 = imgAttach6;
        this.cellPhone = cellPhone;
        this.refereeAccount = refereeAccount;
        this.userTypeSecond = userTypeSecond;
        this.code = code;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "3001811004.htm";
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
