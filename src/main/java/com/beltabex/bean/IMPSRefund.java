/*
 * Bundles a transaction id, a client reference and an OTP into one object. Gson serializes it
 * under the keys tId, client_ref_id and otp, and Android can pass it as a Parcelable, with the
 * three strings written and read in the same order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMPSRefund implements Parcelable {
    @SerializedName("tId")
    private String tId;
    @SerializedName("client_ref_id")
    private String client_ref_id;
    @SerializedName("otp")
    private String otp;

    public IMPSRefund(String tId, String client_ref_id, String otp) {
        this.tId = tId;
        this.client_ref_id = client_ref_id;
        this.otp = otp;
    }

    public String gettId() {
        return tId;
    }

    public String getClient_ref_id() {
        return client_ref_id;
    }

    public String getOtp() {
        return otp;
    }

    protected IMPSRefund(Parcel in) {
        tId = in.readString();
        client_ref_id = in.readString();
        otp = in.readString();
    }

    public static final Creator<IMPSRefund> CREATOR = new Creator<IMPSRefund>() {
        @Override
        public IMPSRefund createFromParcel(Parcel in) {
            return new IMPSRefund(in);
        }

        @Override
        public IMPSRefund[] newArray(int size) {
            return new IMPSRefund[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tId);
        dest.writeString(client_ref_id);
        dest.writeString(otp);
    }
}
