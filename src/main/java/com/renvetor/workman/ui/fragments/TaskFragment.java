/*
 * Shows one task of an appointment and drives its check-in, check-out, no-access and call actions.
 * The host sets the task, the task list and a SuggestedMaterialsListener. onViewCreated fills the
 * views from them and picks which buttons appear by task status. Most actions go back to the
 * listener with the task's IDs. Check-out instead starts CheckOutActivity directly, and a QR-coded
 * check-in first runs a ZXing scan whose result arrives in onActivityResult. The status string
 * decides both the buttons shown and what the main button does, so the two switches must stay in
 * step.
 */
package com.renvetor.workman.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.renvetor.workman.R;
import com.renvetor.workman.adapter.TaskImagesAdapter;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.ui.CheckOutActivity;
import com.renvetor.workman.utils.listeners.SuggestedMaterialsListener;

import java.util.ArrayList;

public class TaskFragment extends Fragment {
    private SuggestedMaterialsListener listener;
    /**
     * Every task shown together: their titles make up the title text, and the whole list goes to
     * the check-out screen.
     */
    private ArrayList<TaskDAO> tasks;
    private TaskDAO task;
    private final String TAG = "TaskFragment";

    @BindView(R.id.task_images) ViewPager taskImages;
    @BindView(R.id.check_in_button) TextView checkButton;
    @BindView(R.id.no_access_button) TextView noAccessButton;
    @BindView(R.id.task_price) TextView taskPrice;
    @BindView(R.id.task_status) TextView taskStatus;
    @BindView(R.id.task_description) TextView taskDescription;
    @BindView(R.id.task_title) TextView taskTitle;
    @BindView(R.id.call_button) ImageButton callButton;
    @BindView(R.id.suggested_materials_button) TextView suggestedMaterialsButton;

    public void setListener(SuggestedMaterialsListener listener) {
        this.listener = listener;
    }

    /**
     * task, tasks and listener must all be set before the view is created, because onViewCreated
     * reads task and tasks straight away. task and tasks are kept across a recreation.
     */
    public void setTask(TaskDAO task) {
        this.task = task;
    }

    public void setTasks(ArrayList<TaskDAO> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates this fragment without the setters, so task and tasks come back
        // from the saved state.
        if (savedInstanceState != null) {
            // Uses the same keys that onSaveInstanceState writes; changing a key means changing it
            // in both places.
            task = savedInstanceState.getParcelable("task");
            tasks = savedInstanceState.getParcelableArrayList("tasks");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable and putParcelableArrayList require TaskDAO to implement Parcelable.
        outState.putParcelable("task", task);
        outState.putParcelableArrayList("tasks", tasks);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pager gets an adapter only when there is at least one preview; with none it has no
        // adapter.
        if (task.getPreviews() != null && task.getPreviews().size() > 0) {
            TaskImagesAdapter adapter = new TaskImagesAdapter(getContext(), task.getPreviews());
            taskImages.setAdapter(adapter);
        }

        taskStatus.setText(task.getTaskStatus());
        taskPrice.setText(getResources().getString(R.string.money_sign) + task.getCostPerUnit());

        // Every title gets a trailing newline, the last one included, so tasks titled Paint and
        // Tile give Paint, newline, Tile, newline. An empty list leaves the title blank.
        String taskTitleString = "";
        for (TaskDAO tsk : tasks) {
            taskTitleString += tsk.getTitle() + "\n";
        }
        taskTitle.setText(taskTitleString);

        setFonts();
        setListeners();

        // WIP shows only the main button, labelled check-out. CLOSED hides both buttons. Any other
        // status shows check-in plus no access. Switching on a String throws if the status is
        // null.
        switch (task.getTaskStatus()) {
            case "WIP":
                checkButton.setText(getResources().getString(R.string.check_out));
                noAccessButton.setVisibility(View.GONE);
                checkButton.setVisibility(View.VISIBLE);
                break;
            case "CLOSED":
                noAccessButton.setVisibility(View.GONE);
                checkButton.setVisibility(View.GONE);
                break;
            default:
                checkButton.setText(getResources().getString(R.string.check_in));
                noAccessButton.setVisibility(View.VISIBLE);
                checkButton.setVisibility(View.VISIBLE);
        }
    }

    private void setFonts() {
        Typeface helvetica = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        Typeface robotoLightItalic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-LightItalic.ttf");
        checkButton.setTypeface(helvetica);
        noAccessButton.setTypeface(helvetica);

        taskTitle.setTypeface(robotoLight);
        taskDescription.setTypeface(robotoLightItalic);
   }

    private void setListeners() {
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the status at tap time. CLOSED cannot arrive here because the button is
                // GONE, so only WIP versus any other status matters.
                switch (task.getTaskStatus()) {
                    case "WIP":
                        Intent intent = new Intent(getActivity(), CheckOutActivity.class);
                        intent.putParcelableArrayListExtra("extra_tasks", tasks);
                        // NEW_TASK together with CLEAR_TASK replaces the whole activity stack with
                        // CheckOutActivity, so going back from check-out does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                        break;
                    default:
                        if (task.isQRCode()) {
                            // forSupportFragment routes the scan result to this fragment's
                            // onActivityResult; checkIn runs only if the scanned code matches.
                            IntentIntegrator.forSupportFragment(TaskFragment.this).initiateScan();
                        } else {
                            checkIn();
                        }
                }
            }
        });

        noAccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's positive button reports no access to the listener, and it
                // sends the appointment ID.
                final AlertDialog noAccessDialog = new AlertDialog.Builder(getActivity()).create();
                noAccessDialog.setTitle(getResources().getString(R.string.no_access));
                noAccessDialog.setMessage(getResources().getString(R.string.no_access_message));

                noAccessDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.noAccess(task.getAppointmentID());
                                noAccessDialog.dismiss();
                            }
                        });

                noAccessDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                noAccessDialog.dismiss();
                            }
                        });
                noAccessDialog.show();
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallInfo();
            }
        });

        suggestedMaterialsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the task ID is sent; the host opens the materials screen for it.
                listener.openSuggestedMaterialsFragment(task.getTaskID());
            }
        });
    }

    public void getCallInfo() {
        // Uses the building unit ID, the same value a QR scan is checked against.
        listener.tenantInformation(task.getBuildingUnitID());
    }

    private void checkIn() {
        // Reached from the check button for tasks without a QR code, and after a scan that
        // matches.
        listener.checkIn(task.getAppointmentID(), task.getTaskID(), task.getTaskStatus());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null for request codes that IntentIntegrator did not start, and those fall
        // through to the default handling at the end.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // Handle scan result
            if (scanResult.getContents() == null) {
                Log.i(TAG, "Cancelled");
            } else {
                Log.i(TAG, "Scanned: " + scanResult.getContents());
                // A scan that is not a whole number, such as A12, keeps -1 after the ignored parse
                // error. A scan of 305 checks in only when the building unit ID is 305.
                int scannedVal = -1;
                try {
                    scannedVal = Integer.parseInt(scanResult.getContents());
                } catch (Exception e) { }
                Log.i(TAG, "scanned val = " + scannedVal);
                Log.i(TAG, "unit id = " + task.getBuildingUnitID());
                if (scannedVal == task.getBuildingUnitID()) {
                    checkIn();
                } else {
                    Log.i(TAG, "incorrect code");
                    // A wrong or unparseable code is reported through the listener, and no
                    // check-in is sent.
                    listener.showErrorMessage(getResources().getString(R.string.invalid_qr_code));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
