/*
 * Request for a paged list under one stock_account, sent to the fixed api 619008.htm, with the
 * same fields and constructor as CanSalesApi.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//请求竞拍架中商品数据接口

public class CommodityApi implements IRequestApi {

    /**
     * Page number and count are ints, stored as given without bounds checks.
     */
    public CommodityApi(String  stock_account,int current_page_num,int request_num){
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
        return "619008.htm";
    }

}
