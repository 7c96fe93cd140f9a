package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.renvetor.workman.api.LeadDAO;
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
}
