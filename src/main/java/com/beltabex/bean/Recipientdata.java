/*
 * Holds the same "myArrayList" list as Beneficiaryresponse but can also travel through a Parcel.
 * There is no public constructor, so instances come from Gson or from a Parcel.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Recipientdata implements Parcelable {

    @SerializedName("myArrayList")
    @Expose
    private ArrayList<MyArrayList> myArrayList = null;

    protected Recipientdata(Parcel in) {
        // createTypedArrayList reads the count that writeTypedList stored, then each MyArrayList
        // through its CREATOR. A null list is stored as -1 and read back as null.
        myArrayList = in.createTypedArrayList(MyArrayList.CREATOR);
    }

    public static final Creator<Recipientdata> CREATOR = new Creator<Recipientdata>() {
        @Override
        public Recipientdata createFromParcel(Parcel in) {
            return new Recipientdata(in);
        }

        @Override
        public Recipientdata[] newArray(int size) {
            return new Recipientdata[size];
        }
    };

    public ArrayList<MyArrayList> getMyArrayList() {
        return myArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myArrayList);
    }
}
