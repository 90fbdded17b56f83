/*
 * Describes a request to the 619001.htm endpoint with a fund account, an otc code and an entrust
 * price. Each has a chaining setter and stays null if never set.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619001 implements IRequestApi {
    @HttpRename("fund_account")
    private String fund_account;

    public Api619001 setFundAccount(String fund_account) {
        this.fund_account = fund_account;
        return this;
    }

    @HttpRename("otc_code")
    private String otc_code;

    public Api619001 setOtcCode(String otc_code) {
        this.otc_code = otc_code;
        return this;
    }
    @HttpRename("entrust_price")
    private String entrust_price;

    /**
     * The price travels as the exact String given, e.g. "1.50" stays "1.50"; no rounding or number
     * formatting happens here.
     */
    public Api619001 setEntrustPrice(String entrust_price) {
        this.entrust_price = entrust_price;
        return this;
    }
    @Override
    public String getApi() {
        return "619001.htm";
    }
}
