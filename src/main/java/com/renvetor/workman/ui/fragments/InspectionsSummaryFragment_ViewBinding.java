/*
 * Writes eight views of the inspections summary layout into fields of an
 * InspectionsSummaryFragment, and unbind sets them back to null. The views are the hour, meridian,
 * date, a round task image, the description, address and status labels, and a next button. The
 * binding keeps its target only until its single allowed unbind call.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InspectionsSummaryFragment_ViewBinding implements Unbinder {
  private InspectionsSummaryFragment target;

  @UiThread
  public InspectionsSummaryFragment_ViewBinding(InspectionsSummaryFragment target, View source) {
    this.target = target;

    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.meridian = Utils.findRequiredViewAsType(source, R.id.meridian, "field 'meridian'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // task_image must be a CircleImageView, not only an ImageView, or the lookup throws.
    target.taskImage = Utils.findRequiredViewAsType(source, R.id.task_image, "field 'taskImage'", CircleImageView.class);
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.task_description, "field 'taskDescription'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'taskStatus'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the binding's own reference can be cleared before the
    // view fields are. After that, any later unbind throws.
    InspectionsSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment no longer holds any view from this layout.
    target.hour = null;
    target.meridian = null;
    target.date = null;
    target.taskImage = null;
    target.taskDescription = null;
    target.address = null;
    target.taskStatus = null;
    target.nextButton = null;
  }
}
