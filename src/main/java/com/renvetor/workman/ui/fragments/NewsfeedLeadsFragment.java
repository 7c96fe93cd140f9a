/*
 * Loads the leads of the current user's company and then fills them in two later steps. The lead
 * list comes first and goes straight to the adapter. Then one request fetches tasks and another
 * fetches preview images for all the leads' work ids, and each reply is matched to leads by work
 * id and redraws the list. For a lead card, getData asks for that work's images and the project's
 * preferred times, and hands each reply to the DialogMyFragment it was given.
 */
package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.TasksLeadsAdapter;
import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.PreviewImageDAO;
import com.renvetor.workman.api.WorkTaskDAO;
import com.renvetor.workman.di.components.DaggerNewsFeedLeadsComponent;
import com.renvetor.workman.di.modules.NewsFeedLeadsModule;
import com.renvetor.workman.presenter.NewsFeedLeadsPresenter;
import com.renvetor.workman.presenter.contract.NewsFeedLeadsContract;
import com.renvetor.workman.ui.MainActivity;
import com.renvetor.workman.utils.listeners.LeadsListener;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * The Leads tab: the company's leads, each with its tasks and preview image.
 */
public class NewsfeedLeadsFragment extends Fragment implements NewsFeedLeadsContract.View, LeadsListener {

    @Inject
    NewsFeedLeadsPresenter presenter;

    @BindView(R.id.feed_list)
    RecyclerView feedList;

    /**
     * Starts empty so the adapter built in onCreateView has a list before the first reply arrives.
     * Each reply replaces the list rather than adding to it.
     */
    private ArrayList<LeadDAO> leads = new ArrayList<>();
    private TasksLeadsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerNewsFeedLeadsComponent.builder()
                .appComponent(((WorkmanWorksApplication) getActivity().getApplication()).getAppComponent())
                .newsFeedLeadsModule(new NewsFeedLeadsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        ButterKnife.bind(this, view);
        feedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment is passed twice, once as the host and once as the LeadsListener.
        adapter = new TasksLeadsAdapter(this, leads, this);
        feedList.setAdapter(adapter);
        getLeads();
        return view;
    }

    public void getLeads() {
        // The host must be a MainActivity with a current user and a company id.
        MainActivity main = (MainActivity) getActivity();
        // in RestApi's order: user_id, then company_id
        presenter.getBidsAndLeads(main.getCurrentUser().getId(), main.getCompanyID());
    }

    @Override
    public void bidsAndLeadsReceived(ArrayList<LeadDAO> list) {
        leads = list;
        // The adapter gets the new list at once; tasks and images arrive later and are attached to
        // these same lead objects.
        adapter.updateList(leads);
        // One work id per lead, in list order, with duplicates kept. For example, leads with work
        // ids 7 and 9 give [7, 9] for both requests.
        ArrayList<Integer> workIDs = new ArrayList<>();
        for (LeadDAO lead : leads) {
            workIDs.add(lead.getWorkID());
        }
        presenter.getTasksForWork(workIDs);
        presenter.getPreviewImages(workIDs);
    }

    @Override
    public void tasksForWorkReceived(ArrayList<WorkTaskDAO> tasks) {
        for (WorkTaskDAO task : tasks) {
            for (LeadDAO lead : leads) {
                // Every task is compared with every lead, so a task is added to each lead that
                // shares its work id. For example, 20 tasks and 10 leads make 200 checks.
                if (lead.getWorkID() == task.getWorkDAO().getWorkID()) lead.addTask(task.getTask());
            }
        }
        // The list is redrawn once, after all tasks have been matched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void previewImagesReceived(ArrayList<PreviewImageDAO> imagesList) {
        for (PreviewImageDAO image : imagesList) {
            for (LeadDAO lead : leads) {
                // Images are matched to leads by work id in the same way as tasks.
                if (lead.getWorkID() == image.getWorkID()) lead.setImage(image.getPreviewImage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getData(DialogMyFragment dialog, int workID, int projectID) {
        // the card refreshes this tab when its lead is accepted or rejected
        dialog.setTargetFragment(this, 0);
        // The single work id goes in a one-element ArrayList, the same list form used for the
        // feed-wide requests.
        presenter.getImagesForWork(dialog, new ArrayList<>(Collections.singletonList(workID)));
        // Both requests carry the dialog so each reply can be routed back to it.
        presenter.getAppointmentsPreferredTime(dialog, projectID);
    }

    @Override
    public void imagesForWorkReceived(DialogMyFragment dialog, ArrayList<ImageDAO> imagesList) {
        // The images go to the dialog that was passed in with the request.
        dialog.setImages(imagesList);
    }

    @Override
    public void preferredTimeReceived(DialogMyFragment dialog, ArrayList<PreferredTimeDAO> result) {
        dialog.setPreferredTimes(result);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}
