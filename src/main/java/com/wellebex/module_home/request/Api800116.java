/*
 * Each field carries its wire name in @HttpRename, and getApi gives the endpoint path. Every value
 * is a string, so page numbers and types are passed as text, e.g. queryType "2".
 */
package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 * Merchant list, paged: queryType "1" channels, "2" merchants (of one channel when creatorCode is
 * set). Fields left unset are not sent.
 */
public class Api800116 implements IRequestApi {
    @HttpRename("pageNo")
    private String pageNo;
    @HttpRename("pageSize")
    private String pageSize;
    @HttpRename("queryType")
    private String queryType;
    @HttpRename("sortType")
    private String sortType;
    /**
     * Only meaningful together with queryType "2", to narrow merchants to one channel.
     */
    @HttpRename("creatorCode")
    private String creatorCode;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Chooses between the channel and merchant lists, as described above.
     */
    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * Sent unchanged under the name sortType.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setCreatorCode(String creatorCode) {
        this.creatorCode = creatorCode;
    }

    @Override
    public String getApi() {
        return "800116.htm";
    }
}
