/*
 * Pairs a transaction id with a client reference id, both for Gson (keys tId and client_ref_id)
 * and for Parcel transport. It has the same two fields as IMPSStatus and lacks the otp that
 * IMPSRefund adds.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMPSRefundOTP implements Parcelable {

    @SerializedName("tId")
    @Expose
    private String tId;

    @SerializedName("client_ref_id")
    @Expose
    private String client_ref_id;

    public IMPSRefundOTP(String tId, String client_ref_id) {
        this.tId = tId;
        this.client_ref_id = client_ref_id;
    }

    /**
     * Reads tId and then client_ref_id, matching writeToParcel. Either may come back null, because
     * Parcel.writeString accepts null and the reader returns it as null.
     */
    protected IMPSRefundOTP(Parcel in) {
        tId = in.readString();
        client_ref_id = in.readString();
    }

    public static final Creator<IMPSRefundOTP> CREATOR = new Creator<IMPSRefundOTP>() {
        @Override
        public IMPSRefundOTP createFromParcel(Parcel in) {
            return new IMPSRefundOTP(in);
        }

        @Override
        public IMPSRefundOTP[] newArray(int size) {
            return new IMPSRefundOTP[size];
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
    }

    public String gettId() {
        return tId;
    }

    public String getClient_ref_id() {
        return client_ref_id;
    }
}
