package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remitter lookup section, holding only the mobile number.
 */
public class remitter {

    @Expose
    @SerializedName("mobile")
    private String mobile;

    public remitter(String mobile) {
        this.mobile = mobile;
    }
}
