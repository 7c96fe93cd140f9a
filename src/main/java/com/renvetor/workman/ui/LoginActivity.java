/*
 * Injects the presenter and preferences, binds the views, then wires three buttons. Send requests
 * a code for the typed login, Sign in sends the PIN, and Register opens RegisterActivity. The
 * presenter answers through codeSent, which reveals the PIN step, through accessGranted, which
 * stores the token and opens TutorialActivity, or through showErrorMessage.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.api.ValidationDAO;
import com.renvetor.workman.di.components.DaggerLoginComponent;
import com.renvetor.workman.di.modules.LoginModule;
import com.renvetor.workman.presenter.LoginPresenter;
import com.renvetor.workman.presenter.contract.LoginContract;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sign-in: a phone or an e-mail gets a PIN, the PIN gets the token, which opens the company choice.
 */
public class LoginActivity extends AppCompatActivity implements LoginContract.View {

    @Inject
    LoginPresenter presenter;
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @BindView(R.id.login_field)
    EditText loginField;
    @BindView(R.id.send_button)
    Button sendButton;
    @BindView(R.id.pin_field)
    EditText pinField;
    @BindView(R.id.sign_in_button)
    Button signInButton;
    @BindView(R.id.register_button)
    Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection runs before any listener is set, so presenter is assigned by the time a button
        // is pressed.
        DaggerLoginComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        // Runs after setContentView, because binding looks up the ids in the inflated layout. The
        // bound fields are null before this line.
        ButterKnife.bind(this);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so surrounding spaces affect neither the '@' test nor the value
                // sent.
                String login = loginField.getText().toString().trim();
                // one field serves both: text with '@' is an e-mail
                if (login.contains("@")) {
                    presenter.loginEmail(login);
                } else {
                    presenter.loginPhone(login);
                }
            }
        });
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN is sent trimmed and without the login value. An empty field is passed on
                // as an empty string.
                presenter.sendPin(pinField.getText().toString().trim());
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    @Override
    public void accessGranted(ValidationDAO validation) {
        // apply() writes to disk in the background, but the in-memory preferences hold the token
        // at once for the next activity.
        preferences.edit().putString("authentication_token", validation.getAccessToken()).apply();
        startActivity(new Intent(this, TutorialActivity.class));
        // finish() removes the login screen, so Back from the tutorial does not return here.
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        // A null or empty message shows the generic error string instead.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void codeSent() {
        // The PIN field and Sign in button are made visible only here, once a code has been sent.
        pinField.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.VISIBLE);
    }
}
