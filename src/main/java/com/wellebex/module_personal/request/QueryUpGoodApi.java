/*
 * Fetches the data shown before a pickup, keyed by fund account and product code. Both are sent
 * under their annotated names.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 *提货前页面资料查询接口
 */
public class QueryUpGoodApi implements IRequestApi {

    public QueryUpGoodApi(String fund_account,String otc_code){
        this.fund_account = fund_account;
        this.otc_code = otc_code;
    }
    @HttpRename("fund_account")
    private String fund_account;//用户资金账号
    @HttpRename("otc_code")
    private String otc_code;//商品代码


    @Override
    public String getApi() {
        return "310977.htm";
    }
}
