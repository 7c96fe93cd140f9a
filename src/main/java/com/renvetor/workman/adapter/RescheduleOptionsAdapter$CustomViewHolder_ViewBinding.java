/*
 * Connects a reschedule row's container and its date and hour TextViews to the holder's fields,
 * and later clears them. Each lookup in the constructor throws if the ID is missing or the view is
 * of another type. unbind drops the holder reference before nulling the fields, so a second call
 * fails with IllegalStateException.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class RescheduleOptionsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private RescheduleOptionsAdapter.CustomViewHolder target;

  @UiThread
  public RescheduleOptionsAdapter$CustomViewHolder_ViewBinding(
      RescheduleOptionsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // The container is bound here, but the holder listens for clicks on the whole row view.
    target.timeOption = Utils.findRequiredViewAsType(source, R.id.time_option, "field 'timeOption'", LinearLayout.class);
    target.timeOptionDate = Utils.findRequiredViewAsType(source, R.id.time_option_date, "field 'timeOptionDate'", TextView.class);
    target.timeOptionHour = Utils.findRequiredViewAsType(source, R.id.time_option_hour, "field 'timeOptionHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RescheduleOptionsAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOption = null;
    target.timeOptionDate = null;
    target.timeOptionHour = null;
  }
}
