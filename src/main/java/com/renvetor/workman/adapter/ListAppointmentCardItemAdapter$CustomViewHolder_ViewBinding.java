/*
 * Binds the item name TextView of a ListAppointmentCardItemAdapter row holder by id and type, and
 * nulls it when unbound.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class ListAppointmentCardItemAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ListAppointmentCardItemAdapter.CustomViewHolder target;

  @UiThread
  public ListAppointmentCardItemAdapter$CustomViewHolder_ViewBinding(
      ListAppointmentCardItemAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAppointmentCardItemAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.itemName = null;
  }
}
