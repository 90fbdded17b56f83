/*
 * Holds one merchant record as plain strings whose names are the JSON keys that Gson binds by
 * default naming. It covers merchant codes, contact and identity fields, company codes and names,
 * agent, creator and referee fields, dates, status values, images and extension slots. The class
 * has only accessors, so it neither checks nor links any of these values.
 */
package com.wellebex.module_home.result;

/**
 * The class is not Serializable, unlike Model319223.
 */
public class Model800116 {

    /**
     * Renaming any of these snake_case fields changes the JSON key it binds to under Gson's
     * default naming, and that key would then no longer be read.
     */
    private String mcht_idno;
    private String creator_acc;
    private String mcht_phone;
    /**
     * company_cn and company_cn2, and company_code and company_code2, are independent pairs.
     * Neither member of a pair is derived from or falls back to the other.
     */
    private String company_cn2;
    private String id_no;
    private String mcht_acc;
    /**
     * The creation, modification, open and gmt_create dates are all raw strings. Nothing here
     * parses them or keeps them consistent with one another.
     */
    private String mcht_create_date;
    /**
     * ext1, ext5 and img_attach9 are stored as given, and the class attaches no meaning to them.
     */
    private String ext1;
    private String agent_name;
    private String mid_name;
    private String creator_code;
    private String mcht_name;
    private String mobile;
    private String comp_desc;
    private String ext5;
    private String mcht_code;
    private String company_cn;
    private String mcht_email;
    private String bank_name;
    private String company_code;
    private String company_code2;
    private String img_background;
    /**
     * mcht_status and status are two separate fields. Reading one tells nothing about the other.
     */
    private String mcht_status;
    private String mid_code;
    /**
     * sort_num is a string, so sorting on it directly is lexicographic: "10" comes before "9".
     * Parse it first to get numeric order.
     */
    private String sort_num;
    /**
     * name and mcht_name are distinct fields with separate accessors.
     */
    private String name;
    private String gmt_open;
    private String id_type;
    private String gmt_create;
    private String contract_mobile;
    private String referee_name;
    private String agent_code;
    private String img_attach9;
    private String creator_name;
    private String account;
    private String agent_acc;
    private String mcht_modify_date;
    private String status;

    /**
     * The accessors keep the snake_case names and do plain reads and writes. A null from a missing
     * JSON key is returned unchanged.
     */
    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getMid_name() {
        return mid_name;
    }

    public void setMid_name(String mid_name) {
        this.mid_name = mid_name;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getMcht_idno() {
        return mcht_idno;
    }

    public void setMcht_idno(String mcht_idno) {
        this.mcht_idno = mcht_idno;
    }

    public String getCreator_acc() {
        return creator_acc;
    }

    public void setCreator_acc(String creator_acc) {
        this.creator_acc = creator_acc;
    }

    public String getMcht_phone() {
        return mcht_phone;
    }

    public void setMcht_phone(String mcht_phone) {
        this.mcht_phone = mcht_phone;
    }

    public String getCompany_cn2() {
        return company_cn2;
    }

    public void setCompany_cn2(String company_cn2) {
        this.company_cn2 = company_cn2;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getMcht_acc() {
        return mcht_acc;
    }

    public void setMcht_acc(String mcht_acc) {
        this.mcht_acc = mcht_acc;
    }

    public String getMcht_create_date() {
        return mcht_create_date;
    }

    public void setMcht_create_date(String mcht_create_date) {
        this.mcht_create_date = mcht_create_date;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getCreator_code() {
        return creator_code;
    }

    public void setCreator_code(String creator_code) {
        this.creator_code = creator_code;
    }

    public String getMcht_name() {
        return mcht_name;
    }

    public void setMcht_name(String mcht_name) {
        this.mcht_name = mcht_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComp_desc() {
        return comp_desc;
    }

    public void setComp_desc(String comp_desc) {
        this.comp_desc = comp_desc;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getMcht_code() {
        return mcht_code;
    }

    public void setMcht_code(String mcht_code) {
        this.mcht_code = mcht_code;
    }

    public String getCompany_cn() {
        return company_cn;
    }

    public void setCompany_cn(String company_cn) {
        this.company_cn = company_cn;
    }

    public String getMcht_email() {
        return mcht_email;
    }

    public void setMcht_email(String mcht_email) {
        this.mcht_email = mcht_email;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getCompany_code2() {
        return company_code2;
    }

    public void setCompany_code2(String company_code2) {
        this.company_code2 = company_code2;
    }

    public String getImg_background() {
        return img_background;
    }

    public void setImg_background(String img_background) {
        this.img_background = img_background;
    }

    public String getMcht_status() {
        return mcht_status;
    }

    public void setMcht_status(String mcht_status) {
        this.mcht_status = mcht_status;
    }

    public String getMid_code() {
        return mid_code;
    }

    public void setMid_code(String mid_code) {
        this.mid_code = mid_code;
    }

    public String getSort_num() {
        return sort_num;
    }

    public void setSort_num(String sort_num) {
        this.sort_num = sort_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGmt_open() {
        return gmt_open;
    }

    public void setGmt_open(String gmt_open) {
        this.gmt_open = gmt_open;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getContract_mobile() {
        return contract_mobile;
    }

    public void setContract_mobile(String contract_mobile) {
        this.contract_mobile = contract_mobile;
    }

    public String getReferee_name() {
        return referee_name;
    }

    public void setReferee_name(String referee_name) {
        this.referee_name = referee_name;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getImg_attach9() {
        return img_attach9;
    }

    public void setImg_attach9(String img_attach9) {
        this.img_attach9 = img_attach9;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAgent_acc() {
        return agent_acc;
    }

    public void setAgent_acc(String agent_acc) {
        this.agent_acc = agent_acc;
    }

    public String getMcht_modify_date() {
        return mcht_modify_date;
    }

    public void setMcht_modify_date(String mcht_modify_date) {
        this.mcht_modify_date = mcht_modify_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
