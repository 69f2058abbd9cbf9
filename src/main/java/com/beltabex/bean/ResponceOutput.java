/*
 * Models a server response that Gson fills from JSON keys such as status, message, balance and
 * list, and that can be handed between Android components as a Parcelable. The getters expose each
 * field and change no state. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, and that order differs from the declaration order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponceOutput implements Parcelable {

    @Expose
    @SerializedName("statuss")
    private String statuss;
    @Expose
    @SerializedName("recipientdata")
    private Recipientdata recipientdata;
    @Expose
    @SerializedName("isverificationavailable")
    private String isverificationavailable;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("BankCode")
    private String bankCode;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * limit and balance are primitive doubles, so a response without LIMIT or balance leaves 0.0,
     * which cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("LIMIT")
    private double limit;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("balance")
    private double balance;
    @Expose
    @SerializedName("bank_ref_num")
    private String bank_ref_num;
    @Expose
    @SerializedName("tId")
    private String tId;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * List here is a type from this package, not java.util.List, which is not imported; its
     * CREATOR rebuilds the elements.
     */
    @Expose
    @SerializedName("list")
    private ArrayList<List> list;
    @Expose
    @SerializedName("ifsc")
    private ArrayList<Ifsc> ifsc;
    @Expose
    @SerializedName("txstatus")
    private String txstatus;

    public String getTxstatus() {
        return txstatus;
    }

    /**
     * Mirrors writeToParcel step for step: recipientdata, isverificationavailable, data, bankCode,
     * message, limit, statuss, status, balance, bank_ref_num, tId, mobile, list, ifsc, txstatus.
     * Adding a field means putting its read and its write at the same position, or every later
     * value is read from the wrong bytes.
     */
    protected ResponceOutput(Parcel in) {
        recipientdata = in.readParcelable(Recipientdata.class.getClassLoader());
        isverificationavailable = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
        bankCode = in.readString();
        message = in.readString();
        limit = in.readDouble();
        statuss = in.readString();
        status = in.readString();
        balance = in.readDouble();
        bank_ref_num = in.readString();
        tId = in.readString();
        mobile = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty
        // ArrayList; the same holds for ifsc.
        list = in.createTypedArrayList(List.CREATOR);
        ifsc = in.createTypedArrayList(Ifsc.CREATOR);
        txstatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null recipientdata or data, and
        // readParcelable turns that marker back into null.
        dest.writeParcelable(recipientdata, flags);
        dest.writeString(isverificationavailable);
        dest.writeParcelable(data, flags);
        dest.writeString(bankCode);
        dest.writeString(message);
        dest.writeDouble(limit);
        dest.writeString(statuss);
        dest.writeString(status);
        dest.writeDouble(balance);
        dest.writeString(bank_ref_num);
        dest.writeString(tId);
        dest.writeString(mobile);
        dest.writeTypedList(list);
        dest.writeTypedList(ifsc);
        dest.writeString(txstatus);
    }

    /**
     * Zero, because none of the written fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResponceOutput> CREATOR = new Creator<ResponceOutput>() {
        @Override
        public ResponceOutput createFromParcel(Parcel in) {
            return new ResponceOutput(in);
        }

        @Override
        public ResponceOutput[] newArray(int size) {
            return new ResponceOutput[size];
        }
    };

    public ArrayList<List> getList() {
        return list;
    }

    public String getIsverificationavailable() {
        return isverificationavailable;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getMobile() {
        return mobile;
    }

    public double getBalance() {
        return balance;
    }

    public String getBank_ref_num() {
        return bank_ref_num;
    }

    public String gettId() {
        return tId;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Recipientdata getRecipientdata() {
        return recipientdata;
    }

    public Data getData() {
        return data;
    }

    public double getLimit() {
        return limit;
    }

    public String getStatuss() {
        return statuss;
    }

    public ArrayList<Ifsc> getIfsc() {
        return ifsc;
    }
}
