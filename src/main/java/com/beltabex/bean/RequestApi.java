/*
 * Wraps a RequestInput so that Gson writes it as the one JSON object under the key RequestInput,
 * the outer layer of a request body.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApi {

    @Expose
    @SerializedName("RequestInput")
    RequestInput requestInput;

    public RequestApi() {
    }

    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }

    public RequestInput getRequestInput() {
        return requestInput;
    }
}
