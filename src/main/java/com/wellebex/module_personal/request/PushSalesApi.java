/*
 * Submits a pre-buyback application with the shareholder code, security code, amount and
 * special-account serial number, all as strings.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 * 申请预回购（添加预代售）
 */
public class PushSalesApi implements IRequestApi {


    @HttpRename("stock_account")
    String stock_account;      // 股东代码

    @HttpRename("stock_code")
    String stock_code;         // 证券代码

    @HttpRename("buy_amount")
    String buy_amount;         // 预代售金额

    @HttpRename("buy_id")
    String buy_id;             // 专户流水号
    /**
     * The amount is passed as text, so the caller decides its formatting, such as decimal places.
     */
    public PushSalesApi(String stock_account,String stock_code,String buy_amount, String buy_id){
        this.stock_account = stock_account;
        this.stock_code = stock_code;
        this.buy_amount = buy_amount;
        this.buy_id = buy_id;
    }
    @Override
    public String getApi() {
        return "331107.htm";
    }
}
