/*
 * Drives an inspection as a walk over task's sections. current is the index of the section shown,
 * and review tells whether a section opens for answers or as a summary. Answers go out as one
 * presenter call per input method. pending counts the calls not yet acknowledged, and
 * inspectionDataSent moves on when it reaches zero. quantity and roomSizes travel from
 * sendQuantity through quantitySent to sendRoomDimensions, which clears them. The photo type and
 * id wait between setTakePhotosDialog and uploadPhoto, and tasksCreated waits between openAdam and
 * taskListInspectionReceived.
 */
package com.renvetor.workman.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.InspectionTasksAdapter;
import com.renvetor.workman.api.InputMethodDAO;
import com.renvetor.workman.api.RoomSizeDAO;
import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.api.SubSectionDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.TaskInspectionDAO;
import com.renvetor.workman.di.components.DaggerInspectionsComponent;
import com.renvetor.workman.di.modules.InspectionsModule;
import com.renvetor.workman.presenter.InspectionsPresenter;
import com.renvetor.workman.presenter.contract.InspectionsContract;
import com.renvetor.workman.ui.fragments.DialogTakePhotos;
import com.renvetor.workman.ui.fragments.InspectionsRoomFragment;
import com.renvetor.workman.ui.fragments.InspectionsRoomSummaryFragment;
import com.renvetor.workman.ui.fragments.InspectionsSummaryFragment;
import com.renvetor.workman.utils.ObjectStorage;
import com.renvetor.workman.utils.listeners.InspectionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Hosts one inspection in checkout_container: its summary, the section list, each section's room
 * (reached from the list, or through the quantity and dimensions steps) and the room summaries.
 * Completing a room sends its answers; after the last room the inspection is read again and each
 * room's summary shows the answers the server keeps; Next on the last one checks the inspection
 * out. A closed inspection (EXTRA_REVIEW) shows only the summaries.
 */
public class InspectionActivity extends AppCompatActivity implements InspectionsContract.View, InspectionListener {
    public static final String EXTRA_TASK = "extra_task";
    public static final String EXTRA_TIMEZONE = "extra_timezone";
    public static final String EXTRA_REVIEW = "extra_review";
    /**
     * Request code matched in onActivityResult; any other code, or a result other than RESULT_OK,
     * is ignored.
     */
    static final int OPEN_ADAM = 7;

    /**
     * Gives ObjectStorage the key and secret used for photo uploads.
     */
    @Inject @Named("workman_works.app_preferences") SharedPreferences preferences;
    @Inject InspectionsPresenter presenter;

    private TaskDAO task;
    /**
     * Set once from EXTRA_REVIEW and never changed, unlike review, which also turns true once the
     * inspection has been read again.
     */
    private boolean closed;
    /** whether the rooms are shown read only */
    private boolean review;
    /**
     * At -1 nothing is shown yet, so the next openNextSection opens index 0; inspectionReceived
     * sets -1 again to walk the summaries from the start.
     */
    private int current = -1;
    /** answers of the current room sent and not yet acknowledged */
    private int pending;
    /**
     * Held from sendQuantity until sendRoomDimensions sends it and resets it to 0.
     */
    private int quantity;
    private ArrayList<RoomSizeDAO> roomSizes = new ArrayList<>();
    private String photoType;
    private int photoID;
    private RecyclerView tasksCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        DaggerInspectionsComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .inspectionsModule(new InspectionsModule(this))
                .build().inject(this);

        task = getIntent().getParcelableExtra(EXTRA_TASK);
        closed = getIntent().getBooleanExtra(EXTRA_REVIEW, false);
        // A closed inspection starts in review, so its sections open as summaries from the first.
        review = closed;

        InspectionsSummaryFragment summary = new InspectionsSummaryFragment();
        summary.setListener(this);
        summary.setInspection(task);
        summary.setTimezone(getIntent().getStringExtra(EXTRA_TIMEZONE));
        // The summary is added with no back stack entry, so it stays underneath the section
        // fragments that replace it.
        getSupportFragmentManager().beginTransaction().add(R.id.checkout_container, summary).commit();
    }

    /**
     * The next room; after the last one the inspection read again for its room summaries, and
     * after the last summary the check-out (none for a closed inspection).
     */
    @Override
    public void openNextSection() {
        // With three sections, calls made while current is -1, 0 and 1 show sections 0, 1 and 2;
        // the fourth call falls through to the branches below.
        if (current + 1 < task.getSections().size()) {
            showSection(task.getSections().get(++current));
        } else if (!review) {
            // The first pass is done: the fresh copy arrives in inspectionReceived, which switches
            // to review.
            presenter.getInspection(task.getWorkID(), task.getTaskID());
        } else if (closed) {
            // A closed inspection skips both check-outs and goes straight to the main screen.
            inspectionAppointmentCheckedOut();
        } else {
            // Summaries of an open inspection done: inspectionCheckedOut follows and checks out
            // the appointment.
            presenter.checkOutInspection(task.getTaskID(), "CLOSED");
        }
    }

    private void showSection(SectionDAO section) {
        Fragment fragment;
        if (review) {
            InspectionsRoomSummaryFragment summary = new InspectionsRoomSummaryFragment();
            summary.setListener(this);
            summary.setSection(section);
            summary.setLocation(task.getBuildingLocation());
            fragment = summary;
        } else {
            InspectionsRoomFragment room = new InspectionsRoomFragment();
            room.setListener(this);
            room.setSection(section);
            room.setTaskID(task.getTaskID());
            room.setLocation(task.getBuildingLocation());
            fragment = room;
        }
        // Each section goes on the back stack, so Back shows the previous fragment, but nothing
        // here moves current back.
        getSupportFragmentManager().beginTransaction().replace(R.id.checkout_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Sends every answer of the current room: its section's and its sub-sections'.
     */
    @Override
    public void completeSection() {
        // Reads current, so it must follow showSection or sendRoomDimensions for the same section.
        SectionDAO section = task.getSections().get(current);
        pending = 0;
        sendAnswers(section, "section", section.getSectionID(), section.getInputMethods(), null);
        for (SubSectionDAO subSection : section.getSubSections()) {
            sendAnswers(section, "sub_section", subSection.getSubSectionID(), subSection.getInputMethods(), subSection);
        }
        // A room with nothing to send, e.g. only input methods of unknown types, moves on at once,
        // since no acknowledgment will come.
        if (pending == 0) openNextSection();
    }

    private void sendAnswers(SectionDAO section, String entity, int entityID, ArrayList<InputMethodDAO> inputs, SubSectionDAO subSection) {
        // A section or sub-section without input methods adds nothing to pending.
        if (inputs == null) return;
        int taskInspectionID = section.getTaskInspectionID();
        for (InputMethodDAO input : inputs) {
            // Counted before the switch and taken back in default, so only condition, confirmation
            // and dimensions wait for an acknowledgment.
            pending++;
            int id = input.getInputMethodID();
            switch (input.getType()) {
                case "condition":
                    // Good wins over action, and neither gives escalate; e.g. isGood false with
                    // isAction true sends action.
                    String condition = input.isGood() ? "good" : input.isAction() ? "action" : "escalate";
                    presenter.sendInspectionCondition(id, task.getProjectID(), entity, entityID, condition, taskInspectionID);
                    break;
                case "confirmation":
                    // The quantity goes as its decimal string, e.g. 3 as "3".
                    presenter.sendInspectionConfirmation(id, task.getProjectID(), entity, entityID, String.valueOf(input.getQuantity()), taskInspectionID);
                    break;
                case "dimensions":
                    // an object's size goes with the object, a room's with its input method
                    if (subSection != null && subSection.getObject() != null) {
                        // The size order differs: length, width, height for the object, but
                        // height, width, length for the room.
                        presenter.sendInspectionObjectDimensions(input.getLength(), input.getWidth(), input.getHeight(),
                                subSection.getObject().getObjectID(), id, taskInspectionID);
                    } else {
                        presenter.sendInspectionDimensions(id, task.getProjectID(), entity, entityID,
                                input.getHeight(), input.getWidth(), input.getLength(), taskInspectionID);
                    }
                    break;
                default:
                    pending--;
            }
        }
    }

    @Override
    public void inspectionDataSent() {
        // Only the acknowledgment that brings pending from 1 to 0 opens the next section; any that
        // arrive at 0 are ignored.
        if (pending > 0 && --pending == 0) openNextSection();
    }

    @Override
    public void inspectionReceived(TaskDAO inspection) {
        // The fresh copy replaces task, so the summaries show the server's answers and later calls
        // use its ids.
        task = inspection;
        review = true;
        current = -1;
        openNextSection();
    }

    @Override
    public void sendQuantity(SectionDAO section, int quantity) {
        this.quantity = quantity;
        // The id of the section's confirmation input method goes along, or 0 if the section has
        // none.
        presenter.sendQuantity(section.getRoom().getRoomID(), quantity, section.getTaskInspectionID(),
                inputMethodID(section, "confirmation"));
    }

    @Override
    public void quantitySent(ArrayList<RoomSizeDAO> roomSizes) {
        // Replaces any earlier sizes; only the first one's id is sent with the dimensions.
        this.roomSizes = roomSizes;
    }

    /**
     * The room measured is the room then shown, so it becomes the current one.
     */
    @Override
    public void sendRoomDimensions(SectionDAO section, int height, int width, int length) {
        current = task.getSections().indexOf(section);
        // Without an earlier quantitySent, the room size id sent is 0.
        presenter.sendInspectionSectionDimensions(height, width, length, section.getRoom().getRoomID(),
                roomSizes.isEmpty() ? 0 : roomSizes.get(0).getId(), quantity, section.getTaskInspectionID(),
                inputMethodID(section, "dimensions"));
        // Cleared so the next room does not reuse this room's quantity or sizes.
        quantity = 0;
        roomSizes = new ArrayList<>();
    }

    /** the id of the section's input method of this type, 0 without one */
    private static int inputMethodID(SectionDAO section, String type) {
        if (section.getInputMethods() != null) {
            for (InputMethodDAO input : section.getInputMethods()) {
                // The first input method of the type wins.
                if (input.getType().equals(type)) return input.getInputMethodID();
            }
        }
        return 0;
    }

    @Override
    public void setTakePhotosDialog(DialogTakePhotos dialog, String type, int id) {
        // Held until uploadPhoto; opening another dialog overwrites them.
        photoType = type;
        photoID = id;
    }

    /**
     * Puts the photo in object storage under the task's path, then registers it for the section
     * or sub-section it shows.
     */
    @Override
    public void uploadPhoto(final File photo) {
        // Copied now, because the callback runs later and a dialog opened meanwhile would change
        // the fields.
        final String type = photoType;
        final String id = String.valueOf(photoID);
        ObjectStorage.upload(preferences, task.getTaskImagePath(), Collections.singletonList(photo),
                Collections.singletonList(photo.getName()), new ObjectStorage.UploadListener() {
            @Override
            public void uploaded() {
                // The server gets the object's full key, e.g. task path p and photo a.jpg give
                // p/a.jpg.
                presenter.uploadInspectionPhotos(task.getTaskImagePath() + "/" + photo.getName(), photo.getName(), id, type);
            }

            @Override
            public void uploadFailed(String message) {
                showAlertDialog(getString(R.string.photo_error));
            }
        });
    }

    @Override
    public void photoUploaded() {
        Toast.makeText(this, R.string.photo_uploaded, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the chat about a follow-up task for the row; its tasks are listed under the row when
     * the chat returns.
     */
    @Override
    public void openAdam(int templateID, int sectionID, int subSectionID, RecyclerView tasksCreated) {
        // Kept for taskListInspectionReceived; a second openAdam before the chat returns makes the
        // list go under the newer row.
        this.tasksCreated = tasksCreated;
        presenter.startInspectionTask(task.getBuildingUnitID(), templateID, task.getTaskID(), sectionID, subSectionID, task.getProjectID());
    }

    @Override
    public void inspectionTaskStarted() {
        // The chat opens only once the presenter reports the task started.
        startActivityForResult(new Intent(this, AdamDialogActivity.class), OPEN_ADAM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_ADAM && resultCode == RESULT_OK) {
            // Missing extras read as 0; a sub-section id of 0 asks for the section's tasks alone.
            int taskID = data.getIntExtra("extra_task_id", 0);
            int sectionID = data.getIntExtra("extra_section_id", 0);
            int subSectionID = data.getIntExtra("extra_sub_section_id", 0);
            if (subSectionID == 0) presenter.getTaskListInspection(taskID, sectionID);
            else presenter.getTaskListInspection(taskID, sectionID, subSectionID);
        }
    }

    @Override
    public void taskListInspectionReceived(ArrayList<TaskInspectionDAO> tasks) {
        // Replaces whatever adapter the row's list had.
        tasksCreated.setAdapter(new InspectionTasksAdapter(this, tasks));
    }

    @Override
    public void inspectionCheckedOut() {
        // The appointment is checked out only after the inspection itself has been.
        presenter.checkOutInspectionAppointment(task.getAppointmentID());
    }

    @Override
    public void inspectionAppointmentCheckedOut() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clears the task stack, so Back from the main screen does not return into this
        // inspection.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showAlertDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // A null message falls back to the general error text.
        showAlertDialog(message != null ? message : getString(R.string.error));
    }
}
