/*
 * Request for the fixed api 2010100090.htm built from three string fields: fund_account,
 * exchange_id and user_id. Each field is set through a chained setter that returns this.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//查询资金账号下存管银行信息
public class Api2010100090 implements IRequestApi {

    /* 资金账号 */
    @HttpRename("fund_account")
    private String fund_account;

    /* 交易赛道 */
    @HttpRename("exchange_id")
    private String exchange_id;

    /* 会员号 */
    @HttpRename("user_id")
    private String user_id;
    @Override
    public String getApi() {
        return "2010100090.htm";
    }

    /**
     * Setter order does not matter, because each setter writes only its own field. Fields that are
     * left unset remain null.
     */
    public Api2010100090 setuser_id (String user_id){
        this.user_id = user_id;
        return this;
    }
    public Api2010100090 setfund_account (String fund_account){
        this.fund_account = fund_account;
        return this;
    }
    public Api2010100090 setexchange_id (String exchange_id){
        this.exchange_id = exchange_id;
        return this;
    }
}
