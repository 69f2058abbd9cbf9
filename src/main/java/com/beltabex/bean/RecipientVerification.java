package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON key for account is "Account" with a capital A, and the server match depends on that
 * exact case. The fields are package-private, so classes in com.beltabex.bean can reach them without
 * the getters.
 */
public class RecipientVerification implements Parcelable {
    @SerializedName("bankname")
    @Expose
    String bankname;

    @SerializedName("customerid")
    @Expose
    String customerid;

    @SerializedName("Account")
    @Expose
    String account;

    /**
     * Reads bankname, customerid, account in the order writeToParcel writes them.
     */
    protected RecipientVerification(Parcel in) {
        bankname = in.readString();
        customerid = in.readString();
        account = in.readString();
    }

    public static final Creator<RecipientVerification> CREATOR = new Creator<RecipientVerification>() {
        @Override
        public RecipientVerification createFromParcel(Parcel in) {
            return new RecipientVerification(in);
        }

        @Override
        public RecipientVerification[] newArray(int size) {
            return new RecipientVerification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankname);
        dest.writeString(customerid);
        dest.writeString(account);
    }

    public String getBankname() {
        return bankname;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getAccount() {
        return account;
    }



    public RecipientVerification(String bankname, String customerid, String account) {
        this.bankname = bankname;
        this.customerid = customerid;
        this.account = account;
    }
}
