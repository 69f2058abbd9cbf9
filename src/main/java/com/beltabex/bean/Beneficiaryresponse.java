/*
 * Holds the list Gson reads from the "myArrayList" JSON key. The list stays null when the key is
 * absent or its value is null.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Beneficiaryresponse {

    @SerializedName("myArrayList")
    @Expose
    private ArrayList<MyArrayList> myArrayList = null;

    public ArrayList<MyArrayList> getMyArrayList() {
        return myArrayList;
    }

    public void setMyArrayList(ArrayList<MyArrayList> myArrayList) {
        this.myArrayList = myArrayList;
    }

}
