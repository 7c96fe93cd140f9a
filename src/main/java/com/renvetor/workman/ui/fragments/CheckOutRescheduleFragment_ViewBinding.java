/*
 * Connects CheckOutRescheduleFragment's @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source. findRequiredViewAsType throws
 * IllegalStateException if a view is missing or of another class, so the layout must hold all six
 * ids with these types.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class CheckOutRescheduleFragment_ViewBinding implements Unbinder {
  private CheckOutRescheduleFragment target;

  @UiThread
  public CheckOutRescheduleFragment_ViewBinding(CheckOutRescheduleFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutRescheduleFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment keeps no reference to the released view hierarchy.
    target.rootView = null;
    target.address = null;
    target.details = null;
    target.timePicker = null;
    target.skipButton = null;
    target.nextButton = null;
  }
}
