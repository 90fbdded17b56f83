/*
 * Queries holdings for a shareholder code, optionally narrowed to one product code through the
 * second constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class RepertoryInfoApi implements IRequestApi {
    @HttpRename("stock_account")
    private String stock_account;

    @HttpRename("otc_code")
    private String otc_code;

    /**
     * This one-argument form leaves otc_code null. Use the two-argument form to name a product.
     */
    public RepertoryInfoApi(String stock_account){
        this.stock_account = stock_account;
    }

    public RepertoryInfoApi(String stock_account,String otc_code){
        this.stock_account = stock_account;
        this.otc_code = otc_code;
    }


    @Override
    public String getApi() {
        return "619008.htm";
    }
}
