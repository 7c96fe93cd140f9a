package com.renvetor.workman.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvetor.workman.api.offline_mode.OfflineCheckOut;

/**
 * Keeps a check-out that could not be sent as JSON in the app's preferences: the check-out screen
 * saves it, the To-do tab sends it again.
 */
public class OfflineStorage {

    public static final String OFFLINE_CHECK_OUT = "offline_check_out";

    public static void save(SharedPreferences preferences, OfflineCheckOut checkOut) {
        preferences.edit().putString(OFFLINE_CHECK_OUT, new Gson().toJson(checkOut)).apply();
    }

    /** the saved check-out, or null */
    public static OfflineCheckOut load(SharedPreferences preferences) {
        return new Gson().fromJson(preferences.getString(OFFLINE_CHECK_OUT, null), OfflineCheckOut.class);
    }
}
