/*
 * Holds one bank name that Gson fills in. It is parcelled as a single string, so the Parcel
 * constructor and writeToParcel each handle exactly that one entry.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the "ifsc" list that fetchbank returns.
 */
public class Ifsc implements Parcelable {

    @Expose
    @SerializedName("bankname")
    private String bankname;

    public String getBankname() {
        return bankname;
    }

    protected Ifsc(Parcel in) {
        // writeString and readString keep null, so a bank without a name comes back null rather
        // than as an empty string.
        bankname = in.readString();
    }

    /**
     * Parcel uses this CREATOR to rebuild Ifsc objects and arrays, so lists of banks can be put in
     * intents and bundles.
     */
    public static final Creator<Ifsc> CREATOR = new Creator<Ifsc>() {
        @Override
        public Ifsc createFromParcel(Parcel in) {
            return new Ifsc(in);
        }

        @Override
        public Ifsc[] newArray(int size) {
            return new Ifsc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankname);
    }
}
