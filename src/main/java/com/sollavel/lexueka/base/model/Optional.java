/*
 * Pairs a user id with a list of code strings and makes the pair Parcelable. writeToParcel writes
 * the id and then the list, and both the Parcel constructor and readFromParcel read them back in
 * that same order.
 */
package com.sollavel.lexueka.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description:自选UserBean
 */
public class Optional implements Parcelable {

    private String userId;
    private List<String> codes;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeStringList(this.codes);
    }

    public void readFromParcel(Parcel source){
        this.userId = source.readString();
        // createStringArrayList gives null when a null list was written.
        this.codes = source.createStringArrayList();
    }

    public Optional() {
    }

    protected Optional(Parcel in) {
        this.userId = in.readString();
        this.codes = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Optional> CREATOR = new Parcelable.Creator<Optional>() {
        @Override
        public Optional createFromParcel(Parcel source) {
            return new Optional(source);
        }

        @Override
        public Optional[] newArray(int size) {
            return new Optional[size];
        }
    };
}
