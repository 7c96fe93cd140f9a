/*
 * Hosts either a task card or a lead card in one dialog, chosen by the "mode" argument. The task
 * card's actions come back through this fragment as its listener and go to an injected
 * TaskPresenter, whose answers return through the TaskContract.View methods. task and tasks
 * survive recreation through the saved state, while lead, images and preferred times are handed to
 * a child LeadFragment. After check-in, no access or a lead decision, it refreshes the main
 * screen's pager tabs and, except after check-in, closes itself.
 */
package com.renvetor.workman.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.NewsfeedPagerAdapter;
import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.TenantUserDAO;
import com.renvetor.workman.di.components.DaggerTaskComponent;
import com.renvetor.workman.di.modules.TaskModule;
import com.renvetor.workman.presenter.TaskPresenter;
import com.renvetor.workman.presenter.contract.TaskContract;
import com.renvetor.workman.utils.listeners.NewsFeedListener;
import com.renvetor.workman.utils.listeners.SuggestedMaterialsListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The card a feed row opens: a to-do task ("fragment_todo") or a lead ("fragment_leads").
 */
public class DialogMyFragment extends DialogFragment implements TaskContract.View, SuggestedMaterialsListener {

    /**
     * Set by Dagger in onCreate from a TaskComponent built with this fragment as the view.
     */
    @Inject
    TaskPresenter presenter;

    private TaskDAO task;
    private ArrayList<TaskDAO> tasks;
    private NewsFeedListener listener;
    private LeadDAO lead;
    private ArrayList<ImageDAO> images;
    private ArrayList<PreferredTimeDAO> preferredTimes;
    /**
     * Set only in lead mode; once it exists, the image and time setters also forward their values
     * to it.
     */
    private LeadFragment leadFragment;

    /**
     * The mode travels in the arguments Bundle, so it survives recreation; any value but
     * "fragment_leads" opens the task card.
     */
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
        // Stored for a LeadFragment not yet created and pushed at once to one that exists, so
        // images may arrive before or after onViewCreated.
        this.images = images;
        if (leadFragment != null) leadFragment.setImages(images);
    }

    /** the times the lead's project prefers, as the Leads tab receives them */
    public void setPreferredTimes(ArrayList<PreferredTimeDAO> preferredTimes) {
        this.preferredTimes = preferredTimes;
        if (leadFragment != null) leadFragment.setPreferredTimes(preferredTimes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any card action can reach the presenter; the activity's
        // application must be a WorkmanWorksApplication for the cast.
        DaggerTaskComponent.builder()
                .appComponent(((WorkmanWorksApplication) getActivity().getApplication()).getAppComponent())
                .taskModule(new TaskModule(this))
                .build()
                .inject(this);
        // recreated by the system without the setters: the task card's task and tasks come back
        if (savedInstanceState != null) {
            task = savedInstanceState.getParcelable("task");
            tasks = savedInstanceState.getParcelableArrayList("tasks");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // TaskDAO is Parcelable for these calls; lead, images and preferred times are not saved
        // here.
        outState.putParcelable("task", task);
        outState.putParcelableArrayList("tasks", tasks);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Anything other than "fragment_leads", including a missing mode, shows the task card.
        if (!"fragment_leads".equals(getArguments().getString("mode"))) {
            showTask();
            return;
        }
        // The child gets the lead, images and times stored now; later setImages and
        // setPreferredTimes calls reach it through leadFragment.
        leadFragment = new LeadFragment();
        leadFragment.setLead(lead);
        leadFragment.setImages(images);
        leadFragment.setPreferredTimes(preferredTimes);
        getChildFragmentManager().beginTransaction().replace(R.id.dialog_container, leadFragment).commit();
    }

    /**
     * Replacing the container each time rebuilds the card from the current task and tasks, which
     * is how checkedIn shows the new status.
     */
    private void showTask() {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.setTask(task);
        taskFragment.setTasks(tasks);
        taskFragment.setListener(this);
        getChildFragmentManager().beginTransaction().replace(R.id.dialog_container, taskFragment).commit();
    }

    @Override
    public void checkIn(int appointmentID, int taskID, String taskStatus) {
        presenter.checkIn(appointmentID, taskID, taskStatus);
    }

    @Override
    public void noAccess(int appointmentID) {
        presenter.noAccess(appointmentID);
    }

    @Override
    public void openSuggestedMaterialsFragment(int taskID) {
        presenter.getSuggestedMaterials(taskID);
    }

    @Override
    public void tenantInformation(int unitID) {
        presenter.getTenantInformation(unitID);
    }

    /** the appointment is in progress: the card offers check-out, the To-do tab shows it */
    @Override
    public void checkedIn(int taskId, String taskStatus) {
        // Every task in tasks is set to "WIP" whatever taskId is; the rebuilt card then reads
        // those statuses.
        for (TaskDAO appointmentTask : tasks) {
            appointmentTask.setTaskStatus("WIP");
        }
        showTask();
        // After check-in the dialog stays open with the updated card; the tab refresh only runs
        // when the pager is present.
        if (pager() != null) pager().refreshTasks();
    }

    @Override
    public void notAccessed() {
        // Refreshes the tabs first, then closes the card.
        if (pager() != null) pager().refreshTasks();
        dismiss();
    }

    @Override
    public void suggestedMaterialsReceived(ArrayList<SuggestedMaterialDAO> materials) {
        SuggestedMaterialsFragment fragment = new SuggestedMaterialsFragment();
        fragment.setSuggestedMaterialsList(materials);
        // Added to the back stack, so popping it brings back the replaced task card.
        getChildFragmentManager().beginTransaction().replace(R.id.dialog_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void getTenantInformationForPhone(TenantUserDAO tenant) {
        // Opens the dialer with the first tenant user's phone number filled in; ACTION_DIAL does
        // not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tenant.getTenantUsers().get(0).getUser().getPhoneNum())));
    }

    @Override
    public void showErrorMessage(String message) {
        // A null or empty message falls back to the generic error string.
        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }

    /** another appointment is in progress: the To-do tab shows that task */
    @Override
    public void showErrorMessageAndRedirect(int id, String message) {
        showErrorMessage(message);
        if (pager() != null) {
            // The task id is set before switching pages, so the tab at position 1 already has its
            // task when shown.
            pager().setTaskID(id);
            ((ViewPager) getActivity().findViewById(R.id.view_pager)).setCurrentItem(1);
        }
        dismiss();
    }

    /** after the lead was accepted or rejected: fresh Leads and To-do tabs */
    void leadDone() {
        ((NewsfeedLeadsFragment) getTargetFragment()).getLeads();
        // Assumes it was opened from the main screen with a NewsfeedLeadsFragment as its target,
        // since both the cast and pager() are used without checks.
        pager().refreshTasks();
        dismiss();
    }

    /** the main screen's tabs; none when the card is opened from the calendar */
    private NewsfeedPagerAdapter pager() {
        ViewPager pager = getActivity().findViewById(R.id.view_pager);
        // The adapter is cast to NewsfeedPagerAdapter, so a view_pager on this screen must use
        // that adapter.
        return pager == null ? null : (NewsfeedPagerAdapter) pager.getAdapter();
    }
}
