/*
 * Holds a stock or product description record: images, descriptive texts, a sale period, payment
 * and product fields, an identifier and two error fields. All of them are strings named exactly as
 * their JSON keys. Model319221 and Model800118 each hold one of these through a model619910 field,
 * so a change here affects both of them.
 */
package com.wellebex.module_home.result;

/**
 * The class has no annotations, so Gson's default naming ties every snake_case field name to the
 * key of the same spelling.
 */
public class Model619910 {

    /**
     * stock_param, stock_desc, stock_desc_detail and product_desc are separate text fields. The
     * class does not merge them or fall back from one to another.
     */
    private String stock_param;
    private String change_image;
    /**
     * desc_image1 to desc_image4 are not declared in order, but only their names matter for
     * binding, not their position.
     */
    private String desc_image2;
    private String error_info;
    private String desc_image1;
    private String otc_code;
    private String qq;
    private String stock_desc_detail;
    private String session_name;
    private String error_no;
    /**
     * gmt_start and gmt_end are raw strings. Nothing here parses them or checks their order.
     */
    private String gmt_end;
    private String desc_image;
    private String desc_image4;
    private String desc_image3;
    private String payment;
    private String product;
    /**
     * lot, sale, payment and product are stored as given. Whether they hold numbers or text is not
     * fixed by this class.
     */
    private String lot;
    private String gmt_start;
    private String list_image;
    /**
     * id is a string, so identifiers keep leading zeros and are compared as text.
     */
    private String id;
    private String stock_image_address;
    private String stock_desc;
    private String product_desc;
    private String sale;

    /**
     * Every accessor reads or writes only its own field, with no defaulting, so a null from JSON
     * comes straight back to the caller.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOtc_code() {
        return otc_code;
    }

    public void setOtc_code(String otc_code) {
        this.otc_code = otc_code;
    }

    public String getStock_image_address() {
        return stock_image_address;
    }

    public void setStock_image_address(String stock_image_address) {
        this.stock_image_address = stock_image_address;
    }

    public String getStock_desc() {
        return stock_desc;
    }

    public void setStock_desc(String stock_desc) {
        this.stock_desc = stock_desc;
    }

    public String getList_image() {
        return list_image;
    }

    public void setList_image(String list_image) {
        this.list_image = list_image;
    }

    public String getDesc_image() {
        return desc_image;
    }

    public void setDesc_image(String desc_image) {
        this.desc_image = desc_image;
    }

    public String getDesc_image1() {
        return desc_image1;
    }

    public void setDesc_image1(String desc_image1) {
        this.desc_image1 = desc_image1;
    }

    public String getDesc_image2() {
        return desc_image2;
    }

    public void setDesc_image2(String desc_image2) {
        this.desc_image2 = desc_image2;
    }

    public String getDesc_image3() {
        return desc_image3;
    }

    public void setDesc_image3(String desc_image3) {
        this.desc_image3 = desc_image3;
    }

    public String getDesc_image4() {
        return desc_image4;
    }

    public void setDesc_image4(String desc_image4) {
        this.desc_image4 = desc_image4;
    }

    public String getChange_image() {
        return change_image;
    }

    public void setChange_image(String change_image) {
        this.change_image = change_image;
    }

    public String getStock_desc_detail() {
        return stock_desc_detail;
    }

    public void setStock_desc_detail(String stock_desc_detail) {
        this.stock_desc_detail = stock_desc_detail;
    }

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getGmt_start() {
        return gmt_start;
    }

    public void setGmt_start(String gmt_start) {
        this.gmt_start = gmt_start;
    }

    public String getGmt_end() {
        return gmt_end;
    }

    public void setGmt_end(String gmt_end) {
        this.gmt_end = gmt_end;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getStock_param() {
        return stock_param;
    }

    public void setStock_param(String stock_param) {
        this.stock_param = stock_param;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    /**
     * error_no and error_info are the only status fields here. Unlike the other result models,
     * there is no is_success or error_msg.
     */
    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
