/*
 * Holds one activity record for display: names, slogan, tags, sign-up window, list image, notes,
 * issue price and counts, plus activity_id, activity_status and error fields. Every field is a
 * String, including times and numbers, so callers parse them before comparing or counting. Getters
 * and setters appear in a different order from the fields but cover each one.
 */
package com.wellebex.module_home.result;

public class Model319220 {

    private String activity_name  ;//活动名称
    private String activity_slogan ;//宣传语
    private String stock_source ;//活动标签
    private String sort_name;// 活动分类code
    /**
     * gmt_start and gmt_end are Strings, so deciding whether sign-up is open means parsing both
     * first; no format is enforced here.
     */
    private String gmt_start ;//活动报名开始时间
    private String gmt_end ;//活动报名结束时间
    private String list_image ;//列表图片
    private String patch_info ;//活动须知
    /**
     * share_price and share_num are Strings; e.g. price "1.50" times number "1000" needs parsing
     * before it gives 1500.00.
     */
    private String share_price ;//发行价
    private String share_num ; //发行数量
    /**
     * trade_order_num, trade_success_num and total_num are three separate counts; nothing here
     * relates them to each other or to share_num.
     */
    private String trade_order_num ;//已申购
    private String trade_success_num ;//已认购人数
    private String total_num ;  //申购人数

    /**
     * activity_id and activity_status sit apart from the display fields above; status is a String,
     * so comparisons use equals, not ==.
     */
    private String activity_id ;
    private String activity_status ;//活动状态
    /**
     * error_code and error_info share the object with the data fields, so one type carries both
     * activity data and an error.
     */
    private String error_code;
    private String error_info;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public String getActivity_slogan() {
        return activity_slogan;
    }

    public void setActivity_slogan(String activity_slogan) {
        this.activity_slogan = activity_slogan;
    }

    public String getStock_source() {
        return stock_source;
    }

    public void setStock_source(String stock_source) {
        this.stock_source = stock_source;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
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

    public String getList_image() {
        return list_image;
    }

    public void setList_image(String list_image) {
        this.list_image = list_image;
    }

    public String getPatch_info() {
        return patch_info;
    }

    public void setPatch_info(String patch_info) {
        this.patch_info = patch_info;
    }

    public String getShare_price() {
        return share_price;
    }

    public void setShare_price(String share_price) {
        this.share_price = share_price;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getTrade_order_num() {
        return trade_order_num;
    }

    public void setTrade_order_num(String trade_order_num) {
        this.trade_order_num = trade_order_num;
    }

    public String getTrade_success_num() {
        return trade_success_num;
    }

    public void setTrade_success_num(String trade_success_num) {
        this.trade_success_num = trade_success_num;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
