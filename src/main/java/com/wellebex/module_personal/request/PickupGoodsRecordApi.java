/*
 * Queries pickup applications for one custody unit within an apply date range, optionally filtered
 * by product code, one page at a time. The constructor takes the paging values first, which
 * differs from the argument order of the history query.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 * 提货申请查询（已提货流水）
 */
public class PickupGoodsRecordApi implements IRequestApi {
    @HttpRename("current_page_num")
    String current_page_num; // 当前页数

    @HttpRename("request_num")
    String request_num; // 单页请求数

    @HttpRename("otc_account")
    String otc_account; // 申请用户托管单元

    @HttpRename("otc_code")
    String otc_code; // 申请商品代码   （选填）
    /**
     * The blank line does not detach the annotation; it still applies to start_apply_date below.
     */
    @HttpRename("start_apply_date")

    String start_apply_date; // 申请起始日期  yyyyMMdd

    @HttpRename("end_apply_date")
    String end_apply_date; // 申请结束日期 yyyyMMdd

    public PickupGoodsRecordApi(String current_page_num,String request_num,String otc_account,String otc_code,String start_apply_date,String end_apply_date){
        this.current_page_num = current_page_num;
        this.request_num = request_num;
        this.otc_account = otc_account;
        this.otc_code = otc_code;
        this.start_apply_date = start_apply_date;
        this.end_apply_date = end_apply_date;
    }
    @Override
    public String getApi() {
        return "619503.htm";
    }
}
