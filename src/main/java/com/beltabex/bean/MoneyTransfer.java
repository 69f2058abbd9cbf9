/*
 * Collects what one transfer needs into an object: recipient and customer ids, amount, transfer
 * type, account, recipient name and mobile, and ifsc. Gson serializes it under the listed JSON
 * keys, and it can be passed between Android components as a Parcelable. All eight values are
 * strings, including amount, so no numeric checking or formatting happens here. The public
 * constructor takes them in declaration order, and writeToParcel and the Parcel constructor use
 * that same order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransfer implements Parcelable {
    @SerializedName("recipient_id")
    @Expose
    private String recipientId;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    /**
     * Kept as text and sent under "amount" exactly as the caller formatted it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("transfertype")
    @Expose
    private String transfertype;

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("recipient_name")
    @Expose
    private String recipientName;

    @SerializedName("recipient_mobile")
    @Expose
    private String recipientMobile;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    /**
     * Reads the eight strings in the order writeToParcel writes them. A mismatch would silently
     * swap values such as amount and account, since both are plain strings.
     */
    protected MoneyTransfer(Parcel in) {
        recipientId = in.readString();
        customerId = in.readString();
        amount = in.readString();
        transfertype = in.readString();
        account = in.readString();
        recipientName = in.readString();
        recipientMobile = in.readString();
        ifsc = in.readString();
    }

    public static final Creator<MoneyTransfer> CREATOR = new Creator<MoneyTransfer>() {
        @Override
        public MoneyTransfer createFromParcel(Parcel in) {
            return new MoneyTransfer(in);
        }

        @Override
        public MoneyTransfer[] newArray(int size) {
            return new MoneyTransfer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipientId);
        dest.writeString(customerId);
        dest.writeString(amount);
        dest.writeString(transfertype);
        dest.writeString(account);
        dest.writeString(recipientName);
        dest.writeString(recipientMobile);
        dest.writeString(ifsc);

    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransfertype() {
        return transfertype;
    }

    public String getAccount() {
        return account;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getIfsc() {
        return ifsc;
    }


    /**
     * Stores each argument as given, with no null or format checks. Every parameter is a String,
     * so transposing recipientName and recipientMobile at a call site still compiles.
     */
    public MoneyTransfer(String recipientId, String customerId, String amount, String transfertype, String account, String recipientName, String recipientMobile, String ifsc) {
        this.recipientId = recipientId;
        this.customerId = customerId;
        this.amount = amount;
        this.transfertype = transfertype;
        this.account = account;
        this.recipientName = recipientName;
        this.recipientMobile = recipientMobile;
        this.ifsc = ifsc;
    }
}
