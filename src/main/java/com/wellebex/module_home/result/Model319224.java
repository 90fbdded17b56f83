package com.wellebex.module_home.result;

import com.google.gson.annotations.SerializedName;

/**
 * One row of 319224: the storage address of an item.
 */
public class Model319224 {
    @SerializedName("address_name")
    private String addressName;
    @SerializedName("address_code")
    private String addressCode;

    public String getAddressName() {
        return addressName;
    }

    public String getAddressCode() {
        return addressCode;
    }
}
