package com.beltabex.bean;

import android.app.Activity;

import com.beltabex.utils.ImpsSession;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The retailer's credentials, sent with every request under "Authentication".
 */
public class Authentication {

    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("pass")
    private String pass;

    public Authentication(String userid, String pass) {
        this.userid = userid;
        this.pass = pass;
    }

    /**
     * Reads the credentials stored in the session under "userid" and "pass".
     */
    public Authentication(Activity activity) {
        HashMap<String, String> hashMap = new ImpsSession(activity).getUserDetails();
        this.userid = hashMap.get("userid");
        this.pass = hashMap.get("pass");
    }
}
