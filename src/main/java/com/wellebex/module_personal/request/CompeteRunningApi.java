/*
 * Holds the filters for a subscription query: account, shareholder code, subscription number,
 * product code, an application date range and two type codes. Each is sent under its annotated
 * name to the endpoint from getApi. There are no setters, so every value must be supplied to the
 * constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class CompeteRunningApi implements IRequestApi {

    /**
     * Arguments are stored unchanged. Nothing here fills in the defaults marked on business_type
     * and paid_type, so the caller picks every code.
     */
    public CompeteRunningApi(String login_account,String stock_account,String paid_account,String stock_code,String start_match_time,String end_match_time,Integer business_type,Integer paid_type){
        this.login_account = login_account;
        this.stock_account = stock_account;
        this.paid_account = paid_account;
        this.stock_code = stock_code;
        this.start_match_time = start_match_time;
        this.end_match_time = end_match_time;
        this.business_type = business_type;
        this.paid_type = paid_type;
    }

    @HttpRename("login_account")
    private String login_account;//用户登录账号
    @HttpRename("stock_account")
    private String stock_account;//用户股东代码
    @HttpRename("paid_account")
    private String paid_account;//认购编号
    @HttpRename("stock_code")
    private String stock_code;//产品编码
    @HttpRename("start_match_time")
    private String start_match_time;//起始申请日期    YYYYMMDD
    @HttpRename("end_match_time")
    private String end_match_time;//结束申请日期    YYYYMMDD
    @HttpRename("business_type")
    private Integer business_type;//查询状态 0=全部；1=未匹配【默认】； 2=已匹配
    @HttpRename("paid_type")
    private Integer paid_type;//产品类别 0=全部；1=竞价申购；2=定价申购【默认】

    @Override
    public String getApi() {
        return "313006.htm";
    }
}
