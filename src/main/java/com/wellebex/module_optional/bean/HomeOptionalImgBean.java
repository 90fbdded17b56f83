/*
 * Holds image addresses and descriptive text for one entry, all as strings that getter and setter
 * pairs store and return unchanged, with no validation. Its fields match a subset of
 * Model619910's. Unlike Model619910, it does not implement Parcelable and has no numbered
 * desc_image fields, no id, and no time or error fields.
 */
package com.wellebex.module_optional.bean;

public class HomeOptionalImgBean {

    /**
     * Every field is null until set, so readers should expect null for any value the source did
     * not supply.
     */
    String otc_code;
    String stock_image_address;
     String list_image;
    String desc_image;
    String change_image;
    String stock_desc;
    String stock_desc_detail;
    String sale;
    String lot;
    /**
     * sessionName and productDesc use camel case, whereas Model619910 spells its matching fields
     * session_name and product_desc. Any copy done by field name will not pair these.
     */
    String sessionName;
    String payment;
    String product;
    String productDesc;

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

    public String getChange_image() {
        return change_image;
    }

    public void setChange_image(String change_image) {
        this.change_image = change_image;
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

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getStock_desc() {
        return stock_desc;
    }

    public void setStock_desc(String stock_desc) {
        this.stock_desc = stock_desc;
    }

    public String getStock_desc_detail() {
        return stock_desc_detail;
    }

    public void setStock_desc_detail(String stock_desc_detail) {
        this.stock_desc_detail = stock_desc_detail;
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

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
