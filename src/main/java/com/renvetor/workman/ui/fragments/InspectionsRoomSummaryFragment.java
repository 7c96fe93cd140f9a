package com.renvetor.workman.ui.fragments;

import android.content.Intent;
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
import com.renvetor.workman.adapter.RoomObjectsAdapter;
import com.renvetor.workman.ui.MainActivity;
import com.renvetor.workman.utils.listeners.InspectionListener;

/**
 * Read-only room summary. It reuses fragment_inspections_room and builds RoomObjectsAdapter from
 * the activity alone, without the listener or input methods the editable room screen supplies.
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

    private InspectionListener listener;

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
        // The layout manager must be set before the RecyclerView can lay out any adapter rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        roomObjectList.setLayoutManager(mLayoutManager);
        roomObjectList.setItemAnimator(new DefaultItemAnimator());
        RoomObjectsAdapter adapter = new RoomObjectsAdapter(getActivity());
        roomObjectList.setAdapter(adapter);

        setFonts();
        setListeners();
    }

    public void setListener(InspectionListener listener){
        this.listener = listener;
    }

    /**
     * Uses the same fonts as the editable room screen, so both uses of the shared layout look
     * alike.
     */
    private void setFonts(){
        Typeface mainFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        Typeface roomFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        address.setTypeface(mainFont);
        roomName.setTypeface(roomFont);
    }

    private void setListeners(){
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task
                // and starts MainActivity as its new root, so Back cannot return to the inspection
                // screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
