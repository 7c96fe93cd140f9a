/*
 * Shows the opening summary of an inspection: appointment time and day in the given time zone,
 * building address, template name and status. The host sets the inspection, the time zone and the
 * listener before the view is created; after recreation by the system, onCreate restores them from
 * the saved state and the activity. Next pushes an InspectionsSectionsFragment for the same
 * inspection and listener onto the back stack.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class InspectionsSummaryFragment extends Fragment{
    private String TAG = "InspectionSummaryFragment";

    @BindView(R.id.hour) TextView hour;
    @BindView(R.id.meridian) TextView meridian;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.task_image) CircleImageView taskImage;
    @BindView(R.id.task_description) TextView taskDescription;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.task_status) TextView taskStatus;
    @BindView(R.id.next_button) ImageView nextButton;

    /**
     * A time-zone ID for TimeZone.getTimeZone, which gives GMT for an ID it does not recognise.
     */
    private String timezone;
    private TaskDAO inspection;
    private InspectionListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainLayout = inflater.inflate(R.layout.fragment_inspection_summary, container, false);
        ButterKnife.bind(this, mainLayout);
        return mainLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Date(long) treats the start time as milliseconds since the epoch.
        Date date = new Date(inspection.getAppointmentStartTime());

        // "hh" gives 01 to 12 with a leading zero, which keeps the hour and minutes six characters
        // long.
        DateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone(timezone));

        String hourString = format.format(date);
        // The day-period marker, in the device's language, follows the six characters of "hh:mm ".
        // "09:30 PM" gives "09:30 " (with the trailing space kept) and "PM".
        hour.setText(hourString.substring(0, 6));
        meridian.setText(hourString.substring(6));

        // Weekday and month come out abbreviated in the default locale, with a two-digit day, in
        // the same time zone as the hour.
        DateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));

        this.date.setText(dateFormat.format(date));
        address.setText(inspection.getBuildingLocation());

        String description = "";
        // Any failure, such as a section without a template, leaves the description empty.
        try{
            description = inspection.getSections().get(0).getTemplate().getName();
        }catch (Exception e){}

        // getSections is called outside the try here, so it must not be null; an empty list clears
        // the description.
        if(inspection.getSections().size() > 0){
            taskDescription.setText(description);
        }else{
            taskDescription.setText("");
        }

        taskStatus.setText(inspection.getTaskStatus());

        setFonts();
        setListeners();
    }

    private void setFonts(){
        Typeface mainFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        date.setTypeface(mainFont);
        address.setTypeface(mainFont);
    }

    public void setListener(InspectionListener listener){
        this.listener = listener;
    }

    public void setInspection(TaskDAO inspection){
        this.inspection = inspection;
    }

    public void setTimezone(String timezone){
        this.timezone = timezone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates this fragment without the setters: inspection and timezone come
        // back from the saved state, and the listener is the activity, as it always is.
        if (savedInstanceState != null) {
            // onCreate precedes onViewCreated, so the restored values are ready when the header is
            // built.
            inspection = savedInstanceState.getParcelable("inspection");
            timezone = savedInstanceState.getString("timezone");
            listener = (InspectionListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("inspection", inspection);
        // Saved under the same keys that onCreate reads back.
        outState.putString("timezone", timezone);
    }

    private void setListeners(){
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sections screen gets the same listener and inspection; it replaces this one
                // in checkout_container and goes on the back stack, so Back returns here.
                InspectionsSectionsFragment inspectionsSectionsFragment = new InspectionsSectionsFragment();
                inspectionsSectionsFragment.setListener(listener);
                inspectionsSectionsFragment.setInspection(inspection);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.checkout_container, inspectionsSectionsFragment);
                transaction.addToBackStack(null);
                // Commit the transaction
                transaction.commit();

                // The transaction runs at once instead of on a later pass of the main thread.
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        });
    }
}
