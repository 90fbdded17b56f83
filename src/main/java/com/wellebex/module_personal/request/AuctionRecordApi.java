/*
 * Request for the fixed api 619006.htm holding five string fields: fund account, page number, page
 * size, query_type and action_in. All of them are set once in the constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//请求拍卖记录数据接口

public class AuctionRecordApi implements IRequestApi {

    /**
     * Because every stored field is a String, paging values are passed as text, for example "1"
     * and "20", rather than as ints.
     */
    public AuctionRecordApi(String  fund_account,String object_id,String current_page_num,String request_num,String query_type,String goods_id,String action_in){
        this.fund_account=fund_account;
        this.current_page_num=current_page_num;
        this.request_num=request_num;
        this.query_type=query_type;
        this.action_in=action_in;
    }

    /* 资金账号 */
    @HttpRename("fund_account")
    String fund_account;
    /* 当前页数 */
    @HttpRename("current_page_num")
    String current_page_num;
    /* 请求个数 */
    @HttpRename("request_num")
    String request_num;
    /**
     * 查询状态
     */
    @HttpRename("query_type")
    String query_type;
    /**
     * 查询条件
     */
    @HttpRename("action_in")
    String action_in;
    @Override
    public String getApi() {
        return "619006.htm";
    }

}
