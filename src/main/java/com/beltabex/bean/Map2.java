/*
 * Describes one recipient record as Gson reads it from JSON, mixing string fields with boxed
 * Integer fields for channels, statuses and ids, and lets it travel through a Parcel.
 * Parcel.writeInt cannot carry null, so each Integer is written as a presence byte, followed by
 * the value only when it is present. Strings go straight through writeString, which already
 * handles null. The protected constructor replays that exact sequence of bytes, ints and strings,
 * so the two methods must change together. Instances come from Gson or from a Parcel, since there
 * is no public constructor or setter.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Map2 implements Parcelable {

    /**
     * Declared as Integer rather than int so that a missing JSON key stays null instead of
     * becoming 0. The parcel encoding preserves that null.
     */
    @SerializedName("channel_absolute")
    @Expose
    private Integer channelAbsolute;
    @SerializedName("available_channel")
    @Expose
    private Integer availableChannel;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("ifsc_status")
    @Expose
    private Integer ifscStatus;
    /**
     * Some yes/no-looking values, such as this one and isOtpRequired, are declared as strings,
     * while others, such as isVerified, are Integers. Callers must handle each according to its
     * declared type.
     */
    @SerializedName("is_self_account")
    @Expose
    private String isSelfAccount;
    @SerializedName("channel")
    @Expose
    private Integer channel;
    @SerializedName("is_imps_scheduled")
    @Expose
    private Integer isImpsScheduled;
    @SerializedName("recipient_id_type")
    @Expose
    private String recipientIdType;
    @SerializedName("imps_inactive_reason")
    @Expose
    private String impsInactiveReason;
    @SerializedName("allowed_channel")
    @Expose
    private Integer allowedChannel;
    @SerializedName("is_verified")
    @Expose
    private Integer isVerified;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("is_otp_required")
    @Expose
    private String isOtpRequired;
    @SerializedName("recipient_mobile")
    @Expose
    private String recipientMobile;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("recipient_id")
    @Expose
    private Integer recipientId;
    @SerializedName("is_rblbc_recipient")
    @Expose
    private Integer isRblbcRecipient;

    /**
     * Each Integer is preceded by a flag byte: 0 means null and no int follows, and any other
     * value means an int follows. For example, a channelAbsolute of 3 is written as byte 1 then
     * int 3 and read back as 3. A null one is a lone byte 0, and the next read goes straight to
     * availableChannel's flag.
     */
    protected Map2(Parcel in) {
        if (in.readByte() == 0) {
            channelAbsolute = null;
        } else {
            channelAbsolute = in.readInt();
        }
        if (in.readByte() == 0) {
            availableChannel = null;
        } else {
            availableChannel = in.readInt();
        }
        // Strings sit between the Integer groups in declaration order. Reading one out of turn
        // would consume a flag byte or int as text and misalign everything after it.
        accountType = in.readString();
        if (in.readByte() == 0) {
            ifscStatus = null;
        } else {
            ifscStatus = in.readInt();
        }
        isSelfAccount = in.readString();
        if (in.readByte() == 0) {
            channel = null;
        } else {
            channel = in.readInt();
        }
        if (in.readByte() == 0) {
            isImpsScheduled = null;
        } else {
            isImpsScheduled = in.readInt();
        }
        recipientIdType = in.readString();
        impsInactiveReason = in.readString();
        if (in.readByte() == 0) {
            allowedChannel = null;
        } else {
            allowedChannel = in.readInt();
        }
        if (in.readByte() == 0) {
            isVerified = null;
        } else {
            isVerified = in.readInt();
        }
        bank = in.readString();
        isOtpRequired = in.readString();
        recipientMobile = in.readString();
        recipientName = in.readString();
        ifsc = in.readString();
        account = in.readString();
        if (in.readByte() == 0) {
            recipientId = null;
        } else {
            recipientId = in.readInt();
        }
        if (in.readByte() == 0) {
            isRblbcRecipient = null;
        } else {
            isRblbcRecipient = in.readInt();
        }
    }

    /**
     * MyArrayList reaches this CREATOR through readParcelable, which looks it up by reflection on
     * the class name stored in the Parcel.
     */
    public static final Creator<Map2> CREATOR = new Creator<Map2>() {
        @Override
        public Map2 createFromParcel(Parcel in) {
            return new Map2(in);
        }

        @Override
        public Map2[] newArray(int size) {
            return new Map2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null so that the reader skips the value. writeInt cannot be given a null
        // Integer, because unboxing it would throw NullPointerException.
        if (channelAbsolute == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(channelAbsolute);
        }
        if (availableChannel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(availableChannel);
        }
        dest.writeString(accountType);
        if (ifscStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ifscStatus);
        }
        dest.writeString(isSelfAccount);
        if (channel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(channel);
        }
        if (isImpsScheduled == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isImpsScheduled);
        }
        dest.writeString(recipientIdType);
        dest.writeString(impsInactiveReason);
        if (allowedChannel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(allowedChannel);
        }
        if (isVerified == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVerified);
        }
        dest.writeString(bank);
        dest.writeString(isOtpRequired);
        dest.writeString(recipientMobile);
        dest.writeString(recipientName);
        dest.writeString(ifsc);
        dest.writeString(account);
        // The last two Integers close the sequence. A new field must be appended here and at the
        // end of the Parcel constructor, using the same encoding.
        if (recipientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recipientId);
        }
        if (isRblbcRecipient == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRblbcRecipient);
        }
    }

    /**
     * The getters return the boxed values, so unboxing a null one, for example in an int
     * comparison, throws NullPointerException.
     */
    public Integer getChannelAbsolute() {
        return channelAbsolute;
    }

    public Integer getAvailableChannel() {
        return availableChannel;
    }

    public String getAccountType() {
        return accountType;
    }

    public Integer getIfscStatus() {
        return ifscStatus;
    }

    public String getIsSelfAccount() {
        return isSelfAccount;
    }

    public Integer getChannel() {
        return channel;
    }

    public Integer getIsImpsScheduled() {
        return isImpsScheduled;
    }

    public String getRecipientIdType() {
        return recipientIdType;
    }

    public String getImpsInactiveReason() {
        return impsInactiveReason;
    }

    public Integer getAllowedChannel() {
        return allowedChannel;
    }

    public Integer getIsVerified() {
        return isVerified;
    }

    public String getBank() {
        return bank;
    }

    public String getIsOtpRequired() {
        return isOtpRequired;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getAccount() {
        return account;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public Integer getIsRblbcRecipient() {
        return isRblbcRecipient;
    }
}
