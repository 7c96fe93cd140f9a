/*
 * Binds the object TextView of an InspectionTasksAdapter row holder by id and checks its type,
 * then clears it again on unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class InspectionTasksAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private InspectionTasksAdapter.CustomViewHolder target;

  @UiThread
  public InspectionTasksAdapter$CustomViewHolder_ViewBinding(
      InspectionTasksAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.object = Utils.findRequiredViewAsType(source, R.id.object, "field 'object'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionTasksAdapter.CustomViewHolder target = this.target;
    // Because target is nulled after the first call, a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.object = null;
  }
}
