/*
 * Takes the same three parameters as the card information request but sends them to a different
 * endpoint, for the card's status. Values are stored unchanged and there are no setters, so each
 * query needs a new object.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class GetBankCardStatusApi implements IRequestApi {

    public GetBankCardStatusApi(String user_id, String fund_account, String exchange_id){
        this.user_id = user_id;
        this.fund_account = fund_account;
        this.exchange_id = exchange_id;
    }

    @HttpRename("user_id")
    String user_id;

    @HttpRename("fund_account")
    String fund_account;

    @HttpRename("exchange_id")
    String exchange_id;

    @Override
    public String getApi() {
        return "2010100003.htm";
    }
}
