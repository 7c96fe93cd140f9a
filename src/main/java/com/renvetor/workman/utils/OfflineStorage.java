package com.renvetor.workman.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.renvetor.workman.api.offline_mode.OfflineCheckOut;

import java.io.File;
import java.io.IOException;

/**
 * Keeps a check-out that could not be sent as JSON in the app's preferences: the check-out screen
 * saves it, the To-do tab sends it again. Files are kept by their path.
 */
public class OfflineStorage {

    public static final String OFFLINE_CHECK_OUT = "offline_check_out";

    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(File.class, new TypeAdapter<File>() {
        @Override
        public void write(JsonWriter out, File file) throws IOException {
            out.value(file.getPath());
        }

        @Override
        public File read(JsonReader in) throws IOException {
            return new File(in.nextString());
        }
    }.nullSafe()).create();

    public static void save(SharedPreferences preferences, OfflineCheckOut checkOut) {
        preferences.edit().putString(OFFLINE_CHECK_OUT, GSON.toJson(checkOut)).apply();
    }

    /** the saved check-out, or null */
    public static OfflineCheckOut load(SharedPreferences preferences) {
        return GSON.fromJson(preferences.getString(OFFLINE_CHECK_OUT, null), OfflineCheckOut.class);
    }
}
