/*
 * Requests one page of placement results for a fund account, with page number and page size sent
 * under their annotated names.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 * 配售结果
 */
public class FromPatApi implements IRequestApi {

    /**
     * Page number and size are primitive ints, so they can never be null. Any int is accepted,
     * including zero or negative, because no check is made.
     */
    public FromPatApi(String fund_account, int current_page_num, int request_num){
        this.fund_account = fund_account;
        this.current_page_num = current_page_num;
        this.request_num = request_num;
    }

    @HttpRename("fund_account")
    private String fund_account;//用户资金账号
    @HttpRename("current_page_num")
    private int current_page_num;//当前页
    @HttpRename("request_num")
    private int request_num;//每页数量


    @Override
    public String getApi() {
        return "619005.htm";
    }
}
