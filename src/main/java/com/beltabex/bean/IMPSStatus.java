/*
 * Holds the same two identifiers as IMPSRefundOTP, tId and client_ref_id, for Gson serialization
 * and for passing through a Parcel in a fixed order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMPSStatus implements Parcelable {
    @SerializedName("tId")
    @Expose
    private String tId;
    @SerializedName("client_ref_id")
    @Expose
    private String client_ref_id;

    public IMPSStatus(String tId, String client_ref_id) {
        this.tId = tId;
        this.client_ref_id = client_ref_id;
    }



    /**
     * The read order tId, client_ref_id must match writeToParcel below. The Parcel stores no field
     * names, only the sequence of values.
     */
    protected IMPSStatus(Parcel in) {
        tId = in.readString();
        client_ref_id = in.readString();
    }

    public String gettId() {
        return tId;
    }

    public String getClient_ref_id() {
        return client_ref_id;
    }

    public static final Creator<IMPSStatus> CREATOR = new Creator<IMPSStatus>() {
        @Override
        public IMPSStatus createFromParcel(Parcel in) {
            return new IMPSStatus(in);
        }

        @Override
        public IMPSStatus[] newArray(int size) {
            return new IMPSStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, since only two strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(tId);
        dest.writeString(client_ref_id);
    }
}
