/*
 * Carries just a mobile number, which Gson writes under the key mobile, and can be passed between
 * Android components as a Parcelable.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOTP implements Parcelable {
    public String getMobile() {
        return mobile;
    }

    /**
     * This is the only public constructor, so callers must supply the mobile number up front.
     */
    public ResendOTP(String mobile) {
        this.mobile = mobile;
    }

    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Reads back the single string that writeToParcel writes; a null mobile round-trips as null.
     */
    protected ResendOTP(Parcel in) {
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResendOTP> CREATOR = new Creator<ResendOTP>() {
        @Override
        public ResendOTP createFromParcel(Parcel in) {
            return new ResendOTP(in);
        }

        @Override
        public ResendOTP[] newArray(int size) {
            return new ResendOTP[size];
        }
    };
}
