/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each setter writes
 * through one shared Editor and calls commit, which writes synchronously. When a key is missing,
 * getters return 0, false or null unless a default is given.
 */
package com.myapp.screentimetracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "app.ScreenTimeTracker";
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by every setter. Each commit also flushes any
     * edits still pending on it.
     */
    SharedPreferences.Editor editor;

    public Preference(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws NullPointerException.
     */
    public void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    public void setInteger(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public Integer getInteger(String key) {
        return pref.getInt(key, 0);
    }


    public void setFloat(String key, Float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public Float getFloat(String key) {
        return pref.getFloat(key, 0);
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        return pref.getString(key, null);
    }
    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }


    /**
     * Removes every key stored in this preferences file.
     */
    public void clearPrefrence() {
        editor.clear();
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }


}
