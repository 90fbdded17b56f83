/*
 * Holds four String values, creatorCode, agentCode, pageNo and pageSize, for the "800118.htm"
 * name, each keyed by its own field name. The two constructors reach the same state: new
 * Api800118(c, a, "1", "20") matches new Api800118() followed by the four setters with those
 * values.
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class Api800118 implements IRequestApi {

    public Api800118(String creatorCode, String agentCode, String pageNo, String pageSize) {
        this.creatorCode = creatorCode;
        this.agentCode = agentCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Leaves all four fields null until their setters run.
     */
    public Api800118() {
    }

    @HttpRename("creatorCode")
    private String creatorCode;

    @HttpRename("agentCode")
    private String agentCode;

    /**
     * Page values are Strings, so a numeric page is converted first, e.g. String.valueOf(3).
     */
    @HttpRename("pageNo")
    private String pageNo;

    @HttpRename("pageSize")
    private String pageSize;

    public String getCreatorCode() {
        return creatorCode;
    }

    public void setCreatorCode(String creatorCode) {
        this.creatorCode = creatorCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getApi() {
        return "800118.htm";
    }
}
