/*
 * Unbinds a bank card by sending the fund account, bank number, bank product code, channel bank
 * number and exchange id. The keys are camelCase, unlike the snake_case keys of most requests
 * here.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 * 用户银行卡解绑
 *
 */
public class UnBindBankCardApi implements IRequestApi {

    @HttpRename("fundAccount")
    String fundAccount;

    @HttpRename("bankNo")
    String bankNo;

    @HttpRename("bankProCode")
    String bankProCode;

    @HttpRename("channelBankNo")
    String channelBankNo;

    @HttpRename("exchangeId")
    String exchangeId;

    /**
     * Needs all five values, where the newer unbind request takes only fundAccount and
     * bankProCode. Nothing here checks them.
     */
    public UnBindBankCardApi(String fundAccount, String bankNo, String bankProCode, String channelBankNo, String exchangeId){
        this.fundAccount = fundAccount;
        this.bankNo = bankNo;
        this.bankProCode = bankProCode;
        this.channelBankNo = channelBankNo;
        this.exchangeId = exchangeId;
    }

    @Override
    public String getApi() {
        return "2010100038.htm";
    }
}
