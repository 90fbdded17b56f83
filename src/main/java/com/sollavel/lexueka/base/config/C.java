package com.sollavel.lexueka.base.config;

/**
 * description:Provide unified management of local storage keys
 */
public class C {

    /**
     * Keys for MMKV entries written by MMkvHelper. Changing a value leaves data stored under the
     * old key unread.
     */
    public static final String OPTIONAL = "OPTIONAL";

    /**
     * Holds the list saved by saveInitDatas.
     */
    public static final String INIT_DATA = "INIT_DATA";

    /**
     * Search history key. DeleteSearchDatas removes it.
     */
    public static final String SEARCH_DATA = "SEARCH_DATA";
}
