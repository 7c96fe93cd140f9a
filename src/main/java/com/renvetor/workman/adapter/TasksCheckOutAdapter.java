/*
 * Binds TaskDAO objects to check-out rows of a RecyclerView, showing each task's status, title and
 * a round image. onCreateViewHolder inflates item_tasks_checkout, the holder finds its views and
 * sets a Roboto Light face, and onBindViewHolder fills them from the task at the given position.
 * The image is the first preview's public link loaded by Picasso, with the default drawable as
 * placeholder or fallback.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskDAO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TasksCheckOutAdapter extends
        RecyclerView.Adapter<TasksCheckOutAdapter.CustomViewHolder> {

    private String TAG = TasksCheckOutAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<TaskDAO> tasks;

    /**
     * The list is held by reference and never replaced, so the row count follows the caller's
     * list.
     */
    public TasksCheckOutAdapter(Context context,  ArrayList<TaskDAO> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_tasks_checkout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        TaskDAO task = tasks.get(position);
        holder.taskStatus.setText(task.getTaskStatus());
        holder.taskDescription.setText(task.getTitle());

        // getPreviews() must be non-null here; with no previews the default drawable is set
        // directly, so a recycled row does not keep an earlier task's image.
        if (task.getPreviews().size() > 0) {
            Picasso.with(context)
                    .load(task.getPreviews().get(0).getPublicLink())
                    .fit()
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.deafult_image))
                    .into(holder.taskImage);
        } else
            holder.taskImage.setImageDrawable(context.getResources().getDrawable(R.drawable.deafult_image));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView taskDescription, taskStatus;
        protected CircleImageView taskImage;

        public CustomViewHolder(View view) {
            super(view);
            taskDescription = view.findViewById(R.id.task_description);
            taskStatus = view.findViewById(R.id.task_status);
            taskImage = view.findViewById(R.id.task_image);

            // The font is read from assets once per created holder, through the adapter's context
            // rather than the row's.
            Typeface typeFace= Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Light.ttf");
            taskDescription.setTypeface(typeFace);
            taskStatus.setTypeface(typeFace);

        }
    }
}
