/*
 * Wraps one Map2 under the JSON key "map" and parcels it by nesting Map2's own parcel form.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyArrayList implements  Parcelable {

    @SerializedName("map")
    @Expose
    private Map2 map;

    public MyArrayList() {
    }

    public Map2 getMap() {
        return map;
    }

    public void setMap(Map2 map) {
        this.map = map;
    }

    /**
     * readParcelable reads the class name that writeParcelable recorded and builds the Map2 with
     * its CREATOR. Map2's class loader is passed so that lookup can resolve the class, and a map
     * written as null comes back null.
     */
    protected MyArrayList(Parcel in) {
        map = in.readParcelable(Map2.class.getClassLoader());
    }

    public static final Creator<MyArrayList> CREATOR = new Creator<MyArrayList>() {
        @Override
        public MyArrayList createFromParcel(Parcel in) {
            return new MyArrayList(in);
        }

        @Override
        public MyArrayList[] newArray(int size) {
            return new MyArrayList[size];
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
