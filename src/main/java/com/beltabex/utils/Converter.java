/*
 * Converts ResponceOutput to and from JSON using default Gson settings, with a new Gson per call.
 */
package com.beltabex.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beltabex.bean.ResponceOutput;

public class Converter {

    public static String toJson(ResponceOutput object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static ResponceOutput toPojo(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // Gson returns null here for null or empty input rather than an object.
        return gson.fromJson(json,ResponceOutput.class);
    }
}
