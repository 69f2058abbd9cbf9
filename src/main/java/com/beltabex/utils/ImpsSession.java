/*
 * Wraps one private preferences file named "ImpsSession". createLoginSession writes all three keys
 * in a single edit, and getUserDetails reads them back into a new map each time. Anything that
 * builds an ImpsSession from any Context sees the same file.
 */
package com.beltabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The logged-in retailer's session, kept in shared preferences: "userid", "pass" and
 * "lang_code", the language names are shown in.
 */
public class ImpsSession {

    private static final String PREF_NAME = "ImpsSession";
    public static final String KEY_USERID = "userid";
    public static final String KEY_PASS = "pass";
    public static final String KEY_LANG_CODE = "lang_code";
    private SharedPreferences pref;

    public ImpsSession(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String userid, String pass, String langCode) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // getUserDetails call right after already sees them.
        pref.edit()
                .putString(KEY_USERID, userid)
                .putString(KEY_PASS, pass)
                .putString(KEY_LANG_CODE, langCode)
                .apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // A missing key comes back as a null value, not as an absent entry, so the map always
        // holds all three keys. Before any login, all three are null.
        user.put(KEY_USERID, pref.getString(KEY_USERID, null));
        user.put(KEY_PASS, pref.getString(KEY_PASS, null));
        user.put(KEY_LANG_CODE, pref.getString(KEY_LANG_CODE, null));
        return user;
    }
}
