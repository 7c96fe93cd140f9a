/*
 * Feeds a RecyclerView with one row per CustomInputMethod, showing a name, optional dimension
 * fields and an optional good/action/escalate condition choice. Each bind inspects the model's
 * input types to decide which sections show, and draws the current selection with image alpha. It
 * also wires widgets so edits and taps write straight into the same model object held in inputs.
 * Taps on a condition button change the model and then call notifyItemChanged, which rebinds the
 * row from the updated model. The photo and note icons and the action button hand off to
 * ObjectListener and InspectionListener, and allAreCompleted reads completion back from the
 * models.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.CustomInputMethod;
import com.renvetor.workman.api.InputMethodDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;
import com.renvetor.workman.utils.listeners.ObjectListener;

import java.util.ArrayList;

public class RoomObjectsAdapter extends RecyclerView.Adapter<RoomObjectsAdapter.CustomViewHolder> {

    //********************Class Variables********************
    private ArrayList<CustomInputMethod> inputs;
    /**
     * Used by the holder to load fonts from assets and to build the nested list's layout manager,
     * so it must be set before any holder is created.
     */
    private Context context;
    private String TAG = "RoomObjectsAdapter";
    /**
     * Receives openAdam calls from the action button; only read inside that click handler.
     */
    private InspectionListener inspectionListener;

    /**
     * Non-static inner class, so each holder reads the adapter's context, listener and inputs
     * directly rather than keeping its own copies.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder{

        //********************Widget Variables********************

        @BindView(R.id.object_name) TextView objectName;
        @BindView(R.id.escalated_text) TextView escalatedText;
            @BindView(R.id.take_photo) ImageView takePhoto;
            @BindView(R.id.take_notes) ImageView takeNotes;
        @BindView(R.id.dimensions_layout) LinearLayout dimensionsLayout;
            @BindView(R.id.height) EditText height;
            @BindView(R.id.width) EditText width;
            @BindView(R.id.length) EditText length;
            @BindView(R.id.confirmation_quantity_layout) LinearLayout confirmationQuantityLayout;
        @BindView(R.id.yes_button) ImageView yesButton;
        @BindView(R.id.no_button) ImageView noButton;
        @BindView(R.id.quantity_number) EditText quantityNumber;
        @BindView(R.id.condition_layout) LinearLayout conditionLayout;
        @BindView(R.id.good_button) ImageView goodButton;
        @BindView(R.id.action_button) ImageView actionButton;
        @BindView(R.id.escalate_button) ImageView escalateButton;
        @BindView(R.id.warning_layout) LinearLayout warningLayout;
        @BindView(R.id.tasks_created) RecyclerView tasksCreated;
        /**
         * The dimension watchers last added to this holder, kept so the next bind can remove them
         * before adding new ones.
         */
        TextWatcher heightWatcher, widthWatcher, lengthWatcher;

        public CustomViewHolder(View view) {
            super(view);
            // Fills the widget fields above through the generated binding, so every field must
            // have a matching id in item_room_object or this throws.
            ButterKnife.bind(this, view);

            // The three fonts are loaded from assets each time a holder is created, not once per
            // adapter.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
            Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Helvetica-Bold.ttf");
            Typeface typefaceLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");

            objectName.setTypeface(typefaceLight);
            height.setTypeface(typeface);
            width.setTypeface(typeface);
            length.setTypeface(typeface);
            quantityNumber.setTypeface(typeface);
            escalatedText.setTypeface(typefaceBold);

            LinearLayoutManager llm = new LinearLayoutManager(context);
            tasksCreated.setLayoutManager(llm);
            tasksCreated.setItemAnimator(new DefaultItemAnimator());

            // Alpha 76 out of 255 (about 30%) draws a button as unselected; onBindViewHolder
            // raises the chosen one to 255.
            yesButton.setImageAlpha(76);
            noButton.setImageAlpha(76);
            goodButton.setImageAlpha(76);
            actionButton.setImageAlpha(76);
            escalateButton.setImageAlpha(76);

            // Without a listener the photo and note icons get no click handler at all; the
            // one-argument constructor leaves listener null.
            if (listener != null) {
                takePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so the tap maps to the row the
                        // holder shows now, not where it was first created.
                        CustomInputMethod inputMethod = inputs.get(getAdapterPosition());
                        listener.takePhotos(inputMethod.getEntity(), inputMethod.getEntityID());
                    }
                });

                takeNotes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomInputMethod inputMethod = inputs.get(getAdapterPosition());
                        listener.takeNote(inputMethod.getEntity(), inputMethod.getEntityID(), inputMethod.getExtraID());
                    }
                });
            }
        }
    }
    /**
     * Sets only the context; inputs and both listeners stay null.
     */
    public RoomObjectsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so the adapter and its caller share the same models and any
     * edit made through a row is seen by the caller.
     */
    public RoomObjectsAdapter(Context context, ObjectListener listener, InspectionListener inspectionListener, ArrayList<CustomInputMethod> objects){
        super();
        this.context = context;
        this.listener = listener;
        this.inspectionListener = inspectionListener;
        this.inputs = objects;
    }

    @Override
    public RoomObjectsAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_object, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RoomObjectsAdapter.CustomViewHolder holder, final int position) {

        // Found by scanning the model's input types; a type other than condition or dimensions, or
        // a repeat, changes nothing.
        boolean condition = false, dimensions = false;

        final CustomInputMethod inputMethod = inputs.get(position);
        for(final InputMethodDAO input : inputMethod.getInputMethods()) {
            switch (input.getType()) {
                case "condition": {
                    condition = true;
                    break;
                }
                case "dimensions": {
                    dimensions = true;
                    break;
                }
            }
        }

        // An empty name hides the title row instead of showing a blank line.
        if(inputMethod.getName().equals("")) {
            holder.objectName.setVisibility(View.GONE);
        } else {
            holder.objectName.setVisibility(View.VISIBLE);
            holder.objectName.setText(inputMethod.getName());
        }

        // Recycled rows may still show these from an earlier model, so both start hidden and the
        // condition block below turns one back on.
        holder.escalatedText.setVisibility(View.GONE);
        holder.warningLayout.setVisibility(View.GONE);

        if(dimensions){
            holder.dimensionsLayout.setVisibility(View.VISIBLE);
            // Empty text and a number only begun ("." or "-") are skipped, so the model keeps the
            // last parsed value. Each field's watcher from an earlier bind is removed first, so a
            // recycled row writes into this row's model only.
            holder.length.removeTextChangedListener(holder.lengthWatcher);
            holder.length.addTextChangedListener(holder.lengthWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().equals("")){
                        try {
                            inputMethod.setLength(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {}
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            holder.width.removeTextChangedListener(holder.widthWatcher);
            holder.width.addTextChangedListener(holder.widthWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().equals("")){
                        try {
                            inputMethod.setWidth(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {}
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            holder.height.removeTextChangedListener(holder.heightWatcher);
            holder.height.addTextChangedListener(holder.heightWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!s.toString().equals("")){
                        try {
                            inputMethod.setHeight(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {}
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

        } else {
            holder.dimensionsLayout.setVisibility(View.GONE);
        }

        // The quantity section is hidden for every row; nothing in this bind shows it.
        holder.confirmationQuantityLayout.setVisibility(View.GONE);

        // The three flags are applied in the order good, action, escalated, and each later block
        // overrides what an earlier one set. For example, with good and escalated both true, good
        // ends at 76, escalate at 255, action at 76, and escalatedText is visible with
        // warningLayout hidden. With none true, all three sit at 76 and both notices are hidden.
        if(condition){
            holder.conditionLayout.setVisibility(View.VISIBLE);
            if(inputMethod.isGoodSelected()){
                holder.goodButton.setImageAlpha(255);
                holder.escalateButton.setImageAlpha(76);
                holder.actionButton.setImageAlpha(76);
                holder.escalatedText.setVisibility(View.GONE);
                holder.warningLayout.setVisibility(View.GONE);
            } else {
                holder.goodButton.setImageAlpha(76);
            }

            if(inputMethod.isActionSelected()){
                holder.goodButton.setImageAlpha(76);
                holder.escalateButton.setImageAlpha(76);
                holder.actionButton.setImageAlpha(255);
                holder.escalatedText.setVisibility(View.GONE);
                holder.warningLayout.setVisibility(View.VISIBLE);
            } else {
                holder.actionButton.setImageAlpha(76);
                holder.warningLayout.setVisibility(View.GONE);
            }

            if(inputMethod.isEscalatedSelected()){
                holder.goodButton.setImageAlpha(76);
                holder.escalateButton.setImageAlpha(255);
                holder.actionButton.setImageAlpha(76);
                holder.escalatedText.setVisibility(View.VISIBLE);
                holder.warningLayout.setVisibility(View.GONE);
            } else {
                holder.escalateButton.setImageAlpha(76);
                holder.escalatedText.setVisibility(View.GONE);
            }

            // Clicks write to the model captured for this bind and then rebind the row at the
            // position passed to this bind, which redraws the alpha values above.
            holder.goodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputMethod.setGoodSelected();
                    notifyItemChanged(position);
                }
            });

            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A section passes its entity ID and 0; a sub_section passes its extra ID and
                    // then its entity ID. Any other entity opens nothing but is still marked as
                    // action selected. The row's tasksCreated list goes along with each call.
                    switch (inputMethod.getEntity()){
                        case "section":{
                            inspectionListener.openAdam(inputMethod.getTemplateID(), inputMethod.getEntityID(), 0, holder.tasksCreated);
                            break;
                        }
                        case "sub_section":{
                            inspectionListener.openAdam(inputMethod.getTemplateID(), inputMethod.getExtraID(), inputMethod.getEntityID(), holder.tasksCreated);
                            break;
                        }
                    }

                    inputMethod.setActionSelected();
                    notifyItemChanged(position);
                }
            });

            holder.escalateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputMethod.setEscalateSelected();
                    notifyItemChanged(position);
                }
            });

        } else {
            holder.conditionLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Read in the holder constructor, so it must be assigned before the first onCreateViewHolder;
     * the four-argument constructor does this.
     */
    private ObjectListener listener;

    @Override
    public int getItemCount() {
        // Requires inputs to be set, as the four-argument constructor does.
        return inputs.size();
    }

    /**
     * Returns true only if every input method of every row reports completed; an empty list, or
     * rows with no input methods, gives true.
     */
    public boolean allAreCompleted(){
        boolean allCompleted = true;

        for(int i = 0; i < inputs.size(); i++){
            CustomInputMethod section = inputs.get(i);
            for(InputMethodDAO input : section.getInputMethods()) {
                if(!input.isCompleted()){
                    allCompleted = false;
                    // This break leaves only the inner loop; the outer loop still visits later
                    // rows, but allCompleted cannot turn true again. For example, rows [done, not
                    // done, done] give false.
                    break;
                }
            }
        }

        return allCompleted;
    }

}
