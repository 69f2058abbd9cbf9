/*
 * Models a flat JSON object of nineteen string fields covering customer, balance, state and
 * transfer details, which Gson fills by the keys in @SerializedName. The class has getters only,
 * with no setters and no public constructor, so instances come from Gson or from a Parcel.
 * writeToParcel and the protected constructor move all nineteen strings in declaration order, and
 * the two must stay aligned. Values that look numeric, such as balance, amount and fee, are kept
 * as strings, so any arithmetic needs parsing by the caller. Inside this package the simple name
 * Map means this class rather than java.util.Map, unless java.util.Map is imported explicitly.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Map implements Parcelable {

    @SerializedName("customer_id_type")
    @Expose
    private String customerIdType;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("state_desc")
    @Expose
    private String stateDesc;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("client_ref_id")
    @Expose
    private String clientRefId;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Flag-like values such as this one and isIfscRequired are strings, so callers compare text
     * rather than test a boolean. Gson's string adapter turns a JSON true into the string "true".
     */
    @SerializedName("is_name_editable")
    @Expose
    private String isNameEditable;
    @SerializedName("fee")
    @Expose
    private String fee;
    @SerializedName("verification_failure_refund")
    @Expose
    private String verificationFailureRefund;
    @SerializedName("aadhar")
    @Expose
    private String aadhar;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    @SerializedName("is_Ifsc_required")
    @Expose
    private String isIfscRequired;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("tid")
    @Expose
    private String tid;

    public String getCustomerIdType() {
        return customerIdType;
    }

    public String getBalance() {
        return balance;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCurrency() {
        return currency;
    }

    public String getState() {
        return state;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public String getBank() {
        return bank;
    }

    public String getAmount() {
        return amount;
    }

    public String getIsNameEditable() { return isNameEditable; }

    public String getFee() {
        return fee;
    }

    public String getVerificationFailureRefund() {
        return verificationFailureRefund;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getIsIfscRequired() { return isIfscRequired; }

    public String getAccount() {
        return account;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Reads the nineteen strings in the same order writeToParcel writes them, from customerIdType
     * to tid. Adding a field in only one of the two methods shifts every later value into the
     * wrong field.
     */
    protected Map(Parcel in) {
        customerIdType = in.readString();
        balance = in.readString();
        stateDesc = in.readString();
        name = in.readString();
        mobile = in.readString();
        currency = in.readString();
        state = in.readString();
        customerId = in.readString();
        clientRefId = in.readString();
        bank = in.readString();
        amount = in.readString();
        isNameEditable = in.readString();
        fee = in.readString();
        verificationFailureRefund = in.readString();
        aadhar = in.readString();
        recipientName = in.readString();
        isIfscRequired = in.readString();
        account = in.readString();
        tid = in.readString();
    }

    public static final Creator<Map> CREATOR = new Creator<Map>() {
        @Override
        public Map createFromParcel(Parcel in) {
            return new Map(in);
        }

        @Override
        public Map[] newArray(int size) {
            return new Map[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor. writeString accepts null, so
        // JSON values that were absent round-trip as null.
        dest.writeString(customerIdType);
        dest.writeString(balance);
        dest.writeString(stateDesc);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(currency);
        dest.writeString(state);
        dest.writeString(customerId);
        dest.writeString(clientRefId);
        dest.writeString(bank);
        dest.writeString(amount);
        dest.writeString(isNameEditable);
        dest.writeString(fee);
        dest.writeString(verificationFailureRefund);
        dest.writeString(aadhar);
        dest.writeString(recipientName);
        dest.writeString(isIfscRequired);
        dest.writeString(account);
        dest.writeString(tid);
    }
}
