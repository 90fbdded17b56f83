/*
 * Request for the fixed api 619504.htm carrying a serial_no and an otc_account. Both are set only
 * by the constructor.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

//撤销取货记录

public class CancelPickupGoodsRecordApi implements IRequestApi {

    public CancelPickupGoodsRecordApi(String  serial_no,String  otc_account){
        this.serial_no=serial_no;
        this.otc_account=otc_account;
    }

    /* serial_no */
    @HttpRename("serial_no")
    String serial_no;
    /* otc_account */
    @HttpRename("otc_account")
    String otc_account;
    @Override
    public String getApi() {
        return "619504.htm";
    }

}
