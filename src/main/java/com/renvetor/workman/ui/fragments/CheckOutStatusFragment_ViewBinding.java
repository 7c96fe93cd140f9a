/*
 * Wires CheckOutStatusFragment's package-private view fields to views in the inflated layout, then
 * clears them again. The constructor finds each id in source and stores the view cast to the
 * field's type. The quoted field name is used in the error when an id is missing or has the wrong
 * type. unbind sets every bound field back to null and forgets target, so it works only once.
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

public class CheckOutStatusFragment_ViewBinding implements Unbinder {
  private CheckOutStatusFragment target;

  @UiThread
  public CheckOutStatusFragment_ViewBinding(CheckOutStatusFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusClosed = Utils.findRequiredViewAsType(source, R.id.status_closed, "field 'statusClosed'", TextView.class);
    target.statusPending = Utils.findRequiredViewAsType(source, R.id.status_pending, "field 'statusPending'", TextView.class);
    target.statusMaterialNeeded = Utils.findRequiredViewAsType(source, R.id.status_material_needed, "field 'statusMaterialNeeded'", TextView.class);
    target.statusEscalate = Utils.findRequiredViewAsType(source, R.id.status_escalate, "field 'statusEscalate'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutStatusFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.address = null;
    target.details = null;
    target.status = null;
    target.statusClosed = null;
    target.statusPending = null;
    target.statusMaterialNeeded = null;
    target.statusEscalate = null;
    target.nextButton = null;
  }
}
