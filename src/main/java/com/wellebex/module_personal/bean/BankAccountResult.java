/*
 * Holds one bank-account record as text fields, each with a getter and a setter and no checks.
 * Identity, location, bank and error details sit side by side, and none is derived from another. A
 * field reads null until it is set.
 */
package com.wellebex.module_personal.bean;

/**
 * No constructor is declared, so all twenty-nine fields start null.
 */
public class BankAccountResult {

    /**
     * gmt_create and gmt_modify are plain Strings. No time format is parsed, and no ordering
     * between them is enforced, so a modify value earlier than the create value is stored as
     * given.
     */
    private String gmt_create;
    private String country;
    private String bank_branch;
    private String city;
    /**
     * id_kind and id_no are independent. A number is stored without any check against its kind.
     */
    private String id_kind;
    private String fund_account;
    private String bank_client_no;
    private String client_type;
    private String is_success;
    /**
     * bank_no, channel_bank_no and bank_pro_code are three separate fields. Setting one never
     * fills or clears the others.
     */
    private String bank_no;
    private String exchange_id;
    private String bank_pro_code;
    private String id_no;
    private String province;
    private String bank_name;
    /**
     * id is text, so comparing two records needs equals rather than numeric comparison, and "007"
     * and "7" count as different.
     */
    private String id;
    private String bank_account_type;
    /**
     * bank_account and bank_account_type are kept apart. The type is not inferred from the account
     * text.
     */
    private String bank_account;
    private String holder_name;
    private String area;
    /**
     * error_msg and error_no are stored separately from is_success. A record can carry an error
     * number while is_success still reads null.
     */
    private String error_msg;
    private String mobile;
    private String money_type;
    private String channel_bank_no;
    private String error_no;
    private String tax_regis_num;
    private String branch_no;
    private String gmt_modify;
    private String busi_license;

    /**
     * Getters return the stored value as is, with no formatting of dates or numbers.
     */
    public String getGmt_create() {
        return gmt_create;
    }

    /**
     * Setters return void and perform no validation. Empty text is stored as empty, and null
     * clears the field.
     */
    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId_kind() {
        return id_kind;
    }

    public void setId_kind(String id_kind) {
        this.id_kind = id_kind;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getBank_client_no() {
        return bank_client_no;
    }

    public void setBank_client_no(String bank_client_no) {
        this.bank_client_no = bank_client_no;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getIs_success() {
        return is_success;
    }

    /**
     * A String flag, so callers compare text. No boolean conversion happens here.
     */
    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getBank_pro_code() {
        return bank_pro_code;
    }

    public void setBank_pro_code(String bank_pro_code) {
        this.bank_pro_code = bank_pro_code;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Overwrites the identifier with whatever text is given, including null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getBank_account_type() {
        return bank_account_type;
    }

    public void setBank_account_type(String bank_account_type) {
        this.bank_account_type = bank_account_type;
    }

    public String getBank_account() {
        return bank_account;
    }

    /**
     * Stored verbatim, so spaces or separators inside the account text survive unchanged.
     */
    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public void setHolder_name(String holder_name) {
        this.holder_name = holder_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * No format check is made on the mobile value; any text is kept.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getChannel_bank_no() {
        return channel_bank_no;
    }

    public void setChannel_bank_no(String channel_bank_no) {
        this.channel_bank_no = channel_bank_no;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getTax_regis_num() {
        return tax_regis_num;
    }

    public void setTax_regis_num(String tax_regis_num) {
        this.tax_regis_num = tax_regis_num;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getGmt_modify() {
        return gmt_modify;
    }

    /**
     * Setting gmt_modify leaves gmt_create untouched, so the two timestamps change only through
     * their own setters.
     */
    public void setGmt_modify(String gmt_modify) {
        this.gmt_modify = gmt_modify;
    }

    public String getBusi_license() {
        return busi_license;
    }

    /**
     * The last setter; like the rest, it stores the argument directly and returns nothing.
     */
    public void setBusi_license(String busi_license) {
        this.busi_license = busi_license;
    }
}
