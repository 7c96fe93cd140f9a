/*
 * Routes each launch by whether an access token is stored in preferences, then finishes, so it is
 * not left on the back stack.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvetor.workman.WorkmanWorksApplication;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The launcher. A stored token opens the main screen, otherwise the sign-in.
 */
public class SplashScreen extends AppCompatActivity {

    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WorkmanWorksApplication) getApplication()).getAppComponent().inject(this);

        // Only a missing key leads to LoginActivity; the stored token itself is not checked here.
        boolean signedIn = preferences.getString("authentication_token", null) != null;
        startActivity(new Intent(this, signedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
