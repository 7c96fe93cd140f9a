/*
 * Connects the view fields of a RoomObjectsAdapter.CustomViewHolder to the widgets in an inflated
 * row, and later disconnects them. The constructor looks up each widget by resource id and stores
 * it on the holder, and unbind clears the same fields. ButterKnife.bind in the holder's
 * constructor creates this binding. unbind can succeed only once per binding.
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

public class RoomObjectsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private RoomObjectsAdapter.CustomViewHolder target;

  /**
   * Must run on the UI thread, as the annotation marks; source is the row's root view, and each
   * lookup searches beneath it.
   */
  @UiThread
  public RoomObjectsAdapter$CustomViewHolder_ViewBinding(RoomObjectsAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the widget is not of the given class,
    // and the quoted text names the field in that message. So a layout missing, say,
    // R.id.quantity_number stops binding at once rather than leaving a null field.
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
    target.tasksCreated = Utils.findRequiredViewAsType(source, R.id.tasks_created, "field 'tasksCreated'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomObjectsAdapter.CustomViewHolder target = this.target;
    // A second unbind on the same binding throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every widget reference lets the holder outlive its views without keeping them
    // reachable.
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
