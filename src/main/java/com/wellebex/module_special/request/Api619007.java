/*
 * Describes a request to the 619007.htm endpoint built from eight String fields: fund account,
 * limit-account flag, otc code, query direction, position string, request count, entrust_bs and
 * entrust_prop. Each field has its own setter returning this, so the whole query is assembled in
 * one chain. No field has a default, so any value not set is null.
 */
package com.wellebex.module_special.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api619007 implements IRequestApi {
    @HttpRename("fund_account")
    private String fund_account;
    @HttpRename("is_limit_account")
    private String is_limit_account;
    @HttpRename("otc_code")
    private String otc_code;
    /**
     * These three fields take Strings only; a numeric count such as 20 must be passed as "20".
     */
    @HttpRename("query_direction")
    private String query_direction;
    @HttpRename("position_str")
    private String position_str;
    @HttpRename("request_num")
    private String request_num;
    @HttpRename("entrust_bs")
    private String entrust_bs;
    @HttpRename("entrust_prop")
    private String entrust_prop;

    public Api619007 setFundAccount(String fund_account) {
        this.fund_account = fund_account;
        return this;
    }

    public Api619007 setIsLimitAccount(String is_limit_account) {
        this.is_limit_account = is_limit_account;
        return this;
    }

    public Api619007 setOtcCode(String otc_code) {
        this.otc_code = otc_code;
        return this;
    }

    public Api619007 setQueryDirection(String query_direction) {
        this.query_direction = query_direction;
        return this;
    }

    public Api619007 setPositionStr(String position_str) {
        this.position_str = position_str;
        return this;
    }

    public Api619007 setRequestNum(String request_num) {
        this.request_num = request_num;
        return this;
    }

    public Api619007 setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
        return this;
    }

    public Api619007 setEntrust_prop(String entrust_prop) {
        this.entrust_prop = entrust_prop;
        return this;
    }

    @Override
    public String getApi() {
        return "619007.htm";
    }
}
