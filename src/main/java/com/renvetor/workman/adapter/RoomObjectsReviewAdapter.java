/*
 * Shows one row per ReviewInputMethod in a RecyclerView, each row an item_room_object layout whose
 * sections are turned on by the input methods that entry carries. Each holder binds its views,
 * sets fonts, prepares its nested task list and dims its buttons once, when the row is created.
 * onBindViewHolder then resets every section, the condition buttons and the dimension fields each
 * time a row is reused, and shows only what the current entry asks for. The adapter keeps the
 * caller's list reference, and getItemCount reads its size on each call.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.renvetor.workman.api.InputMethodDAO;
import com.renvetor.workman.api.ReviewInputMethod;

import java.util.ArrayList;

/**
 * This class is used to inflate objects to be reviewed
 */
public class RoomObjectsReviewAdapter extends RecyclerView.Adapter<RoomObjectsReviewAdapter.CustomViewHolder> {

    private String TAG = "RoomObjectsReviewAdapter";
    private Context context;

    /**
     * Backing data, read by position in onBindViewHolder and by size in getItemCount.
     */
    private ArrayList<ReviewInputMethod> reviewInputMethods;

    public RoomObjectsReviewAdapter(Context context, ArrayList<ReviewInputMethod> reviewInputMethods) {
        this.context = context;
        this.reviewInputMethods = reviewInputMethods;
    }

    /**
     * An inner class, not a static one, so its constructor can use the adapter's context for the
     * fonts and for the nested layout manager.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.object_name)
        TextView objectName;
        @BindView(R.id.escalated_text)
        TextView escalatedText;
        @BindView(R.id.take_photo)
        ImageView takePhoto;
        @BindView(R.id.take_notes)
        ImageView takeNotes;
        @BindView(R.id.dimensions_layout)
        LinearLayout dimensionsLayout;
        @BindView(R.id.height)
        EditText height;
        @BindView(R.id.width)
        EditText width;
        @BindView(R.id.length)
        EditText length;
        @BindView(R.id.confirmation_quantity_layout)
        LinearLayout confirmationQuantityLayout;
        @BindView(R.id.yes_button)
        ImageView yesButton;
        @BindView(R.id.no_button)
        ImageView noButton;
        @BindView(R.id.quantity_number)
        EditText quantityNumber;
        @BindView(R.id.condition_layout)
        LinearLayout conditionLayout;
        @BindView(R.id.good_button)
        ImageView goodButton;
        @BindView(R.id.action_button)
        ImageView actionButton;
        @BindView(R.id.escalate_button)
        ImageView escalateButton;
        @BindView(R.id.warning_layout)
        LinearLayout warningLayout;
        @BindView(R.id.tasks_created)
        RecyclerView tasksCreated;

        public CustomViewHolder(View view) {
            super(view);
            // This must come before the font and alpha calls below, since it fills the view fields
            // they use. A missing id in item_room_object throws here.
            ButterKnife.bind(this, view);

            //Set font on element of the view
            Typeface helvetica = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
            Typeface helveticaBold = Typeface.createFromAsset(context.getAssets(), "fonts/Helvetica-Bold.ttf");
            Typeface roboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            objectName.setTypeface(roboto);
            height.setTypeface(helvetica);
            width.setTypeface(helvetica);
            length.setTypeface(helvetica);
            quantityNumber.setTypeface(helvetica);
            escalatedText.setTypeface(helveticaBold);


            // Each row's tasksCreated list needs its own layout manager, because a RecyclerView
            // lays out no children without one.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            tasksCreated.setLayoutManager(layoutManager);
            tasksCreated.setItemAnimator(new DefaultItemAnimator());

            //init alpha on buttons
            yesButton.setImageAlpha(76);
            // 76 of 255 (about 30% opacity) marks a button as not chosen. 255, fully opaque, marks
            // the recorded condition in onBindViewHolder.
            noButton.setImageAlpha(76);
            goodButton.setImageAlpha(76);
            actionButton.setImageAlpha(76);
            escalateButton.setImageAlpha(76);
        }
    }

    @Override
    public RoomObjectsReviewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the root's layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_object, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RoomObjectsReviewAdapter.CustomViewHolder holder, int position) {

        ReviewInputMethod reviewInputMethod = reviewInputMethods.get(position);

        //Set name on room object TextView
        if (reviewInputMethod.getName().equals(""))
            holder.objectName.setVisibility(View.GONE);
        else {
            // Setting VISIBLE again is needed because a reused holder may have been hidden for an
            // entry with an empty name.
            holder.objectName.setVisibility(View.VISIBLE);
            holder.objectName.setText(reviewInputMethod.getName());
        }

        //Set gone all layout for set the correct
        holder.escalatedText.setVisibility(View.GONE);
        // Without this reset, a holder reused from a row that had dimensions or a condition would
        // keep showing those sections for an entry that has neither.
        holder.warningLayout.setVisibility(View.GONE);
        holder.conditionLayout.setVisibility(View.GONE);
        holder.dimensionsLayout.setVisibility(View.GONE);
        holder.confirmationQuantityLayout.setVisibility(View.GONE);

        // No condition shown as chosen until this row's recorded one sets it
        holder.goodButton.setImageAlpha(76);
        holder.actionButton.setImageAlpha(76);
        holder.escalateButton.setImageAlpha(76);

        //Disable all editText
        holder.length.setEnabled(false);
        // Disabled, unfocusable and unclickable together keep the dimension fields display-only,
        // so they just show the stored room size.
        holder.length.setFocusable(false);
        holder.length.setClickable(false);

        holder.width.setEnabled(false);
        holder.width.setFocusable(false);
        holder.width.setClickable(false);

        holder.height.setEnabled(false);
        holder.height.setFocusable(false);
        holder.height.setClickable(false);

        //Now set the layout needed.
        for(InputMethodDAO inputMethodDAO : reviewInputMethod.getInputMethods()) {

            // Types other than these three cases leave the row unchanged. If an entry has several
            // methods of the same type, the later one's values overwrite the earlier one's.
            switch (inputMethodDAO.getType()) {
                case "condition":

                    //show condition layout
                    holder.conditionLayout.setVisibility(View.VISIBLE);

                    // The condition layout is shown even without a recorded value. continue moves
                    // on to the next input method, leaving all three condition buttons dimmed by
                    // the reset above.
                    if (inputMethodDAO.getInputMethodConditionDAO() == null) continue;

                    //set condition
                    switch (inputMethodDAO.getInputMethodConditionDAO().getValue()) {
                        // Only "good" and "action" are matched by name. Any other value, for
                        // example "escalate" or an unrecognised string, lights the escalate
                        // button. Each branch leaves exactly one of the three buttons at 255.
                        case "good":
                            holder.goodButton.setImageAlpha(255);
                            holder.escalateButton.setImageAlpha(76);
                            holder.actionButton.setImageAlpha(76);
                            break;
                        case "action":
                            holder.goodButton.setImageAlpha(76);
                            holder.escalateButton.setImageAlpha(76);
                            holder.actionButton.setImageAlpha(255);
                            break;
                        default:
                            holder.goodButton.setImageAlpha(76);
                            holder.escalateButton.setImageAlpha(255);
                            holder.actionButton.setImageAlpha(76);
                            break;
                    }

                    break;
                case "confirmation":

                    break;
                case "dimensions":

                    // The sizes come from the entry's room size, not from this input method
                    // object, so getRoomSize must be non-null whenever a dimensions method is
                    // present.
                    holder.dimensionsLayout.setVisibility(View.VISIBLE);

                    //Set length, width and height
                    holder.length.setText(String.valueOf(reviewInputMethod.getRoomSize().getLength()));
                    holder.width.setText(String.valueOf(reviewInputMethod.getRoomSize().getWidth()));
                    holder.height.setText(String.valueOf(reviewInputMethod.getRoomSize().getHeight()));
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the size live, so the count always matches the list's current contents.
        return this.reviewInputMethods.size();
    }
}
