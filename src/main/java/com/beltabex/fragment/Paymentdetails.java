/*
 * Carries one bank name, filled by Gson from a "bankname" JSON key and passed between components
 * as a Parcelable.
 */
package com.beltabex.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Paymentdetails implements android.os.Parcelable {

    @SerializedName("bankname")
    private String bankname;

    public String getBankname() {
        return bankname;
    }

    public Paymentdetails(String bankname) {
        this.bankname = bankname;
    }

    /**
     * Reads the single string written by writeToParcel; if fields are added, reads and writes must
     * keep the same order.
     */
    protected Paymentdetails(Parcel in) {
        bankname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances and typed arrays from a parcel.
     */
    public static final Creator<Paymentdetails> CREATOR = new Creator<Paymentdetails>() {
        @Override
        public Paymentdetails createFromParcel(Parcel in) {
            return new Paymentdetails(in);
        }

        @Override
        public Paymentdetails[] newArray(int size) {
            return new Paymentdetails[size];
        }
    };
}
