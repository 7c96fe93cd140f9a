/*
 * Shows the assistant's greeting card and passes its two buttons' clicks to the hosting
 * AdamActivity, which supplies the user's name for the greeting.
 */
package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.ui.AdamActivity;

/**
 * The assistant's first card: a greeting, Ask Adam (the chat) and Book a job (a booking chat).
 */
public class AdamFragment extends Fragment {
    @BindView(R.id.adam_first)
    TextView adamFirst;
    @BindView(R.id.adam_second)
    TextView adamSecond;
    @BindView(R.id.book_job_button)
    TextView bookJobButton;
    @BindView(R.id.ask_adam_button)
    TextView askAdamButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adam, container, false);
        ButterKnife.bind(this, view);
        // The cast throws a ClassCastException under any other host activity; final lets the click
        // listeners below use it.
        final AdamActivity activity = (AdamActivity) getActivity();
        // The greeting string is formatted with the user's name from the activity as its argument.
        adamFirst.setText(getString(R.string.adam_first, activity.getUserName()));
        adamSecond.setText(R.string.adam_second);
        askAdamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openChat();
            }
        });
        bookJobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startBook();
            }
        });
        return view;
    }
}
