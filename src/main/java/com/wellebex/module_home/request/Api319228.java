/*
 * Pairs an activity_id with a stock_account for the fixed "319228.htm" name, each under an
 * @HttpRename key equal to its field name. Getters and void setters give access one field at a
 * time; unset fields stay null.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api319228 implements IRequestApi {
    @HttpRename("activity_id")
    String activity_id;

    @HttpRename("stock_account")
    String stock_account;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    @Override
    public String getApi() {
        return "319228.htm";
    }
}
