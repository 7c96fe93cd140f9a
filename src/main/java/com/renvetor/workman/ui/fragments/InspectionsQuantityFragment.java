/*
 * Asks a yes/no question about a section and, for a yes, a quantity, then opens the dimensions
 * step. setListener and setSection must run before the view is built, since onViewCreated reads
 * the section and location. The OK and No handlers and the quantity watcher share okSelected and
 * quantityOpened, and between them they decide whether Next carries the shared click handler. Next
 * sends the quantity only after OK, then replaces this step with the dimensions step on the back
 * stack.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;

/**
 * Yes/no step. Choosing OK opens a quantity field that must hold text before Next works. Choosing
 * No enables Next directly.
 */
public class InspectionsQuantityFragment extends Fragment {

    private String TAG = InspectionsQuantityFragment.class.getSimpleName();

    @BindView(R.id.address) TextView address;
    @BindView(R.id.room_name) TextView roomName;
    @BindView(R.id.confirmation_text) TextView confirmationText;
    @BindView(R.id.ok_button) ImageView okButton;
    @BindView(R.id.no_button) ImageView noButton;
    @BindView(R.id.take_photo) ImageView takePhoto;
    @BindView(R.id.take_notes) ImageView takeNotes;
    @BindView(R.id.quantity_layout) LinearLayout quantityLayout;
    @BindView(R.id.quantity_text) TextView quantityText;
    @BindView(R.id.quantity) EditText quantity;
    @BindView(R.id.next_button) ImageView nextButton;

    /**
     * True after OK, false after No; it starts false, so no choice counts as made until a button
     * is pressed.
     */
    private boolean okSelected;
    /**
     * Whether the quantity row is shown; OK opens it and No closes it.
     */
    private boolean quantityOpened = false;

    private InspectionListener listener;
    private SectionDAO section;
    private int taskID;
    private String location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inspections_quanity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three buttons start at alpha 76 of 255, and Next starts without a click handler, so
        // nothing proceeds until OK or No is pressed.
        okButton.setImageAlpha(76);
        noButton.setImageAlpha(76);
        nextButton.setImageAlpha(76);
        address.setText(location);
        // section must already be set through setSection, as its location is read here.
        roomName.setText(section.getLocation().getLocation());

        setFonts();
        setListeners();
    }

    /**
     * The listener receives the quantity and is passed on to the dimensions step, so it must be
     * set before Next is pressed.
     */
    public void setListener(InspectionListener listener) {
        this.listener = listener;
    }

    /**
     * The section counted here, handed on to the dimensions step and the room.
     */
    public void setSection(SectionDAO section, int taskID, String location) {
        this.section = section;
        this.taskID = taskID;
        this.location = location;
    }

    private void setFonts() {
        Typeface helveticaNeue = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/HelveticaNeue.ttf");
        Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Roboto-Light.ttf");

        address.setTypeface(helveticaNeue);
        roomName.setTypeface(robotoLight);
        confirmationText.setTypeface(robotoLight);
        quantityText.setTypeface(robotoLight);
        quantity.setTypeface(robotoLight);
    }

    private void setListeners() {
        // Sends the quantity when OK was chosen, then leads to the dimensions step on the back
        // stack, passing the same listener and section along. executePendingTransactions applies it
        // at once.
        final View.OnClickListener nextClickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole text is parsed as an int, so "12" sends 12, while text such as "1.5"
                // makes parseInt throw NumberFormatException. After No, nothing is sent.
                if (okSelected) listener.sendQuantity(section, Integer.parseInt(quantity.getText().toString()));
                InspectionsDimensionsFragment fragment = new InspectionsDimensionsFragment();
                fragment.setListener(listener);
                // Section, task ID and location go on unchanged, so the dimensions step shows the
                // same address and room.
                fragment.setSection(section, taskID, location);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.checkout_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        };
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is opened only when it is closed; a repeat OK leaves it as it is.
                if (!quantityOpened) {
                    quantityOpened = true;
                    quantityLayout.setVisibility(View.VISIBLE);
                }

                // The first OK, or a switch from No, dims No and takes Next's handler away until
                // the quantity watcher sees text; a repeat OK skips this.
                if (!okSelected) {
                    noButton.setImageAlpha(76);
                    nextButton.setImageAlpha(76);
                    nextButton.setOnClickListener(null);
                }

                // For example, No enables Next, OK then disables it and shows the row, and typing
                // "4" enables it again, so Next sends 4.
                okButton.setImageAlpha(255);
                okSelected = true;
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing an open quantity row dims OK. Next is enabled either way, since no
                // quantity is needed.
                if (quantityOpened) {
                    okButton.setImageAlpha(76);
                    quantityOpened = false;
                    quantityLayout.setVisibility(View.GONE);
                }
                nextButton.setImageAlpha(255);
                nextButton.setOnClickListener(nextClickListener);

                noButton.setImageAlpha(255);
                // Clearing okSelected makes Next skip sending the quantity.
                okSelected = false;
            }
        });

        // Typing happens only in the row that OK opens; each edit sets Next from this field's own
        // text alone.
        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field dims Next and removes its handler; any other change enables it.
                if (charSequence.length() == 0) {
                    nextButton.setImageAlpha(76);
                    nextButton.setOnClickListener(null);
                } else {
                    nextButton.setImageAlpha(255);
                    nextButton.setOnClickListener(nextClickListener);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        takeNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

}
