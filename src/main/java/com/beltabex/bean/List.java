/*
 * One report row. Gson fills nine string fields from the server's keys, and the object parcels
 * itself as nine strings in a fixed order. Within this package the simple name List means this
 * class, not java.util.List, so code here that needs the collection type must write its full name.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transfer of the DMR report. Reads in the constructor follow writeToParcel's order.
 */
public class List implements Parcelable {

    @SerializedName("bene_name")
    @Expose
    private String beneName;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    /**
     * The JSON key client_ref_id fills recieptId. The SerializedName annotation, not the field
     * name, decides the key, so renaming the field keeps the mapping.
     */
    @SerializedName("client_ref_id")
    @Expose
    private String recieptId;
    /**
     * The closing balance stays a string, exactly as received. Parsing or formatting it is up to
     * the caller.
     */
    @SerializedName("cl_bal")
    @Expose
    private String clBal;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The key "tId" fills banktransactionId.
     */
    @SerializedName("tId")
    @Expose
    private String banktransactionId;

    /**
     * Nine reads, one per field, matching writeToParcel. If a field is added to only one of the
     * two methods, every later value shifts, so date, for example, would land in time.
     */
    protected List(Parcel in) {
        beneName = in.readString();
        accountNo = in.readString();
        recieptId = in.readString();
        clBal = in.readString();
        amount = in.readString();
        date = in.readString();
        time = in.readString();
        status = in.readString();
        banktransactionId = in.readString();
    }

    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel in) {
            return new List(in);
        }

        @Override
        public List[] newArray(int size) {
            return new List[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor's read order exactly.
        dest.writeString(beneName);
        dest.writeString(accountNo);
        dest.writeString(recieptId);
        dest.writeString(clBal);
        dest.writeString(amount);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(status);
        dest.writeString(banktransactionId);
    }

    public String getBeneName() {
        return beneName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getRecieptId() {
        return recieptId;
    }

    public String getClBal() {
        return clBal;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getBanktransactionId() {
        return banktransactionId;
    }
}
