package com.ralrirex.googlead;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Whether the user bought premium, read from the app's default preferences; false until the
 * purchase flow sets it.
 */
public class PremiumPref {
    public static final String KEY_PREMIUM = "isPremiumUser";
    private final SharedPreferences preferences;

    public PremiumPref(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isPremiumUser() {
        return preferences.getBoolean(KEY_PREMIUM, false);
    }
}
