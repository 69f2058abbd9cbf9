/*
 * Holds the eleven request fields, which are set once through the constructor, plus status and
 * message, which have no setter and are not set by the constructor, so they get values only when a
 * reply is parsed into this class by reflection, as Gson does. Every field is marked @Expose, so a
 * Gson built to honour that annotation reads and writes all thirteen under the names given in
 * @SerializedName.
 */
package com.lanbefen.apnapaisaonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet top-up request, and the server's answer to it (status and message).
 */
public class BalanceRequest {

    @Expose
    @SerializedName("accname")
    private String accname;
    @Expose
    @SerializedName("accno")
    private String accno;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("bankname")
    private String bankname;
    @Expose
    @SerializedName("branchname")
    private String branchname;
    @Expose
    @SerializedName("ifsccode")
    private String ifsccode;
    @Expose
    @SerializedName("paydate")
    private String paydate;
    @Expose
    @SerializedName("paymode")
    private String paymode;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("transid")
    private String transid;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Left null by the constructor. Read through getStatus and getMessage once a server reply has
     * been deserialized into this type.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Each argument is stored as given, with no checks. Under Gson's default settings a null
     * argument is left out of the JSON, and an empty string is sent as it is.
     */
    public BalanceRequest(String accname, String accno, String amount, String bankname, String branchname, String ifsccode,
                          String paydate, String paymode, String remark, String transid, String type) {
        this.accname = accname;
        this.accno = accno;
        this.amount = amount;
        this.bankname = bankname;
        this.branchname = branchname;
        this.ifsccode = ifsccode;
        this.paydate = paydate;
        this.paymode = paymode;
        this.remark = remark;
        this.transid = transid;
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
