/*
 * Requests today's application records for a stock_account, paged by current_page and page_size.
 * Only these three values are stored and sent.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 * 今日申请（交易记录）
 */
public class TodayRecordApi implements IRequestApi {

    @HttpRename("stock_account")
    String stock_account; // 用户资金账号

    @HttpRename("current_page")
    String current_page; // 当前页数

    @HttpRename("page_size")
    String page_size;// 分页最大数

    // 第 2、3、6 个参数不参与请求
    public TodayRecordApi(String stock_account, String tran_date_begin, String tran_date_end, String current_page, String page_size,  String otc_code){
        this.stock_account = stock_account;
        this.current_page = current_page;
        this.page_size = page_size;
    }

    @Override
    public String getApi() {
        return "310985.htm";
    }
}
