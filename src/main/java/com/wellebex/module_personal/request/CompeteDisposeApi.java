/*
 * Describes a query for allotment results. The constructor stores the six filter values, each
 * field is sent under the name in its annotation, and getApi names the endpoint. The class sets no
 * host or body type of its own.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *  配号结果
 */
public class CompeteDisposeApi implements IRequestApi {
    /**
     * All six values are stored as given, with no checks. Status is an Integer, so null is
     * accepted, unlike with a primitive.
     */
    public CompeteDisposeApi(String fund_account,String paid_account,String stock_code,Integer status,String start_expire_date,String end_expire_date){
        this.fund_account = fund_account;
        this.paid_account = paid_account;
        this.stock_code = stock_code;
        this.status = status;
        this.start_expire_date = start_expire_date;
        this.end_expire_date = end_expire_date;
    }

    @HttpRename("fund_account")
    private String fund_account;//用户资金账号
    @HttpRename("paid_account")
    private String paid_account;//认购编号
    @HttpRename("stock_code")
    private String stock_code;//产品编码
    @HttpRename("status")
    private Integer status;//查询状态 0=全部；1=获取小签号未过期；2=获取小签号已过期；3=未开抽签；4=已抽签；5=放弃
    @HttpRename("start_expire_date")
    private String start_expire_date;//起始小签号有效终止日期 YYYYMMDD
    @HttpRename("end_expire_date")
    private String end_expire_date;//结束小签号有效终止日期 YYYYMMDD
    @Override
    public String getApi() {
        return "313002.htm";
    }
}
