/*
 * A Gson model of "data" that can also travel in a Parcel. writeToParcel and the Parcel
 * constructor move the single Map field, so any field added must be written and read in both, in
 * the same order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper of the "data" key, whose only content is the nested "map" object.
 */
public class Data implements Parcelable {

    @SerializedName("map")
    @Expose
    private Map map;

    public Map getMap() {
        return map;
    }

    protected Data(Parcel in) {
        // Map's class loader lets the parcel create the nested Map. A null map is written as null
        // and read back as null.
        map = in.readParcelable(Map.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static CREATOR by name to rebuild Data, including arrays of it.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(map, flags);
    }
}
