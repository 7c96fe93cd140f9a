/*
 * Attaches the title, the two text lines and the nested item list of an appointment card row to
 * the ListAppointmentCardAdapter holder, checking each view's type, and releases all four on
 * unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class ListAppointmentCardAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ListAppointmentCardAdapter.CustomViewHolder target;

  @UiThread
  public ListAppointmentCardAdapter$CustomViewHolder_ViewBinding(
      ListAppointmentCardAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.appointmentCardTitle = Utils.findRequiredViewAsType(source, R.id.appointment_card_title, "field 'appointmentCardTitle'", TextView.class);
    target.appointmentCardText1 = Utils.findRequiredViewAsType(source, R.id.appointment_card_text_1, "field 'appointmentCardText1'", TextView.class);
    target.appointmentCardText2 = Utils.findRequiredViewAsType(source, R.id.appointment_card_text_2, "field 'appointmentCardText2'", TextView.class);
    // The nested list is looked up as a RecyclerView, so the layout's view under this id must be
    // one.
    target.appointmentCardItems = Utils.findRequiredViewAsType(source, R.id.appointment_card_items, "field 'appointmentCardItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAppointmentCardAdapter.CustomViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentCardTitle = null;
    target.appointmentCardText1 = null;
    target.appointmentCardText2 = null;
    target.appointmentCardItems = null;
  }
}
