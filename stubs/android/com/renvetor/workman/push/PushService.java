/*
 * Stand-in for the push service: no push library is in the code, which only sends the device's
 * push token to register/device and user/logout. It hands out one token per install, kept in its
 * own preferences.
 */
package com.renvetor.workman.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushService {

    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
