/*
 * Carries one beneficiary's bank details, mapped to JSON keys by Gson through @SerializedName, and
 * passes them between Android components as a Parcelable. The public constructor or Gson fills the
 * five strings. writeToParcel and the Parcel constructor copy them out and back in one fixed
 * order, so the object comes back unchanged after a round trip.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryAdd  implements Parcelable {
    @SerializedName("IFSC_CODE")
    @Expose
    private String ifsc_code;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("customerid")
    @Expose
    private String customerid;
    @SerializedName("bene_name")
    @Expose
    private String beneName;
    @SerializedName("beneMobileNumber")
    @Expose
    private String beneMobileNumber;

    public BeneficiaryAdd(String ifsc_code, String accountNumber, String customerid, String beneName, String beneMobileNumber) {
        this.ifsc_code = ifsc_code;
        this.accountNumber = accountNumber;
        this.customerid = customerid;
        this.beneName = beneName;
        this.beneMobileNumber = beneMobileNumber;
    }

    public String getBeneName() {
        return beneName;
    }


    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getBeneMobileNumber() {
        return beneMobileNumber;
    }

    public String getCustomerid() {
        return customerid;
    }

    /**
     * Reads the five strings in the exact order writeToParcel writes them: name, account, code,
     * mobile, customer id. This differs from the field declaration order. Swapping any two reads
     * would put one value into the other's field without any error, because all five are plain
     * strings.
     */
    protected BeneficiaryAdd(Parcel in) {
        beneName = in.readString();
        accountNumber = in.readString();
        ifsc_code = in.readString();
        beneMobileNumber = in.readString();
        customerid = in.readString();
    }

    public static final Creator<BeneficiaryAdd> CREATOR = new Creator<BeneficiaryAdd>() {
        @Override
        public BeneficiaryAdd createFromParcel(Parcel in) {
            return new BeneficiaryAdd(in);
        }

        @Override
        public BeneficiaryAdd[] newArray(int size) {
            return new BeneficiaryAdd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. A new field must be appended in
        // both places.
        dest.writeString(beneName);
        dest.writeString(accountNumber);
        dest.writeString(ifsc_code);
        dest.writeString(beneMobileNumber);
        dest.writeString(customerid);
    }
}
