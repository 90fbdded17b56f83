/*
 * Holds the fields of a single activity record as plain strings, and Gson fills them from JSON by
 * reflection. It mixes activity details, stock fields, share and trade counts, image links and
 * several error fields in one object. A nested Model619910 hangs off the record through its own
 * getter and setter. The class has no logic, so every value reaches callers exactly as Gson parsed
 * it, or as a setter last stored it. Fields whose key is missing from the JSON stay null.
 */
package com.wellebex.module_home.result;

import com.google.gson.annotations.SerializedName;

/**
 * The class has no constructor and no validation, so an instance made with new starts with every
 * field null until Gson or the setters fill it.
 */
public class Model319221 {

    @SerializedName("activity_id")
    private String activityId;
    /**
     * is_success arrives as text rather than a boolean, so callers must compare strings. A missing
     * key leaves it null rather than false.
     */
    @SerializedName("is_success")
    private String isSuccess;
    @SerializedName("activity_slogan")
    private String activitySlogan;
    @SerializedName("share_num")
    private String shareNum;
    @SerializedName("stock_source")
    private String stockSource;
    @SerializedName("stock_code")
    private String stockCode;
    /**
     * The start and end times are kept as raw strings. Nothing here parses them or checks that the
     * start comes before the end.
     */
    @SerializedName("gmt_start")
    private String gmtStart;
    @SerializedName("buy_know")
    private String buyKnow;
    @SerializedName("public_chain")
    private String publicChain;
    /**
     * This field binds the key white_paper_url through the annotation and is reached only by
     * getWhite_paper_url and setWhite_paper_url.
     */
    @SerializedName("white_paper_url")
    private String white_paper_url;
    private String whitePaperUrl;
    /**
     * rate, min_fee, share_price and the count fields are numeric in meaning but stored as
     * strings. Any arithmetic needs parsing by the caller, and a null here means the key was
     * absent.
     */
    @SerializedName("rate")
    private String rate;
    @SerializedName("min_fee")
    private String minFee;
    @SerializedName("activity_name")
    private String activityName;
    /**
     * error_code, error_no, error_info, error_msg and is_success are five independent status
     * fields. Nothing in the class derives one from another or checks that they agree.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("trade_success_num")
    private String tradeSuccessNum;
    @SerializedName("trade_order_num")
    private String tradeOrderNum;
    @SerializedName("share_price")
    private String sharePrice;
    @SerializedName("sort_name")
    private String sortName;
    @SerializedName("stock_url")
    private String stockUrl;
    /**
     * desc_image1 to desc_image4 and desc_image are five separate fields, not an indexed list.
     * Adding a fifth numbered image needs a new field, annotation and accessor pair.
     */
    @SerializedName("desc_image1")
    private String descImage1;
    @SerializedName("desc_image2")
    private String descImage2;
    @SerializedName("desc_image3")
    private String descImage3;
    @SerializedName("desc_image4")
    private String descImage4;
    @SerializedName("gmt_end")
    private String gmtEnd;
    @SerializedName("error_no")
    private String errorNo;
    @SerializedName("activity_status")
    private String activityStatus;
    @SerializedName("buy_unit")
    private String buyUnit;
    @SerializedName("total_num")
    private String totalNum;
    @SerializedName("desc_image")
    private String descImage;
    @SerializedName("error_info")
    private String errorInfo;
    @SerializedName("white_paper_name")
    private String whitePaperName;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("patch_info")
    private String patchInfo;

    /**
     * Without an annotation, Gson matches this field to a key named model619910. It can also be
     * attached after parsing through setModel619910.
     */
    private Model619910 model619910;


    /**
     * Returns the annotated white_paper_url field. Setting the camel-case whitePaperUrl through
     * setWhitePaperUrl does not change what this returns.
     */
    public String getWhite_paper_url() {
        return white_paper_url;
    }

    public void setWhite_paper_url(String white_paper_url) {
        this.white_paper_url = white_paper_url;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the returned object changes
     * the one held here.
     */
    public Model619910 getModel619910() {
        return model619910;
    }

    public void setModel619910(Model619910 model619910) {
        this.model619910 = model619910;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getPatchInfo() {
        return patchInfo;
    }

    public void setPatchInfo(String patchInfo) {
        this.patchInfo = patchInfo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public String getDescImage1() {
        return descImage1;
    }

    public void setDescImage1(String descImage1) {
        this.descImage1 = descImage1;
    }

    public String getDescImage2() {
        return descImage2;
    }

    public void setDescImage2(String descImage2) {
        this.descImage2 = descImage2;
    }

    public String getDescImage3() {
        return descImage3;
    }

    public void setDescImage3(String descImage3) {
        this.descImage3 = descImage3;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getDescImage4() {
        return descImage4;
    }

    public void setDescImage4(String descImage4) {
        this.descImage4 = descImage4;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTradeSuccessNum() {
        return tradeSuccessNum;
    }

    public void setTradeSuccessNum(String tradeSuccessNum) {
        this.tradeSuccessNum = tradeSuccessNum;
    }

    public String getGmtStart() {
        return gmtStart;
    }

    public void setGmtStart(String gmtStart) {
        this.gmtStart = gmtStart;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTradeOrderNum() {
        return tradeOrderNum;
    }

    public void setTradeOrderNum(String tradeOrderNum) {
        this.tradeOrderNum = tradeOrderNum;
    }

    public String getDescImage() {
        return descImage;
    }

    public void setDescImage(String descImage) {
        this.descImage = descImage;
    }

    public String getGmtEnd() {
        return gmtEnd;
    }

    public void setGmtEnd(String gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public String getStockUrl() {
        return stockUrl;
    }

    public void setStockUrl(String stockUrl) {
        this.stockUrl = stockUrl;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public String getWhitePaperName() {
        return whitePaperName;
    }

    public void setWhitePaperName(String whitePaperName) {
        this.whitePaperName = whitePaperName;
    }

    public String getPublicChain() {
        return publicChain;
    }

    public void setPublicChain(String publicChain) {
        this.publicChain = publicChain;
    }

    public String getBuyKnow() {
        return buyKnow;
    }

    public void setBuyKnow(String buyKnow) {
        this.buyKnow = buyKnow;
    }

    public String getMinFee() {
        return minFee;
    }

    public void setMinFee(String minFee) {
        this.minFee = minFee;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getActivitySlogan() {
        return activitySlogan;
    }

    public void setActivitySlogan(String activitySlogan) {
        this.activitySlogan = activitySlogan;
    }

    public String getStockSource() {
        return stockSource;
    }

    public void setStockSource(String stockSource) {
        this.stockSource = stockSource;
    }

    /**
     * Reads the unannotated whitePaperUrl field. This is independent of getWhite_paper_url, so the
     * two can return different values for the same record.
     */
    public String getWhitePaperUrl() {
        return whitePaperUrl;
    }

    public void setWhitePaperUrl(String whitePaperUrl) {
        this.whitePaperUrl = whitePaperUrl;
    }
}
