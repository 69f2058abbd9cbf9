/*
 * A request body that Gson writes with the keys startdate, enddate and type. The values are stored
 * as given, with no check on their format.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Report range: both dates are yyyy-MM-dd and inclusive.
 */
public class ImpsReport {

    @Expose
    @SerializedName("startdate")
    private String startdate;
    @Expose
    @SerializedName("enddate")
    private String enddate;
    /**
     * Sent exactly as the caller passes it; this class gives it no default and checks nothing.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public ImpsReport(String startdate, String enddate, String type) {
        this.startdate = startdate;
        this.enddate = enddate;
        this.type = type;
    }
}
