/*
 * Binds the item-name text view of an AppointmentCardAdapter row holder by its id, failing if the
 * view is missing or is not a TextView, and nulls the field on unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class AppointmentCardAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AppointmentCardAdapter.CustomViewHolder target;

  @UiThread
  public AppointmentCardAdapter$CustomViewHolder_ViewBinding(
      AppointmentCardAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentCardAdapter.CustomViewHolder target = this.target;
    // Target is cleared on the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
