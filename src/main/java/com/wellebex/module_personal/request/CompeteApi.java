/*
 * Request for the fixed api 313004.htm carrying fund_account, paid_id, opt_type and version. All
 * four are set by the constructor and have no setters.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//请求委竞数据接口

public class CompeteApi implements IRequestApi {

    /**
     * opt_type is a primitive int, so it always has a value. The allowed values are not defined in
     * this class.
     */
    public CompeteApi(String  fund_account,String paid_id ,int  opt_type,String  version){
        this.fund_account=fund_account;
        this.paid_id=paid_id;
        this.opt_type=opt_type;
        this.version=version;
    }

    /* fund_account */
    @HttpRename("fund_account")
    private String fund_account;
    /* paid_id */
    @HttpRename("paid_id")
    private String paid_id;
    /* opt_type */
    @HttpRename("opt_type")
    private int  opt_type;
    /* version */
    @HttpRename("version")
    private String version;
    @Override
    public String getApi() {
        return "313004.htm";
    }

}
