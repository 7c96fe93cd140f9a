/*
 * Lists inspection tasks as rows that each show the task's scope name in a bold font loaded from
 * assets. The row TextView is bound through ButterKnife when each holder is created, and the
 * context given to the constructor supplies the assets.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskInspectionDAO;

import java.util.ArrayList;

public class InspectionTasksAdapter extends RecyclerView.Adapter<InspectionTasksAdapter.CustomViewHolder>{
    private String TAG = InspectionTasksAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<TaskInspectionDAO> tasks;

    public InspectionTasksAdapter(Context context, ArrayList<TaskInspectionDAO> tasks){
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_element, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int i) {
        // The name is reached through the subtask and then its scope, so every link in that chain
        // must be non-null for each task in the list.
        viewHolder.object.setText(tasks.get(i).getSubTask().getScope().getScopeName());
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.object) TextView object;

        public CustomViewHolder(View view) {
            super(view);
            // Binding must come before the typeface lines, which use the bound object field.
            ButterKnife.bind(this, view);

            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/Helvetica-Bold.ttf");
            object.setTypeface(typeFace);

        }
    }
}
