package com.wellebex.module_personal.result;

import com.wellebex.module_personal.bean.BaseResult;

/**
 * Reply envelope of the bank-card, region and deal calls: data and result_obj are JSON text parsed again by the callers.
 */
public class CommonResult extends BaseResult {
    private String result_obj;
    private String result_msg;
    private boolean success;
    private String enum_fund_code;
    private String enum_fund_desc;
    private String id_kind;

    public String getResult_obj() {
        return result_obj;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getEnum_fund_code() {
        return enum_fund_code;
    }

    public String getEnum_fund_desc() {
        return enum_fund_desc;
    }

    public String getId_kind() {
        return id_kind;
    }
}
