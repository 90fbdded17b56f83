/*
 * Describes one request: its three fields are sent under the renamed keys USERID, KEY and
 * SI_DEVICE to the path returned by getApi. Callers fill it by chaining the setters, each of which
 * returns this instance.
 */
package com.sollavel.lexueka.base.nfc.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class StudentsApi implements IRequestApi {

    /**
     * 唯一标识
     */
    @HttpRename("USERID")
    private String userId;

    /**
     * 密匙
     */
    @HttpRename("KEY")
    private String key;

    /**
     * 设备号
     */
    @HttpRename("SI_DEVICE")
    private String siDevice;



    /**
     * Returns this so the three setters can be chained in any order; an unset field stays null.
     */
    public StudentsApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public StudentsApi setKey(String key) {
        this.key = key;
        return this;
    }

    public StudentsApi setSiDevice(String siDevice) {
        this.siDevice = siDevice;
        return this;
    }

    /**
     * Relative path; the network layer that consumes IRequestApi supplies the rest of the address.
     */
    @Override
    public String getApi() {
        return "app_teacher_signin/nfcjudge.do";
    }
}
