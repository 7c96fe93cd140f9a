/*
 * Connects each of the quantity fragment's eleven bound fields to its view and clears them again.
 * ButterKnife.bind in onCreateView reaches the constructor, which looks up every view by ID;
 * unbind sets them all back to null and may run only once.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class InspectionsQuantityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first.
   */
  private InspectionsQuantityFragment target;

  @UiThread
  public InspectionsQuantityFragment_ViewBinding(InspectionsQuantityFragment target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes findRequiredViewAsType throw
    // IllegalStateException with the quoted field description.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.confirmationText = Utils.findRequiredViewAsType(source, R.id.confirmation_text, "field 'confirmationText'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", ImageView.class);
    target.noButton = Utils.findRequiredViewAsType(source, R.id.no_button, "field 'noButton'", ImageView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.takeNotes = Utils.findRequiredViewAsType(source, R.id.take_notes, "field 'takeNotes'", ImageView.class);
    // quantityLayout is looked up as a LinearLayout, so the layout's quantity_layout view must be
    // a LinearLayout or a subclass of it.
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", LinearLayout.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityText'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", EditText.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionsQuantityFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases views from a destroyed layout so the fragment no longer holds
    // them.
    target.address = null;
    target.roomName = null;
    target.confirmationText = null;
    target.okButton = null;
    target.noButton = null;
    target.takePhoto = null;
    target.takeNotes = null;
    target.quantityLayout = null;
    target.quantityText = null;
    target.quantity = null;
    target.nextButton = null;
  }
}
