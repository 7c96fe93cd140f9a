/*
 * Runs registration from an invitation code, in steps on one screen. The code button asks the
 * presenter for the invited user, whose profile is then filled in and shown. Confirm sends the
 * edited profile together with the same code. When the presenter reports that a code was sent, a
 * PIN fragment goes on the back stack and the form is hidden. A granted validation stores the
 * access token and opens the company choice in a fresh task.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.api.UserDAO;
import com.renvetor.workman.api.ValidationDAO;
import com.renvetor.workman.di.components.DaggerRegisterComponent;
import com.renvetor.workman.di.modules.RegisterModule;
import com.renvetor.workman.presenter.RegisterPresenter;
import com.renvetor.workman.presenter.contract.RegisterContract;
import com.renvetor.workman.ui.fragments.RegisterValidationCodeFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Registration from an invitation code: the invited profile is confirmed or edited, then the PIN
 * sent to its phone gives the token, which opens the company choice.
 */
public class RegisterActivity extends AppCompatActivity implements RegisterContract.View {

    @Inject
    RegisterPresenter presenter;
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @BindView(R.id.register_form)
    LinearLayout registerForm;
    @BindView(R.id.invitation_code)
    EditText invitationCode;
    @BindView(R.id.check_code_button)
    Button checkCodeButton;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.confirm_button)
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Dagger injection runs before ButterKnife binding and before any listener can use the
        // presenter.
        DaggerRegisterComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);

        checkCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read from the field again on each click; see getInvitationCode for
                // the empty case.
                presenter.getUserByCode(getInvitationCode());
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile sent with the code is built from the trimmed field values, as filled
                // in by userReceived or as edited.
                UserDAO user = new UserDAO();
                user.setFirstName(firstName.getText().toString().trim());
                user.setLastName(lastName.getText().toString().trim());
                user.setEmail(email.getText().toString().trim());
                user.setPhone(phone.getText().toString().trim());
                presenter.updateUserInfo(getInvitationCode(), user);
            }
        });
        // the form shows again when the PIN step goes back
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A back stack count of 0 means there is no PIN fragment, so the form shows; any
                // entry hides it. For example, codeSent adds one entry and the form hides; Back
                // pops it to 0 and the form shows again.
                registerForm.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private int getInvitationCode() {
        String code = invitationCode.getText().toString().trim();
        // An empty field gives 0 without parsing; a field holding 1234 parses to 1234.
        return code.equals("") ? 0 : Integer.parseInt(code);
    }

    @Override
    public void userReceived(UserDAO user) {
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        email.setText(user.getEmail());
        phone.setText(user.getPhone());
        // The profile section becomes visible once a user has been returned for the code.
        profileLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void codeSent() {
        // If a PIN fragment is already on the back stack, a repeated codeSent adds no second one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) return;
        RegisterValidationCodeFragment fragment = new RegisterValidationCodeFragment();
        // The fragment gets the same presenter and the trimmed phone number as the field holds at
        // this moment.
        fragment.setPresenter(presenter, phone.getText().toString().trim());
        // commit is applied later, not immediately; when it is, the back stack listener hides the
        // form.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.register_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void accessGranted(ValidationDAO validation) {
        // The token is stored under the same key that SplashScreen checks, so later launches skip
        // sign-in.
        preferences.edit().putString("authentication_token", validation.getAccessToken()).apply();
        // Clearing the task means Back from the company choice does not return to registration.
        startActivity(new Intent(this, TutorialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}
