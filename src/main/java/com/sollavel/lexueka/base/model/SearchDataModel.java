/*
 * Wraps a single name string so it can travel in a Parcel; writeToParcel, readFromParcel and the
 * Parcel constructor write and read that one string the same way.
 */
package com.sollavel.lexueka.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description : 搜索数据存储
 */
public class SearchDataModel implements Parcelable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }


    public void readFromParcel(Parcel source){
        this.name = source.readString();
    }


    public SearchDataModel() {
    }


    protected SearchDataModel(Parcel in) {
        this.name = in.readString();
    }


    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays; newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<SearchDataModel> CREATOR = new Parcelable.Creator<SearchDataModel>() {
        @Override
        public SearchDataModel createFromParcel(Parcel source) {
            return new SearchDataModel(source);
        }

        @Override
        public SearchDataModel[] newArray(int size) {
            return new SearchDataModel[size];
        }
    };
}
