/*
 * Reads and writes string settings in one private preferences file, opened through the given
 * context on every call. A missing key reads as null unless a default is given.
 */
package com.cz.crystal.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in one preferences file.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "crystal_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes the file in the background.
        prefs(context).edit().putString(key, value).apply();
    }
}
