package com.wellebex.module_home.result;

import com.google.gson.annotations.SerializedName;

/**
 * One row of 319222: whether the activity is directed at this account and what it subscribed.
 */
public class Model319222 {
    @SerializedName("directional")
    private String directional;
    @SerializedName("can_buy")
    private String canBuy;
    @SerializedName("trade_num")
    private String tradeNum;
    @SerializedName("trade_account")
    private String tradeAccount;

    public String getDirectional() {
        return directional;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }
}
