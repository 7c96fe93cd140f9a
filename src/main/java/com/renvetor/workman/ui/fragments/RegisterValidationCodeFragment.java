/*
 * Shows the PIN-entry step of registration: Next hands the typed PIN, trimmed, to the presenter. A
 * 60-second countdown hides the resend link while it runs. setPresenter must be called before any
 * button is used, because the click listeners use presenter and phone without checking them.
 * Resend asks the presenter for a new code for the same phone and starts the countdown again. Back
 * pops the fragment back stack, and skip finishes the hosting activity.
 */
package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.presenter.contract.RegisterContract;

/**
 * The PIN step of the registration. A new PIN can be asked for once the countdown ends; skip
 * leaves the registration for the sign-in.
 */
public class RegisterValidationCodeFragment extends Fragment {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.remaining_time_layout)
    LinearLayout remainingTimeLayout;
    @BindView(R.id.countdown_text)
    TextView countdownText;
    @BindView(R.id.countdown_timer)
    TextView countdownTimer;
    @BindView(R.id.resend_button)
    TextView resendButton;
    @BindView(R.id.skip_button)
    TextView skip;
    @BindView(R.id.next_button)
    ImageView nextButton;

    private RegisterContract.Presenter presenter;
    private String phone;
    private CountDownTimer timer;

    /**
     * Must run before the buttons are clicked. phone is the number that resend sends the new code
     * to.
     */
    public void setPresenter(RegisterContract.Presenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_validation_code, container, false);
        // Binding must come before the listeners are set, because every @BindView field is null
        // until then.
        ButterKnife.bind(this, view);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendPin(editText.getText().toString().trim());
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendVerificationCode(phone);
                startCountdown();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // The countdown starts as soon as the view is created, so resend stays hidden for the
        // first minute.
        startCountdown();
        return view;
    }

    /**
     * Swaps the resend link for the remaining-time line, then counts down 60000 ms in ticks of
     * 1000 ms and keeps the timer so onDestroyView can cancel it.
     */
    private void startCountdown() {
        resendButton.setVisibility(View.GONE);
        remainingTimeLayout.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, rounded down: 45500 ms left shows "45 s".
                countdownTimer.setText(millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                remainingTimeLayout.setVisibility(View.GONE);
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Stops ticks and onFinish from touching views after the view is gone. timer is always set
        // in onCreateView, so it is non-null here.
        timer.cancel();
        super.onDestroyView();
    }
}
