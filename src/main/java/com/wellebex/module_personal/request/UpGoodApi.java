/*
 * Submits a pickup of goods. The constructor fills the custody unit, product, quantity, date,
 * address, recipient name, phone, remark, chain address and pickup type. The class gives its own
 * host, empty path, endpoint and form body type, and the numeric-looking values stay strings
 * passed through unchanged.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

/**
 * 提货
 */
public class UpGoodApi implements IRequestServer, IRequestApi {

    /**
     * Java runs this initializer before the constructor body, and the constructor always
     * overwrites picking_type with its last argument. A null argument therefore replaces the
     * initial value with null.
     */
    @HttpRename("picking_type")
    private String picking_type="SelfDilivery";//提货类型
    @HttpRename("otc_account")
    private String otc_account;//申请用户托管单元
    @HttpRename("otc_code")
    private String otc_code;//申请商品代码
    @HttpRename("occur_amount")
    private String occur_amount;//申请提货数量
    @HttpRename("picking_date")
    private String picking_date;//提货日期
    @HttpRename("picking_address")
    private String picking_address;//提货地址
    @HttpRename("picking_name")
    private String picking_name;//提货人姓名
    @HttpRename("phone_code")
    private String phone_code;//手机号码
    @HttpRename("remark")
    private String remark;//备注
    /**
     * chainAddress is sent under a camelCase key, while its neighbours use snake_case.
     */
    @HttpRename("chainAddress")
    private String chainAddress;

    /**
     * picking_type comes last in the parameter list, though it is the first field, so callers must
     * keep that order.
     */
    public UpGoodApi(String otc_account,
                     String otc_code,
                     String occur_amount,
                     String picking_date,
                     String picking_address,
                     String picking_name,
                     String phone_code,
                     String remark,
                     String chainAddress,
                     String picking_type){
        this.otc_account = otc_account;
        this.otc_code = otc_code;
        this.occur_amount = occur_amount;
        this.picking_date = picking_date;
        this.picking_address = picking_address;
        this.picking_name = picking_name;
        this.phone_code = phone_code;
        this.remark = remark;
        this.chainAddress = chainAddress;
        this.picking_type = picking_type;
    }
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "619501.htm";
    }

    @Override
    public String getHost() {
        return "https://api.example/";
    }

    @Override
    public String getPath() {
        return "";
    }
}
