/*
 * Queries past trades for a fund account over a date range, optionally narrowed by product code.
 * Paging is given both by page number and size and by a position string. All seven values are
 * strings, including the page fields, and only the constructor sets them.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 * 历史挂单（查询历史成交）
 *
 */
public class HistoryDealApi implements IRequestApi {

    @HttpRename("fund_account")
    String fund_account; // 资金账号

    @HttpRename("otc_code")
    String otc_code; // 商品代码 （选填）

    @HttpRename("start_date")
    String start_date; // 查询起日

    @HttpRename("end_date")
    String end_date; // 查询止日

    @HttpRename("current_page_num")
    String current_page_num; // 当前页数

    @HttpRename("request_num")
    String request_num; // 单页请求数量

    @HttpRename("position_str")
    String position_str; // 定位串

    /**
     * Arguments map one to one onto the fields. Because all are String, swapping start_date and
     * end_date or the two page fields would still compile.
     */
    public HistoryDealApi(String fund_account, String otc_code, String start_date, String end_date, String current_page_num, String request_num, String position_str){
        this.fund_account = fund_account;
        this.otc_code = otc_code;
        this.start_date = start_date;
        this.end_date = end_date;
        this.current_page_num = current_page_num;
        this.request_num = request_num;
        this.position_str = position_str;
    }

    @Override
    public String getApi() {
        return "619904.htm";
    }
}
