/*
 * Lists appointments as task rows in a RecyclerView and filters them by worker or building text.
 * appointmentList is the full set, appointmentListFiltered is what the rows show, and tasks is a
 * flat list that getAppointmentTasks groups by appointment ID on each bind and click. The filter
 * builds a new list on a worker thread and publishResults installs it through
 * updateAppointmentList. Rows show the first task's image, location and start time, with a status
 * taken from the task at index getNumberOfTasks() - 1. A click starts or reviews an inspection
 * through the NewsFeedListener, or opens a DialogMyFragment with all tasks of the appointment.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.ui.fragments.DialogMyFragment;
import com.renvetor.workman.utils.listeners.NewsFeedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class TasksTodoAdapter extends
        RecyclerView.Adapter<TasksTodoAdapter.CustomViewHolder> implements Filterable{

    private String TAG = TasksTodoAdapter.class.getSimpleName();
    private Fragment fragment;
    private ArrayList<TaskDAO> tasks;
    /**
     * Full appointment set; the filter searches this list and returns it unchanged for an empty
     * query.
     */
    private ArrayList<AppointmentDAO> appointmentList;
    /**
     * Appointments currently shown; it starts as the same list object as appointmentList and is
     * only ever reassigned, not modified.
     */
    private ArrayList<AppointmentDAO> appointmentListFiltered;
    private NewsFeedListener listener;
    private Typeface robotoLight;
    private DateFormat dateFormat;
    private String timezone;

    /**
     * Created once in the constructor, so getFilter returns the same instance each time.
     */
    protected Filter filter;

    public TasksTodoAdapter(Fragment fragment, ArrayList<AppointmentDAO> appointmentList, ArrayList<TaskDAO> tasks, NewsFeedListener listener, String timeZone) {
        this.fragment = fragment;
        this.listener = listener;
        this.appointmentList = appointmentList;
        this.appointmentListFiltered = appointmentList;
        // The fragment must be attached to an activity here, since getActivity() is dereferenced
        // without a check.
        robotoLight = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        this.tasks = tasks;
        // Twelve-hour clock with a day-period marker, so 21:05 becomes 09:05 PM; an unknown zone
        // ID gives GMT, as TimeZone.getTimeZone does.
        dateFormat = new SimpleDateFormat("hh:mm aa");
        // The day and month, formatted by a separate formatter, use this zone too, so they match
        // the hour.
        dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        filter = new AppointmentFilter();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_tasks_todo, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Rows are bound only from the filtered list, and each bind regroups tasks by scanning all
        // of tasks for this appointment's ID.
        if (appointmentListFiltered != null) {
            ArrayList<TaskDAO> appointmentTasks = getAppointmentTasks(appointmentListFiltered.get(position).getAppointmentID());

            // tasksNumber comes from the appointment, not from the grouped list, and tasksNumber -
            // 1 indexes the task whose status is shown, so the grouped list must hold at least
            // that many tasks and at least one.
            int tasksNumber = appointmentListFiltered.get(position).getNumberOfTasks();

            // Alpha and status colour are reset first because rows are recycled; a CLOSED row
            // later drops to 0.33 alpha, each known status sets its own colour, and other statuses
            // keep green.
            holder.itemTask.setAlpha(1);
            holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.green_travtus));

            if (appointmentTasks.get(0).getPreviews() != null && appointmentTasks.get(0).getPreviews().size() > 0) {
                Picasso.with(fragment.getContext())
                        .load(appointmentTasks.get(0).getPreviews().get(0).getPublicLink())
                        .fit()
                        .centerCrop()
                        .placeholder(fragment.getResources().getDrawable(R.drawable.deafult_image))
                        .into(holder.taskImage);
            } else {
                holder.taskImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.deafult_image));
            }

            String title = "";
            // Inspection rows get an empty description and skip the CLOSED dimming below.
            boolean isInspection = appointmentTasks.get(0).getTaskType().equals("INSPECTION");
            if (isInspection) {
                String taskTitle = "";
                try {
                    if (appointmentTasks.get(0).getSections().size() > 0) {
                        taskTitle = appointmentTasks.get(0).
                                getSections().get(0)
                                .getTemplate().getName();
                    }
                } catch (Exception exc) {
                    taskTitle = "";
                }

                holder.taskDescription.setText("");
            } else {
                // With more than one task the title is the worker's full name plus the grouped
                // count, e.g. three grouped tasks give "First Last (3 tasks)"; with one task it is
                // that task's title, and the ID test always passes because the grouping matched on
                // that ID.
                if (appointmentListFiltered.get(position).getNumberOfTasks() > 1) {
                    title = appointmentListFiltered.get(position).getWorker().getFirstName() + " " +
                            appointmentListFiltered.get(position).getWorker().getLastName() + " (" + appointmentTasks.size() + " tasks)";
                } else
                if (appointmentListFiltered.get(position).getAppointmentID() == appointmentTasks.get(0).getAppointmentID())
                    title = appointmentTasks.get(0).getTitle();
                holder.taskDescription.setText(title);

                if (appointmentTasks.get(tasksNumber - 1).getTaskStatus().equals("CLOSED")){
                    holder.itemTask.setAlpha((float) 0.33);
                }
            }

            holder.taskLocation.setText(appointmentTasks.get(0).getBuildingLocation());

            // MATERIAL NEEDED takes its colour and is then shortened to MN, so none of the later
            // checks match it and MN is what the row shows.
            String taskStatus = appointmentTasks.get(tasksNumber - 1).getTaskStatus();

            if (taskStatus.equals("MATERIAL NEEDED")) {
                holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.status_material_needed));
                taskStatus = "MN";
            }

            if (taskStatus.equals("WIP"))
                holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.blue_travtus));
            if (taskStatus.equals("ESCALATED"))
                holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.status_escalated));
            if (taskStatus.equals("PENDING"))
                holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.status_pending));
            if (taskStatus.equals("NO ACCESS"))
                holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.no_access));
            if (taskStatus.equals("CLOSED"))
                holder.taskStatus.setTextColor(fragment.getResources().getColor(R.color.status_closed));

            holder.taskStatus.setText(taskStatus);

            // Both formatters read the first task's start time, which Date treats as epoch
            // milliseconds.
            DateFormat dayFormat = new SimpleDateFormat("dd MMM");
            dayFormat.setTimeZone(dateFormat.getTimeZone());
            String date = dayFormat.format(new Date(appointmentTasks.get(0).getAppointmentStartTime()));
            String hour = dateFormat.format(new Date(appointmentTasks.get(0).getAppointmentStartTime()));
            // The day-period marker, in the device's language, follows the six characters of "hh:mm "
            String meridian = hour.substring(6);
            // For example "09:05 PM" splits into "09:05 " and "PM", and the hour view gets the
            // day, a space and "09:05 ".
            hour = hour.substring(0, 6);
            holder.taskHour.setText(date + " " + hour);
            holder.taskMeridian.setText(meridian);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list; tasks.size() is used only when that list is null,
        // and then onBindViewHolder leaves rows as they are.
        if (appointmentListFiltered != null)
            return appointmentListFiltered.size();
        else
            return tasks.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Replaces the shown list without touching appointmentList, so clearing the query later
     * restores the full set.
     */
    public void updateAppointmentList(ArrayList<AppointmentDAO> appointmentListFiltered) {
        this.appointmentListFiltered = appointmentListFiltered;
        this.notifyDataSetChanged();
    }

    private class AppointmentFilter extends Filter {

        /**
         * An empty query restores the full list. Otherwise the match is a case-insensitive
         * substring test, and every appointment needs a worker and a work with a building unit and
         * address. This runs on a worker thread, so it only builds the result; the shown list
         * changes in publishResults, together with the notification.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            ArrayList<AppointmentDAO> result;
            if (charString.isEmpty()) {
                result = appointmentList;
            } else {
                ArrayList<AppointmentDAO> filteredList = new ArrayList<>();
                for (AppointmentDAO appointment : appointmentList) {

                    // The query is lower-cased for each comparison with the default locale; an
                    // appointment matches if any of the four fields contains it, e.g. "tow"
                    // matches a building unit named "Tower B".
                    if (appointment.getWorker().getLastName().toLowerCase().contains(charString.toLowerCase()) ||
                        appointment.getWorker().getFirstName().toLowerCase().contains(charString.toLowerCase()) ||
                        appointment.getWork().getBuildingUnit().getName().toLowerCase().contains(charString.toLowerCase()) ||
                        appointment.getWork().getBuildingUnit().getAddress().getAddress().toLowerCase().contains(charString.toLowerCase())){
                        filteredList.add(appointment);
                    }
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The unchecked cast holds because performFiltering always stores an ArrayList;
            // updateAppointmentList assigns the field again and notifies the RecyclerView on the
            // UI thread.
            appointmentListFiltered = (ArrayList<AppointmentDAO>) filterResults.values;
            updateAppointmentList(appointmentListFiltered);
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected RelativeLayout itemTask;
        protected TextView taskDescription, taskLocation, taskStatus, taskHour, taskMeridian;
        protected CircleImageView taskImage;

        public CustomViewHolder(View view) {
            super(view);
            itemTask = view.findViewById(R.id.item_task);
            taskDescription = view.findViewById(R.id.task_description);
            taskLocation = view.findViewById(R.id.task_location);
            taskHour = view.findViewById(R.id.task_hour);
            taskMeridian = view.findViewById(R.id.task_meridian);
            taskStatus = view.findViewById(R.id.task_status);
            taskImage = view.findViewById(R.id.task_image);

            taskDescription.setTypeface(robotoLight);
            taskLocation.setTypeface(robotoLight);
            taskStatus.setTypeface(robotoLight);
            // Only the three text fields get the light face; hour and meridian keep the layout's
            // font.
            view.setOnClickListener(this);
        }

        /**
         * Clicks do nothing without a listener. The inspection branch reads the first task of the
         * appointment at the row position and starts it, or reviews it once it is CLOSED. The other
         * branch gives the dialog all tasks of that appointment, with the first task as the main
         * one.
         */
        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read at click time against the filtered list, so the tap maps to
                // the appointment now shown; its grouped list must be non-empty.
                TaskDAO task = getAppointmentTasks(appointmentListFiltered.get(getAdapterPosition()).getAppointmentID()).get(0);
                if (task.getTaskType().equals("INSPECTION")) {
                    if (!task.getTaskStatus().equals("CLOSED")) {
                        listener.startInspection(task);
                    } else
                        listener.reviewInspection(task);
                } else {
                    FragmentManager manager = fragment.getFragmentManager();
                    DialogMyFragment todoFragment = DialogMyFragment.newInstance("fragment_todo");
                    // Tasks are regrouped here rather than reused from binding, so the dialog gets
                    // the current contents of tasks.
                    ArrayList<TaskDAO> tasksList = getAppointmentTasks(appointmentListFiltered.get(getAdapterPosition()).getAppointmentID());
                    todoFragment.setTask(tasksList.get(0));
                    todoFragment.setTasks(tasksList);
                    todoFragment.setListener(listener);
                    todoFragment.show(manager, "fragment_task");
                }
            }
        }
    }

    /**
     * Linear scan that keeps the order of tasks; an ID with no tasks gives an empty list, and
     * binding or clicking then throws at get(0).
     */
    private ArrayList<TaskDAO> getAppointmentTasks(int appointmentID) {
        ArrayList<TaskDAO> appointmentTasks = new ArrayList<>();

        for (TaskDAO task : tasks) {
            if (task.getAppointmentID() == appointmentID)
                appointmentTasks.add(task);
        }
        return appointmentTasks;
    }
}
