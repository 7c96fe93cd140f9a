/*
 * Shows a confirm and cancel alert about a required action. On confirm it writes that text into
 * the caller's title view and makes the caller's status layout visible.
 */
package com.renvetor.workman.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.workman.R;

/**
 * Asks whether an action is required on a row; confirming shows the row's status with that title.
 */
public class DialogActionRequired extends DialogFragment {
    private LinearLayout status;
    private TextView statusTitle;

    /**
     * The two views are held by reference, so confirming changes the caller's own row rather than
     * a copy.
     */
    public static DialogActionRequired newInstance(LinearLayout status, TextView statusTitle, String type) {
        DialogActionRequired dialog = new DialogActionRequired();
        dialog.status = status;
        dialog.statusTitle = statusTitle;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.action_required)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same string as the dialog's message, so the row's title repeats
                        // what was confirmed; cancel has no listener and changes nothing.
                        statusTitle.setText(R.string.action_required);
                        status.setVisibility(View.VISIBLE);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
