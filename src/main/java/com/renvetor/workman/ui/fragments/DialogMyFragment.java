package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.NewsfeedPagerAdapter;
import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.NewsFeedListener;

import java.util.ArrayList;

/**
 * The card a feed row opens: a to-do task ("fragment_todo") or a lead ("fragment_leads").
 */
public class DialogMyFragment extends DialogFragment {

    private TaskDAO task;
    private ArrayList<TaskDAO> tasks;
    private NewsFeedListener listener;
    private LeadDAO lead;
    private ArrayList<ImageDAO> images;
    private ArrayList<PreferredTimeDAO> preferredTimes;
    private LeadFragment leadFragment;

    public static DialogMyFragment newInstance(String mode) {
        DialogMyFragment fragment = new DialogMyFragment();
        Bundle arguments = new Bundle();
        arguments.putString("mode", mode);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setTask(TaskDAO task) {
        this.task = task;
    }

    public void setTasks(ArrayList<TaskDAO> tasks) {
        this.tasks = tasks;
    }

    public void setListener(NewsFeedListener listener) {
        this.listener = listener;
    }

    public void setLeads(LeadDAO lead) {
        this.lead = lead;
    }

    /** the lead's images, as the Leads tab receives them */
    public void setImages(ArrayList<ImageDAO> images) {
        this.images = images;
        if (leadFragment != null) leadFragment.setImages(images);
    }

    /** the times the lead's project prefers, as the Leads tab receives them */
    public void setPreferredTimes(ArrayList<PreferredTimeDAO> preferredTimes) {
        this.preferredTimes = preferredTimes;
        if (leadFragment != null) leadFragment.setPreferredTimes(preferredTimes);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!"fragment_leads".equals(getArguments().getString("mode"))) return;
        leadFragment = new LeadFragment();
        leadFragment.setLead(lead);
        leadFragment.setImages(images);
        leadFragment.setPreferredTimes(preferredTimes);
        getChildFragmentManager().beginTransaction().replace(R.id.dialog_container, leadFragment).commit();
    }

    /** after the lead was accepted or rejected: fresh Leads and To-do tabs */
    void leadDone() {
        ((NewsfeedLeadsFragment) getTargetFragment()).getLeads();
        pager().refreshTasks();
        dismiss();
    }

    private NewsfeedPagerAdapter pager() {
        return (NewsfeedPagerAdapter) ((ViewPager) getActivity().findViewById(R.id.view_pager)).getAdapter();
    }
}
