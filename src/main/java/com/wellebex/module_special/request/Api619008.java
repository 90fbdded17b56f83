/*
 * Describes a request to the 619008.htm endpoint carrying a stock account and an otc code, each
 * set through a setter that returns this.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619008 implements IRequestApi {

    /**
     * The Java fields are camel case, but their keys are snake case (stock_account, otc_code).
     */
    @HttpRename("stock_account")
    private String stockAccount;
    @HttpRename("otc_code")
    private String otcCode;

    public Api619008 setOtcCode(String otcCode) {
        this.otcCode = otcCode;
        return this;
    }

    public Api619008 setStockAccount(String stockAccount) {
        this.stockAccount = stockAccount;
        return this;
    }

    @Override
    public String getApi() {
        return "619008.htm";
    }
}
