/*
 * Static helpers that read and write typed values in the single private preferences store named
 * PREF_PROFILE. Each setter gets a new editor through getEditor, which opens the store through
 * getPreferences, writes one key and commits it. Each getter returns the caller's default when the
 * key is absent. Reading a key with a getter of another type than it was stored with throws
 * ClassCastException. clearlogin wipes every key in the store, not only login data.
 */
package com.example.liteforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    /**
     * Key of the flag that FirstActivity writes once its intro screen has been built.
     */
    public static final String ISDONE = "ISDONE";

    public static final String PREF_NAME = "PREF_PROFILE";
    public static final int MODE = Context.MODE_PRIVATE;

    public SharedPref() {
        super();
    }

    // Set Boolean
    public static void setBoolean(Context mContext, String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until the value is stored; its
        // boolean success result is discarded here and in the other setters.
        getEditor(mContext).putBoolean(key, value).commit();
    }

    // get Boolean
    public static boolean getBoolean(Context mContext, String key, boolean defValue) {
        return getPreferences(mContext).getBoolean(key, defValue);
    }

    // set Int
    public static void setInteger(Context mContext, String key, int value) {
        getEditor(mContext).putInt(key, value).commit();
    }

    // get Int
    public static int getInteger(Context mContext, String key, int defValue) {
        return getPreferences(mContext).getInt(key, defValue);
    }

    // set String
    public static void setString(Context mContext, String key, String value) {
        getEditor(mContext).putString(key, value).commit();
    }

    // get String
    public static String getString(Context mContext, String key, String defValue) {
        return getPreferences(mContext).getString(key, defValue);
    }

    // set Float
    public static void setFloat(Context mContext, String key, float value) {
        getEditor(mContext).putFloat(key, value).commit();
    }

    // get Float
    public static float getFloat(Context mContext, String key, float defValue) {
        return getPreferences(mContext).getFloat(key, defValue);
    }

    // Set Long
    public static void setLong(Context mContext, String key, long value) {
        getEditor(mContext).putLong(key, value).commit();
    }

    // get Long
    public static long getLong(Context mContext, String key, long defValue) {
        return getPreferences(mContext).getLong(key, defValue);
    }

    // Get Preferece
    public static SharedPreferences getPreferences(Context context) {
        // Every call names the same store, and Android hands back one shared instance per name
        // within a process, so all helpers see each other's writes.
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    // Get Editor
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void clearlogin(Context mContext) {

        // clear removes all keys, ISDONE included, so FirstActivity would show its intro screen
        // again on the next launch.
        getPreferences(mContext).edit().clear().commit();
    }

}
