/*
 * Describes one request: its four fields are sent under the renamed keys USERID, KEY, RFID_ENCRYPT
 * and ANDROID_ID to the path returned by getApi. Callers fill it through chained setters, each
 * returning this instance, and the request class does no encryption itself.
 */
package com.sollavel.lexueka.base.nfc.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class TeachersApi implements IRequestApi {

    /**
     * 唯一标识
     */
    @HttpRename("USERID")
    private String userId;

    /**
     *
     * 密匙
     * */
    @HttpRename("KEY")
    private String key;

    /**
     * 	卡号(加密后)
     * */
    @HttpRename("RFID_ENCRYPT")
    private String rfidEncrypt;


    /**设备号*/
    @HttpRename("ANDROID_ID")
    private String androidId;






    public TeachersApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public TeachersApi setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Stores the card number exactly as given, so the caller must pass the already-encrypted form.
     */
    public TeachersApi setRfidEncrypt(String rfidEncrypt) {
        this.rfidEncrypt = rfidEncrypt;
        return this;
    }

    public TeachersApi setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }


    /**
     * Relative path, distinct from the student request's path, that the network layer resolves.
     */
    @Override
    public String getApi() {
        return "app_teacher_signin/signin.do";
    }
}
