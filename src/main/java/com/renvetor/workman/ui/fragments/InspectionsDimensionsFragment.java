/*
 * Collects a room's height, length and width for one section and moves on to the room step. The
 * caller sets the listener, and the section, task ID and location, before the view is built;
 * onViewCreated then shows the address and room name, sets fonts and wires the views. Three text
 * watchers share one rule: Next stays dimmed and inert until at least two of the three fields hold
 * text. Next reads the fields, sends the values through the listener and replaces this step with
 * the room step on the back stack.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;

public class InspectionsDimensionsFragment extends Fragment {

    private String TAG = InspectionsDimensionsFragment.class.getSimpleName();

    @BindView(R.id.address) TextView address;
    @BindView(R.id.info_button) ImageView infoButton;
    @BindView(R.id.room_name) TextView roomName;
    @BindView(R.id.take_photo) ImageView takePhoto;
    @BindView(R.id.take_notes) ImageView takeNotes;
    @BindView(R.id.dimensions_text) TextView dimensionsText;
    @BindView(R.id.height_text) TextView heightText;
    @BindView(R.id.height) EditText height;
    @BindView(R.id.length_text) TextView lengthText;
    @BindView(R.id.length) EditText length;
    @BindView(R.id.width_text) TextView widthText;
    @BindView(R.id.width) EditText width;
    @BindView(R.id.next_button) ImageView nextButton;

    /**
     * Values last read by Next; each stays 0 until Next is pressed, and an empty field reads as 0.
     */
    private double heightVal = 0;
    private double lengthVal = 0;
    private double widthVal = 0;

    private InspectionListener listener;
    private SectionDAO section;
    /**
     * taskID and location are handed on to the room step; location also fills the address line.
     */
    private int taskID;
    private String location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inspections_dimensions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Next starts at alpha 76 of 255 with no click handler; only the watchers below give it
        // one.
        nextButton.setImageAlpha(76);
        address.setText(location);
        // section must already be set through setSection before the view is created, since its
        // location is read here.
        roomName.setText(section.getLocation().getLocation());
        setFonts();
        setListeners();
    }

    /**
     * The listener receives the dimensions and is passed on to the room step, so it must be set
     * before Next is pressed.
     */
    public void setListener(InspectionListener listener) {
        this.listener = listener;
    }

    /**
     * The section measured here, handed on to the room.
     */
    public void setSection(SectionDAO section, int taskID, String location) {
        this.section = section;
        this.taskID = taskID;
        this.location = location;
    }

    /** how many of the three fields hold text */
    private int filled() {
        // Counts fields by text length only, so "0" counts as filled; with height "3", length
        // empty and width "4" it returns 2.
        return (height.length() > 0 ? 1 : 0) + (length.length() > 0 ? 1 : 0) + (width.length() > 0 ? 1 : 0);
    }

    /** a field left empty counts 0 */
    private static double value(EditText field) {
        // Parses the whole text as a double, so "2.5" gives 2.5; text that is not a number, such
        // as ".", makes parseDouble throw NumberFormatException.
        return field.getText().length() > 0 ? Double.parseDouble(field.getText().toString()) : 0;
    }

    private void setFonts() {
        Typeface helveticaNeue = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/HelveticaNeue.ttf");
        Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Roboto-Light.ttf");

        address.setTypeface(helveticaNeue);
        roomName.setTypeface(robotoLight);
        dimensionsText.setTypeface(robotoLight);
        heightText.setTypeface(robotoLight);
        height.setTypeface(robotoLight);
        lengthText.setTypeface(robotoLight);
        length.setTypeface(robotoLight);
        widthText.setTypeface(robotoLight);
        width.setTypeface(robotoLight);
    }

    private void setListeners() {
        // All three watchers share this one action. It sends the room's dimensions, then swaps the
        // room step into checkout_container on the back stack, so Back returns here, and it passes
        // the same listener and section along.
        final View.OnClickListener nextClickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field is read at click time, not as it is typed, so the latest text is what
                // gets sent.
                heightVal = value(height);
                lengthVal = value(length);
                widthVal = value(width);
                // The casts drop the fraction, so 2.9 is sent as 2, and the arguments go in the
                // order height, width, length, not the height, length, width order of the fields.
                listener.sendRoomDimensions(section, (int) heightVal, (int) widthVal, (int) lengthVal);
                InspectionsRoomFragment fragment = new InspectionsRoomFragment();
                fragment.setListener(listener);
                // Unlike the quantity step, the room step takes section, task ID and location
                // through separate setters.
                fragment.setSection(section);
                fragment.setTaskID(taskID);
                fragment.setLocation(location);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.checkout_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                // executePendingTransactions applies the replace at once instead of on a later
                // pass of the main loop.
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        };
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

        height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A change that leaves fewer than two fields with text dims Next and removes its
                // handler. Otherwise two fields hold text and Next is enabled; typing into height
                // while width holds "3" enables it.
                if (filled() < 2) {
                    nextButton.setImageAlpha(76);
                    nextButton.setOnClickListener(null);
                } else if (length.getText().toString().length() > 0 || width.getText().toString().length() > 0) {
                    nextButton.setImageAlpha(255);
                    nextButton.setOnClickListener(nextClickListener);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the height watcher: once filled() is 2 or more, height or width
                // must hold text, so this branch enables Next for every such change.
                if (filled() < 2) {
                    nextButton.setImageAlpha(76);
                    nextButton.setOnClickListener(null);
                } else if (height.getText().toString().length() > 0 || width.getText().toString().length() > 0) {
                    nextButton.setImageAlpha(255);
                    nextButton.setOnClickListener(nextClickListener);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the other two watchers for width; an edit that keeps two or more fields
                // filled re-attaches the same shared handler, which setOnClickListener simply
                // replaces.
                if (filled() < 2) {
                    nextButton.setImageAlpha(76);
                    nextButton.setOnClickListener(null);
                } else if (length.getText().toString().length() > 0 || height.getText().toString().length() > 0) {
                    nextButton.setImageAlpha(255);
                    nextButton.setOnClickListener(nextClickListener);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
