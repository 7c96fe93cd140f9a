/*
 * Read-only counterpart of the room screen, filled from the section, address and listener that the
 * host sets before the view is created. onViewCreated writes the header, builds the review rows
 * from getReviewInputMethods into RoomObjectsReviewAdapter, and then sets the fonts and the Next
 * handler. Rows cannot call back, because the adapter is given no listener.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.RoomObjectsReviewAdapter;
import com.renvetor.workman.api.ReviewInputMethod;
import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.api.SubSectionDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;

import java.util.ArrayList;

/**
 * Read-only room summary. It reuses fragment_inspections_room and shows the answers the server
 * keeps for the section and its sub-sections with RoomObjectsReviewAdapter. Next moves on through
 * the listener.
 */
public class InspectionsRoomSummaryFragment extends Fragment{
    private String TAG = "InspectionsRoomSummaryFragment";

    @BindView(R.id.address) TextView address;
    @BindView(R.id.info_button) ImageView infoButton;
    @BindView(R.id.room_name) TextView roomName;
    @BindView(R.id.take_photo) ImageView takePhoto;
    @BindView(R.id.take_notes) ImageView takeNotes;
    @BindView(R.id.room_object_list) RecyclerView roomObjectList;
    @BindView(R.id.next_button) ImageView nextButton;

    /**
     * Used only by the Next handler, so a null listener surfaces on the first tap, not at
     * creation.
     */
    private InspectionListener listener;
    /**
     * Must be set before onViewCreated, which reads its location name and its rows.
     */
    private SectionDAO section;
    private String location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainLayout = inflater.inflate(R.layout.fragment_inspections_room, container, false);
        ButterKnife.bind(this, mainLayout);
        return mainLayout;
    }

    //calling the setup of RecyclerView and his adapter
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        roomObjectList.setLayoutManager(mLayoutManager);
        roomObjectList.setItemAnimator(new DefaultItemAnimator());
        address.setText(location);
        // The room title comes from the section's location, while the address comes from the host.
        roomName.setText(section.getLocation().getLocation());
        // The rows are built here, each time the view is created, from the section as it is at
        // that moment.
        RoomObjectsReviewAdapter adapter = new RoomObjectsReviewAdapter(getActivity(), getReviewInputMethods());
        roomObjectList.setAdapter(adapter);

        setFonts();
        setListeners();
    }

    public void setListener(InspectionListener listener){
        this.listener = listener;
    }

    public void setSection(SectionDAO section){
        this.section = section;
    }

    public void setLocation(String location){
        this.location = location;
    }

    /**
     * The rows of the room screen: the section's own input methods with the room's size, then each
     * sub-section's with its object's size, titled as there.
     */
    private ArrayList<ReviewInputMethod> getReviewInputMethods(){
        ArrayList<ReviewInputMethod> reviewInputMethods = new ArrayList<>();
        // The section row has an empty title and carries the room size.
        if(section.getInputMethods() != null && section.getInputMethods().size() > 0)
            reviewInputMethods.add(new ReviewInputMethod("", section.getInputMethods(), section.getRoomSize()));

        // Sub-sections whose input methods are null or empty are left out; getSubSections must not
        // be null.
        for (SubSectionDAO subSection : section.getSubSections()){
            if(subSection.getInputMethods() != null && subSection.getInputMethods().size() > 0){
                // Each later check wins: a sub-section with a task is titled by its scope name
                // even when it also has an object or free text, and with none of the three the
                // title is empty.
                String title = subSection.getFreeText() != null ? subSection.getFreeText() : "";
                if(subSection.getObject() != null)
                    title = subSection.getObject().getObject();
                if(subSection.getTask() != null)
                    title = subSection.getTask().getScopeName();
                // Each sub-section row carries its object's size, not the room's.
                reviewInputMethods.add(new ReviewInputMethod(title, subSection.getInputMethods(), subSection.getObjectSize()));
            }
        }
        return reviewInputMethods;
    }

    private void setFonts(){
        // The address uses one face and the room title the lighter one, as on the editable room
        // screen.
        Typeface mainFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        Typeface roomFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        address.setTypeface(mainFont);
        roomName.setTypeface(roomFont);
    }

    private void setListeners(){
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener shows the next room, or after the last one signs the inspection
                // off and returns to the main screen.
                listener.openNextSection();
            }
        });
    }
}
