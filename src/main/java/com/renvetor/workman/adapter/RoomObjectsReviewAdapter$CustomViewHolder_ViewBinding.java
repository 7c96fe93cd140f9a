/*
 * Binds the review row's views into a RoomObjectsReviewAdapter.CustomViewHolder and releases them
 * again. The constructor looks up each of the eighteen view ids in the inflated row and stores the
 * cast view in the matching holder field, and unbind nulls the same eighteen fields. The binding's
 * only state is the holder it filled. unbind may run once: the first call clears that holder, and
 * a second call throws.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class RoomObjectsReviewAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set on construction and cleared by unbind, so null here means the
   * bindings are already gone.
   */
  private RoomObjectsReviewAdapter.CustomViewHolder target;

  @UiThread
  public RoomObjectsReviewAdapter$CustomViewHolder_ViewBinding(RoomObjectsReviewAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing
    // view, or a view of another type, makes ButterKnife throw with the quoted field text in its
    // message. A layout change that drops or retypes one of these ids therefore fails when the row
    // is bound, not when the field is first used.
    target.objectName = Utils.findRequiredViewAsType(source, R.id.object_name, "field 'objectName'", TextView.class);
    target.escalatedText = Utils.findRequiredViewAsType(source, R.id.escalated_text, "field 'escalatedText'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.takeNotes = Utils.findRequiredViewAsType(source, R.id.take_notes, "field 'takeNotes'", ImageView.class);
    target.dimensionsLayout = Utils.findRequiredViewAsType(source, R.id.dimensions_layout, "field 'dimensionsLayout'", LinearLayout.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", EditText.class);
    target.width = Utils.findRequiredViewAsType(source, R.id.width, "field 'width'", EditText.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", EditText.class);
    target.confirmationQuantityLayout = Utils.findRequiredViewAsType(source, R.id.confirmation_quantity_layout, "field 'confirmationQuantityLayout'", LinearLayout.class);
    target.yesButton = Utils.findRequiredViewAsType(source, R.id.yes_button, "field 'yesButton'", ImageView.class);
    target.noButton = Utils.findRequiredViewAsType(source, R.id.no_button, "field 'noButton'", ImageView.class);
    target.quantityNumber = Utils.findRequiredViewAsType(source, R.id.quantity_number, "field 'quantityNumber'", EditText.class);
    target.conditionLayout = Utils.findRequiredViewAsType(source, R.id.condition_layout, "field 'conditionLayout'", LinearLayout.class);
    target.goodButton = Utils.findRequiredViewAsType(source, R.id.good_button, "field 'goodButton'", ImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", ImageView.class);
    target.escalateButton = Utils.findRequiredViewAsType(source, R.id.escalate_button, "field 'escalateButton'", ImageView.class);
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'warningLayout'", LinearLayout.class);
    // tasksCreated is a nested RecyclerView. The holder constructor gives it its layout manager
    // and item animator only after this binding has run.
    target.tasksCreated = Utils.findRequiredViewAsType(source, R.id.tasks_created, "field 'tasksCreated'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be cleared before the holder's views are nulled, so
    // the guard catches any repeat call.
    RoomObjectsReviewAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null and must not be used. Dropping them also means
    // the holder no longer keeps the row's views alive.
    target.objectName = null;
    target.escalatedText = null;
    target.takePhoto = null;
    target.takeNotes = null;
    target.dimensionsLayout = null;
    target.height = null;
    target.width = null;
    target.length = null;
    target.confirmationQuantityLayout = null;
    target.yesButton = null;
    target.noButton = null;
    target.quantityNumber = null;
    target.conditionLayout = null;
    target.goodButton = null;
    target.actionButton = null;
    target.escalateButton = null;
    target.warningLayout = null;
    target.tasksCreated = null;
  }
}
