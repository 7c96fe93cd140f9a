/*
 * Shows LeadDAO objects as rows of a RecyclerView inside a fragment and opens a lead's details
 * when a row is tapped. The adapter holds the fragment, the lead list and a LeadsListener, and
 * updateList swaps the list and redraws every row. Each holder is bound by ButterKnife, takes the
 * Roboto Light face the constructor loaded, and handles its own clicks. A click shows a
 * DialogMyFragment holding the lead, then passes that dialog, the lead's work ID and its project
 * ID to the listener.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.ui.fragments.DialogMyFragment;
import com.renvetor.workman.utils.listeners.LeadsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TasksLeadsAdapter extends
        RecyclerView.Adapter<TasksLeadsAdapter.CustomViewHolder> {
    private String TAG = TasksTodoAdapter.class.getSimpleName();
    private Fragment fragment;
    private ArrayList<LeadDAO> leads;
    private LeadsListener listener;
    private Typeface robotoLight;

    public TasksLeadsAdapter(Fragment fragment, ArrayList<LeadDAO> leads, LeadsListener listener) {
        this.fragment = fragment;
        this.leads = leads;
        this.listener = listener;
        // The face is loaded only while the fragment has an activity; otherwise robotoLight stays
        // null and the holders pass null to setTypeface.
        if (this.fragment.getActivity() != null){
        robotoLight = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_tasks_leads, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Bids count is hidden and status shown on every bind, resetting whatever a recycled row
        // held.
        holder.bidsNumber.setVisibility(View.GONE);
        holder.taskStatus.setVisibility(View.VISIBLE);

        LeadDAO lead = leads.get(position);

        Picasso.with(fragment.getContext())
                .load(lead.getImage())
                .fit()
                .centerCrop()
                .placeholder(fragment.getContext().getResources().getDrawable(R.drawable.no_image))
                .into(holder.taskImage);
        holder.taskStatus.setText(lead.getStatus());
        holder.taskLocation.setText(lead.getAddress());
        // The description is the scope name of the first task, or empty when there are no tasks or
        // that task has no scope; the empty text also clears a recycled row.
        if (lead.getTasks() != null && lead.getTasks().size() > 0 && lead.getTasks().get(0).getScope() != null)
            holder.taskDescription.setText(lead.getTasks().get(0).getScope().getScopeName());
        else
            holder.taskDescription.setText("");
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    /**
     * The new list replaces the old reference and every row is rebound; clicks then read from the
     * new list as well.
     */
    public void updateList(ArrayList<LeadDAO> leads) {
        this.leads = leads;
        this.notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.task_description)
        TextView taskDescription;
        @BindView(R.id.task_location)
        TextView taskLocation;
        @BindView(R.id.task_status)
        TextView taskStatus;
        @BindView(R.id.bids_number)
        TextView bidsNumber;
        @BindView(R.id.task_image)
        CircleImageView taskImage;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            taskDescription.setTypeface(robotoLight);
            taskLocation.setTypeface(robotoLight);
            taskStatus.setTypeface(robotoLight);
            bidsNumber.setTypeface(robotoLight);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            FragmentManager manager = fragment.getFragmentManager();
            DialogMyFragment leadsFragment = DialogMyFragment.newInstance("fragment_leads");
            // getAdapterPosition is read at click time, so the lead matches the row's current
            // position; broadcast, work and project must all be non-null, or the call throws after
            // the dialog is already shown.
            leadsFragment.setLeads(leads.get(getAdapterPosition()));
            leadsFragment.show(manager, "fragment_task");
            listener.getData(leadsFragment, leads.get(getAdapterPosition()).getWorkID(),
                    leads.get(getAdapterPosition()).getBroadcast().getWork().getProject().getProjectID());
        }
    }
}
