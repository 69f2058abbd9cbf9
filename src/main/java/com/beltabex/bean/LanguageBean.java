package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Translation service answer: the translated strings, in the order they were asked for.
 */
public class LanguageBean {

    @Expose
    @SerializedName("text")
    private List<String> text;

    public List<String> getText() {
        return text;
    }
}
