/*
 * Holds one record of two dozen String fields (codes, image addresses, descriptions, sale and time
 * values, plus an error number and text) and moves it between Android components as a Parcelable.
 * writeToParcel flattens the fields in one fixed order. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order, and so does readFromParcel. The getters and
 * setters do no checking or conversion, so each value stays the raw String it was set to, null
 * included.
 */
package com.wellebex.module_special.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain mutable bean: nothing is final and nothing is validated, so any caller holding an instance
 * can change any field at any time.
 */
public class Model619910 implements Parcelable {

    /**
     * Every field is a String, even those that look numeric or time-like (sale, lot, gmt_start,
     * gmt_end); callers must parse them themselves.
     */
    private String id;
    private String otc_code;
    private String stock_image_address;
    private String stock_desc;
    private String list_image;
    private String desc_image;
    private String desc_image1;
    private String desc_image2;
    private String desc_image3;
    private String desc_image4;
    private String change_image;
    private String stock_desc_detail;
    private String session_name;
    private String sale;
    private String lot;
    private String gmt_start;
    private String gmt_end;
    private String payment;
    private String product;
    private String stock_param;
    private String product_desc;
    private String qq;
    /**
     * The error fields sit in the same object and the same parcel as the data fields; this class
     * never inspects or acts on them.
     */
    private String error_no;
    private String error_info;

    /**
     * Each accessor below is a direct pass-through to its field, with no copy, trim or null check.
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

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors,
        // which holds here because only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the constructor and readFromParcel read in exactly
        // this sequence. Adding, removing or reordering a field here without matching both readers
        // shifts every later value into the wrong field. Parcel.writeString accepts null, so unset
        // fields round-trip as null.
        dest.writeString(this.id);
        dest.writeString(this.otc_code);
        dest.writeString(this.stock_image_address);
        dest.writeString(this.stock_desc);
        dest.writeString(this.list_image);
        dest.writeString(this.desc_image);
        dest.writeString(this.desc_image1);
        dest.writeString(this.desc_image2);
        dest.writeString(this.desc_image3);
        dest.writeString(this.desc_image4);
        dest.writeString(this.change_image);
        dest.writeString(this.stock_desc_detail);
        dest.writeString(this.session_name);
        dest.writeString(this.sale);
        dest.writeString(this.lot);
        dest.writeString(this.gmt_start);
        dest.writeString(this.gmt_end);
        dest.writeString(this.payment);
        dest.writeString(this.product);
        dest.writeString(this.stock_param);
        dest.writeString(this.product_desc);
        dest.writeString(this.qq);
        dest.writeString(this.error_no);
        dest.writeString(this.error_info);
    }

    /**
     * Overwrites all 24 fields of an existing instance from the parcel's current position. The
     * parcel must hold data written by writeToParcel, starting at that position. CREATOR does not
     * call this method; it is a separate entry point that must keep the same order.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.otc_code = source.readString();
        this.stock_image_address = source.readString();
        this.stock_desc = source.readString();
        this.list_image = source.readString();
        this.desc_image = source.readString();
        this.desc_image1 = source.readString();
        this.desc_image2 = source.readString();
        this.desc_image3 = source.readString();
        this.desc_image4 = source.readString();
        this.change_image = source.readString();
        this.stock_desc_detail = source.readString();
        this.session_name = source.readString();
        this.sale = source.readString();
        this.lot = source.readString();
        this.gmt_start = source.readString();
        this.gmt_end = source.readString();
        this.payment = source.readString();
        this.product = source.readString();
        this.stock_param = source.readString();
        this.product_desc = source.readString();
        this.qq = source.readString();
        this.error_no = source.readString();
        this.error_info = source.readString();
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public Model619910() {
    }

    /**
     * Used by CREATOR to rebuild an instance. It repeats readFromParcel's read sequence instead of
     * calling it, so both lists must change together.
     */
    protected Model619910(Parcel in) {
        this.id = in.readString();
        this.otc_code = in.readString();
        this.stock_image_address = in.readString();
        this.stock_desc = in.readString();
        this.list_image = in.readString();
        this.desc_image = in.readString();
        this.desc_image1 = in.readString();
        this.desc_image2 = in.readString();
        this.desc_image3 = in.readString();
        this.desc_image4 = in.readString();
        this.change_image = in.readString();
        this.stock_desc_detail = in.readString();
        this.session_name = in.readString();
        this.sale = in.readString();
        this.lot = in.readString();
        this.gmt_start = in.readString();
        this.gmt_end = in.readString();
        this.payment = in.readString();
        this.product = in.readString();
        this.stock_param = in.readString();
        this.product_desc = in.readString();
        this.qq = in.readString();
        this.error_no = in.readString();
        this.error_info = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<Model619910> CREATOR = new Creator<Model619910>() {
        @Override
        public Model619910 createFromParcel(Parcel source) {
            return new Model619910(source);
        }

        @Override
        public Model619910[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them.
            return new Model619910[size];
        }
    };
}
