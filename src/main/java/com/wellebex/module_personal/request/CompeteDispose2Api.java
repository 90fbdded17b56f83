/*
 * Request for the fixed api 313003.htm with six fields, all set by the constructor: stock_account,
 * paid_account, stock_code, an Integer status and start and end expire dates as strings.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//签署赠送协议

public class CompeteDispose2Api implements IRequestApi {

    /**
     * status is a boxed Integer rather than an int, so it can be null. The dates are strings with
     * no format or ordering check.
     */
    public CompeteDispose2Api(String  stock_account,String  paid_account,String  stock_code,Integer  status,String  start_expire_date,String  end_expire_date){
        this.stock_account=stock_account;
        this.paid_account=paid_account;
        this.stock_code=stock_code;
        this.status=status;
        this.start_expire_date=start_expire_date;
        this.end_expire_date=end_expire_date;
    }

    /* stock_account */
    @HttpRename("stock_account")
    private String stock_account;
    /* paid_account */
    @HttpRename("paid_account")
    private String paid_account;
    /* stock_code */
    @HttpRename("stock_code")
    private String stock_code;
    /* status */
    @HttpRename("status")
    private Integer  status;
    /* start_expire_date */
    @HttpRename("start_expire_date")
    private String start_expire_date;
    /* end_expire_date */
    @HttpRename("end_expire_date")
    private String end_expire_date;
    @Override
    public String getApi() {
        return "313003.htm";
    }

}
