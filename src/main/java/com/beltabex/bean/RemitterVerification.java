/*
 * Holds a mobile number and an OTP that Gson writes under the keys mobile and otp. It can also be
 * passed between Android components as a Parcelable, written and read back field by field.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemitterVerification implements Parcelable {

    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("otp")
    private String otp;

    public RemitterVerification() {
    }

    public RemitterVerification(String mobile, String otp) {
        this.mobile = mobile;
        this.otp = otp;
    }

    /**
     * Reads mobile and then otp, the same order writeToParcel writes them; swapping either side
     * would put each value into the other field.
     */
    protected RemitterVerification(Parcel in) {
        mobile = in.readString();
        otp = in.readString();
    }

    public static final Creator<RemitterVerification> CREATOR = new Creator<RemitterVerification>() {
        @Override
        public RemitterVerification createFromParcel(Parcel in) {
            return new RemitterVerification(in);
        }

        @Override
        public RemitterVerification[] newArray(int size) {
            return new RemitterVerification[size];
        }
    };

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(otp);
    }
}
