package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers a remitter under its mobile number and name.
 */
public class RemitterRegistration {

    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("name")
    private String name;

    public RemitterRegistration(String mobile, String name) {
        this.mobile = mobile;
        this.name = name;
    }
}
