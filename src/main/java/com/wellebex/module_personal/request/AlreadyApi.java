/*
 * Request for a paged list under one stock_account, sent to the fixed api 331108.htm. The
 * constructor sets all three fields, and no setter exists to change them afterward.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//请求已售数据接口

public class AlreadyApi implements IRequestApi {

    /**
     * Page number and count are stored exactly as passed, with no range check, so zero or negative
     * values go out unchanged.
     */
    public AlreadyApi(String  stock_account,int current_page_num,int request_num){
        this.stock_account=stock_account;
        this.current_page_num=current_page_num;
        this.request_num=request_num;
    }

    /* stock_account */
    @HttpRename("stock_account")
    String stock_account;
    /**
     * 当前页数
     */
    @HttpRename("current_page_num")
    int current_page_num;
    /**
     * 请求个数
     */
    @HttpRename("request_num")
    int request_num;
    @Override
    public String getApi() {
        return "331108.htm";
    }

}
