/*
 * Pairs an activity_id with a trade_account, each tagged with an @HttpRename key equal to its
 * name, behind getApi's fixed name "319222.htm". Values go in through void setters, so calls do
 * not chain, and unset fields stay null.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api319222 implements IRequestApi {
    @HttpRename("activity_id")
    String activity_id;

    @HttpRename("trade_account")
    String trade_account;

    @Override
    public String getApi() {
        return "319222.htm";
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getTrade_account() {
        return trade_account;
    }

    public void setTrade_account(String trade_account) {
        this.trade_account = trade_account;
    }
}
