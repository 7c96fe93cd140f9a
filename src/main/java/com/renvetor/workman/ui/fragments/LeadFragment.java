/*
 * Shows one lead inside a DialogMyFragment parent and lets the user accept it, reject it or bid on
 * it. The lead, its images and its preferred times come in through setters. These may be called
 * before or after the view exists. setImages and setPreferredTimes keep the data and fill the
 * widgets only when those are bound, and onViewCreated calls them again with the kept data. Accept
 * and reject go through the injected LeadPresenter, whose callbacks tell the parent the lead is
 * done; bid opens BidActivity and dismisses the parent.
 */
package com.renvetor.workman.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.BidAdapter;
import com.renvetor.workman.adapter.TaskImagesAdapter;
import com.renvetor.workman.api.CurrentUserDAO;
import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.di.components.DaggerLeadComponent;
import com.renvetor.workman.di.modules.LeadModule;
import com.renvetor.workman.presenter.LeadPresenter;
import com.renvetor.workman.presenter.contract.LeadContract;
import com.renvetor.workman.ui.BidActivity;
import com.renvetor.workman.ui.MainActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The lead card: the lead's images, tasks and preferred times; accept it at a chosen time, reject
 * it, or bid on it.
 */
public class LeadFragment extends Fragment implements LeadContract.View {

    /**
     * Set by the component built in onCreate and used only from the click handlers.
     */
    @Inject
    LeadPresenter presenter;

    @BindView(R.id.lead_images)
    ViewPager leadImages;
    @BindView(R.id.lead_address)
    TextView leadAddress;
    @BindView(R.id.lead_tasks)
    RecyclerView leadTasks;
    @BindView(R.id.preferred_times)
    RadioGroup preferredTimesGroup;
    @BindView(R.id.accept_button)
    Button acceptButton;
    @BindView(R.id.reject_button)
    Button rejectButton;
    @BindView(R.id.bid_button)
    Button bidButton;

    /**
     * Must be set through setLead before onViewCreated runs, since that method reads the address
     * and tasks from it.
     */
    private LeadDAO lead;
    private ArrayList<ImageDAO> images;
    private ArrayList<PreferredTimeDAO> preferredTimes;

    /** a choice for a preferred time, known by the time's id */
    public static void addTime(RadioGroup group, PreferredTimeDAO time) {
        // The time's id becomes the button's view id, so getCheckedRadioButtonId later returns the
        // chosen time's id, or -1 when no button is checked.
        RadioButton button = new RadioButton(group.getContext());
        button.setId(time.getId());
        // formatDateRange turns the start and the end into one label that shows both the date and
        // the time of day.
        button.setText(DateUtils.formatDateRange(group.getContext(), time.getStart(), time.getEnd(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        group.addView(button);
    }

    public void setLead(LeadDAO lead) {
        this.lead = lead;
    }

    public void setImages(ArrayList<ImageDAO> images) {
        this.images = images;
        // If the view is not bound yet, only the list is kept. onViewCreated calls this again, and
        // that call builds the pager adapter.
        if (leadImages != null && images != null) leadImages.setAdapter(new TaskImagesAdapter(getContext(), images));
    }

    public void setPreferredTimes(ArrayList<PreferredTimeDAO> preferredTimes) {
        this.preferredTimes = preferredTimes;
        if (preferredTimesGroup == null || preferredTimes == null) return;
        // Clearing first keeps buttons from piling up, since this runs both when the data arrives
        // and again in onViewCreated.
        preferredTimesGroup.removeAllViews();
        for (PreferredTimeDAO time : preferredTimes) {
            addTime(preferredTimesGroup, time);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView, so the presenter is in place before
        // any button can be clicked.
        DaggerLeadComponent.builder()
                .appComponent(((WorkmanWorksApplication) getActivity().getApplication()).getAppComponent())
                .leadModule(new LeadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead, container, false);
        // Binding has to come before onViewCreated, which uses the bound fields directly.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leadAddress.setText(lead.getAddress());
        leadTasks.setLayoutManager(new LinearLayoutManager(getActivity()));
        leadTasks.setAdapter(new BidAdapter(getActivity(), lead.getTasks()));
        // Replays data that may have arrived before the view existed; both setters leave a null
        // list alone.
        setImages(images);
        setPreferredTimes(preferredTimes);

        // The host must be a MainActivity with a current user. workman is that user's company role
        // id and is sent with both accept and bid.
        final CurrentUserDAO user = ((MainActivity) getActivity()).getCurrentUser();
        final int workman = user.getUserCompanyRole().getUserCompanyRoleID();
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no time is checked, -1 goes to the presenter as the time id.
                presenter.acceptLead(preferredTimesGroup.getCheckedRadioButtonId(),
                        lead.getCompany().getCompanyID(), lead.getLeadID(), user.getId(), workman);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.rejectLead(lead.getLeadID());
            }
        });
        // the bid screen takes the lead over from the card
        bidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the lead, every preferred time, the checked time id (-1 if none), the
                // user id and the role id. The parent dialog is then dismissed.
                startActivity(new Intent(getActivity(), BidActivity.class)
                        .putExtra(BidActivity.EXTRA_LEAD, lead)
                        .putExtra(BidActivity.EXTRA_PREFERRED_TIMES, preferredTimes)
                        .putExtra(BidActivity.EXTRA_PREFERRED_TIME, preferredTimesGroup.getCheckedRadioButtonId())
                        .putExtra(BidActivity.EXTRA_USER, user.getId())
                        .putExtra(BidActivity.EXTRA_WORKMAN, workman));
                ((DialogMyFragment) getParentFragment()).dismiss();
            }
        });
    }

    /**
     * Accepting and rejecting end the same way: the parent DialogMyFragment is told the lead is
     * done.
     */
    @Override
    public void leadAccepted() {
        ((DialogMyFragment) getParentFragment()).leadDone();
    }

    @Override
    public void leadRejected() {
        ((DialogMyFragment) getParentFragment()).leadDone();
    }

    @Override
    public void showErrorMessage(String message) {
        // A null or empty message falls back to the generic error string.
        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}
