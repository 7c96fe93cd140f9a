/*
 * Shows one room of an inspection as a list of rows, one per group of input methods, and lets the
 * inspector attach photos and notes or finish the room. The host must call setSection,
 * setListener, setLocation and setTaskID before the view is created, because onViewCreated reads
 * them to fill the header and to build the RoomObjectsAdapter from getInputMethods. Next completes
 * the section through the listener only when the adapter reports every row complete, and otherwise
 * shows an error through it. Rows call back through ObjectListener, and their photo and note
 * requests open the same dialogs as the header buttons, carrying the row's own type and id.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.RoomObjectsAdapter;
import com.renvetor.workman.api.CustomInputMethod;
import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.api.SubSectionDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;
import com.renvetor.workman.utils.listeners.ObjectListener;

import java.util.ArrayList;

/**
 * The adapter receives this fragment as its ObjectListener, so dialogs opened from a row are shown
 * through this fragment's manager.
 */
public class InspectionsRoomFragment extends Fragment implements ObjectListener{
    private String TAG = "InspectionsRoomFragment";

    @BindView(R.id.address) TextView address;
    @BindView(R.id.info_button) ImageView infoButton;
    @BindView(R.id.room_name) TextView roomName;
    @BindView(R.id.take_photo) ImageView takePhoto;
    @BindView(R.id.take_notes) ImageView takeNotes;
    @BindView(R.id.room_object_list) RecyclerView roomObjectList;
    @BindView(R.id.next_button) ImageView nextButton;
    /**
     * Required before onViewCreated: the header, the rows and both header buttons dereference it.
     */
    private SectionDAO section;
    /**
     * Stays 0 unless setTaskID runs; it is the fourth argument of the section row and goes to the
     * section's notes dialog.
     */
    private int taskID;

    private RoomObjectsAdapter adapter;
    private InspectionListener listener;

    /**
     * Building address for the header and for the photo dialog.
     */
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

        address.setText(location);
        roomName.setText(section.getLocation().getLocation());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        roomObjectList.setLayoutManager(mLayoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // A changed row keeps its holder, so the task list a row hands to openAdam stays that row's.
        animator.setSupportsChangeAnimations(false);
        roomObjectList.setItemAnimator(animator);

        // The listener is handed over at this point, so setListener must have run already; a later
        // call does not reach the adapter.
        adapter = new RoomObjectsAdapter(getActivity(), this, listener, getInputMethods());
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

    public void setTaskID(int taskID){ this.taskID = taskID; }

    public void setLocation(String location){
        this.location = location;
    }

    /**
     * Builds the rows in order: first the section's own input methods, typed "section" with the
     * task id as fourth argument, then one "sub_section" row per sub-section with the section id
     * in that place. A null or empty input-method list adds no row, so a section with two input
     * methods and three sub-sections, one of them without any, gives three rows.
     */
    private ArrayList<CustomInputMethod> getInputMethods(){
        ArrayList<CustomInputMethod> inputMethods = new ArrayList<>();

        if(section.getInputMethods() != null && section.getInputMethods().size() > 0)
            inputMethods.add(new CustomInputMethod("",
                    "section",
                    section.getSectionID(),
                    taskID,
                    section.getTemplate().getTemplateID(),
                    section.getInputMethods()));

        // getSubSections must not return null; an empty list adds nothing after the section row.
        for (SubSectionDAO subSection : section.getSubSections()){
            if(subSection.getInputMethods() != null &&
                   subSection.getInputMethods().size() > 0){
               // Later checks override earlier ones, so the title is the task's scope name if
               // there is a task, else the object name, else the free text, else an empty string.
               String inputMethodTitle = subSection.getFreeText() != null ? subSection.getFreeText() : "";

                if(subSection.getObject() != null)
                    inputMethodTitle = subSection.getObject().getObject();

                if(subSection.getTask() != null)
                    inputMethodTitle = subSection.getTask().getScopeName();

               inputMethods.add(new CustomInputMethod(inputMethodTitle,
                       "sub_section",
                       subSection.getSubSectionID(),
                       section.getSectionID(),
                       section.getTemplate().getTemplateID(),
                       subSection.getInputMethods()));
            }
        }

        return inputMethods;
    }

    private void setFonts(){
        Typeface mainFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        Typeface roomFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        address.setTypeface(mainFont);
        roomName.setTypeface(roomFont);
    }

    private void setListeners(){
        View.OnClickListener nextButtonListener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The adapter alone decides completion; the listener must be set or the tap
                // throws.
                if (adapter.allAreCompleted()){
                    listener.completeSection();
                }else{
                    listener.showAlertDialog(getResources().getString(R.string.inspection_completion_error));
                }
            }
        };

        nextButton.setOnClickListener(nextButtonListener);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header button always targets the whole section, never a single row.
                takePhoto("section", section.getSectionID());
            }
        });

        takeNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeNote();
            }
        });
    }

    /**
     * Notes for the whole section use the stored task id; the overload below takes the task id
     * from the row instead.
     */
    private void takeNote() {
        FragmentManager fm = getFragmentManager();
        DialogNotes dialogNotes = DialogNotes.newInstance("section", section.getSectionID(), taskID);
        dialogNotes.show(fm, "fragment_note");
    }

    /**
     * The listener receives the dialog, its type and id before show(), so it already holds them
     * when the dialog opens.
     */
    private void takePhoto(String type, int id){
        FragmentManager fm = getFragmentManager();
        // The dialog is given the address, the room name and the listener.
        DialogTakePhotos dialogTakePhotos = DialogTakePhotos.newInstance(location, section.getLocation().getLocation(), listener);
        listener.setTakePhotosDialog(dialogTakePhotos, type, id);
        dialogTakePhotos.show(fm, "fragment_take_photos");
    }

    /**
     * Hands the row's status layout, its title view and the type to the action-required dialog.
     */
    @Override
    public void selectActionRequired(LinearLayout status, TextView statusTitle, String type, int detailID) {
        FragmentManager fm = getFragmentManager();
        DialogActionRequired actionRequiredFragment = DialogActionRequired.newInstance(status, statusTitle, type);
        actionRequiredFragment.show(fm, "fragment_action");
    }

    /**
     * Row requests go through takePhoto so the listener is given the dialog before it shows.
     */
    @Override
    public void takePhotos(String type, int ID) {
        takePhoto(type, ID);
    }

    @Override
    public void takeNote(String type, int ID, int taskID) {
        FragmentManager fm = getFragmentManager();
        DialogNotes dialogNotes = DialogNotes.newInstance(type, ID, taskID);
        dialogNotes.show(fm, "fragment_note");
    }
}
