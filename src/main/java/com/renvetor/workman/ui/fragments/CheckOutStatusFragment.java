/*
 * Shows one task's picture, location, title and current status, and lets the user choose one of
 * four new statuses before continuing. setTask must be called before the view is created, because
 * onViewCreated reads the task at once; the listener is needed only when the next button is
 * tapped. A click on any status records its text in statusSelected, highlights that circle, greys
 * the other three and enables the next button. The next button then hands the latest choice to the
 * listener's updateTaskStatus. A previous status of the task is restored by simulating a click on
 * its view, which also enables next.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.CheckOutListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckOutStatusFragment extends Fragment {
    private String TAG = CheckOutStatusFragment.class.getSimpleName();
    @BindView(R.id.next_button)
    ImageView nextButton;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.status_closed)
    TextView statusClosed;
    @BindView(R.id.status_pending)
    TextView statusPending;
    @BindView(R.id.status_material_needed)
    TextView statusMaterialNeeded;
    @BindView(R.id.status_escalate)
    TextView statusEscalate;
    private CheckOutListener listener;
    private TaskDAO task;
    /**
     * Stays null until a status view is clicked. Next gets no click handler before then, so
     * updateTaskStatus only receives "CLOSED", "ESCALATED", "PENDING" or "MATERIAL NEEDED".
     */
    private String statusSelected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_check_out_status, container, false);
        // Fills every @BindView field from rootView. Those fields are null before this call.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An alpha of 76 out of 255 leaves the button at about 30% opacity, marking it inactive
        // until allowNext raises it to 255.
        nextButton.setImageAlpha(76);

        setFonts();

        // The first preview's link is loaded, cropped to fill the circle, with deafult_image shown
        // while it loads. With no previews, deafult_image is shown on its own.
        if (task.getPreviews().size() > 0) {
            Picasso.with(getContext()).load(task.getPreviews().get(0).getPublicLink()).fit().centerCrop()
                    .placeholder(getResources().getDrawable(R.drawable.deafult_image)).into(image);
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.deafult_image));
        }
        address.setText(task.getBuildingLocation());
        details.setText(task.getTitle());
        status.setText(task.getTaskStatus());

        // This must come before the switch below. performClick only runs a listener that is
        // already attached, so without this order the previous status would not be highlighted and
        // next would stay disabled.
        setListeners();

        // Preselect the status the task had before
        if (task.getPreviousStatus()!=null)
            switch (task.getPreviousStatus()){
                // "CLOSED" has no case here. A previous status of CLOSED, or any other text,
                // leaves nothing selected and next dimmed.
                case "MATERIAL NEEDED":
                    statusMaterialNeeded.performClick();
                    break;
                case "ESCALATED":
                    statusEscalate.performClick();
                    break;
                case "PENDING":
                    statusPending.performClick();
                    break;
            }
    }

    private void setFonts() {
        Typeface helveticaNeue = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        Typeface robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        address.setTypeface(helveticaNeue);
        details.setTypeface(helveticaNeue);
        status.setTypeface(helveticaNeue);
        statusClosed.setTypeface(robotoBold);
        statusPending.setTypeface(robotoBold);
        statusMaterialNeeded.setTypeface(robotoBold);
        statusEscalate.setTypeface(robotoBold);
    }


    public void setListener(CheckOutListener listener) {
        this.listener = listener;
    }

    public void setTask(TaskDAO task) {
        this.task = task;
    }

    private void setListeners() {

        statusClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of the four handlers follows the same pattern: record its status, use the
                // active drawable for itself and the disabled drawable for the other three, then
                // call allowNext. As a result, only one circle looks active at a time.
                statusSelected = "CLOSED";
                statusClosed.setBackgroundResource(R.drawable.circle_closed);
                statusEscalate.setBackgroundResource(R.drawable.circle_escalated_disabled);
                statusMaterialNeeded.setBackgroundResource(R.drawable.circle_material_needed_disabled);
                statusPending.setBackgroundResource(R.drawable.circle_pending_disabled);
                allowNext();
            }
        });

        statusEscalate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSelected = "ESCALATED";
                statusEscalate.setBackgroundResource(R.drawable.circle_escalate);
                statusClosed.setBackgroundResource(R.drawable.circle_closed_disabled);
                statusMaterialNeeded.setBackgroundResource(R.drawable.circle_material_needed_disabled);
                statusPending.setBackgroundResource(R.drawable.circle_pending_disabled);
                allowNext();
            }
        });

        statusPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSelected = "PENDING";
                statusPending.setBackgroundResource(R.drawable.circle_pending);
                statusEscalate.setBackgroundResource(R.drawable.circle_escalated_disabled);
                statusClosed.setBackgroundResource(R.drawable.circle_closed_disabled);
                statusMaterialNeeded.setBackgroundResource(R.drawable.circle_material_needed_disabled);
                allowNext();
            }
        });

        statusMaterialNeeded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                statusSelected = "MATERIAL NEEDED";
                statusMaterialNeeded.setBackgroundResource(R.drawable.circle_material_needed);
                statusPending.setBackgroundResource(R.drawable.circle_pending_disabled);
                statusEscalate.setBackgroundResource(R.drawable.circle_escalated_disabled);
                statusClosed.setBackgroundResource(R.drawable.circle_closed_disabled);
                allowNext();
            }
        });


    }

    /**
     * The hasOnClickListeners check makes this run once. The first selection brightens the button
     * and attaches the handler; later selections only change statusSelected, which the handler
     * reads at tap time, so it always sends the latest choice.
     */
    private void allowNext() {
        if (!nextButton.hasOnClickListeners()) {
            nextButton.setImageAlpha(255);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.updateTaskStatus(statusSelected);
                }
            });
        }
    }

}
