/*
 * Shows a list of inspection sections as rows whose text is the section's location name, and
 * reports taps back by position. The adapter keeps the list it was given and reads it on every
 * bind, so changes to that list appear once the RecyclerView rebinds. Each row holder loads a font
 * from assets and registers itself as its row's click handler, passing the row position to the
 * SectionListener.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetor.workman.R;
import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.utils.listeners.SectionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InspectionSectionsAdapter extends RecyclerView.Adapter<InspectionSectionsAdapter.CustomViewHolder>{
    private String TAG = InspectionSectionsAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<SectionDAO> sections;
    private SectionListener listener;

    public InspectionSectionsAdapter(Context context, SectionListener listener, ArrayList<SectionDAO> sections){
        this.context = context;
        this.listener = listener;
        this.sections = sections;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inspection_subsection, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int i) {

        // A section with no location shows an empty string, which also clears any text left in a
        // recycled row.
        String name = "";
        if(sections.get(i).getLocation() != null){
            name = sections.get(i).getLocation().getLocation();
        }
        viewHolder.sectionName.setText(name);

    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView sectionName;
        protected CircleImageView image;

        public CustomViewHolder(View view) {
            super(view);

            this.sectionName = view.findViewById(R.id.task_description);
            this.image = view.findViewById(R.id.task_image);

            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Light.ttf");
            sectionName.setTypeface(typeFace);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is the row's current adapter position, so the listener must look it up
            // in the same list this adapter reads.
            listener.sectionOpened(getAdapterPosition());
        }
    }
}
