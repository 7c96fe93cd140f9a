/*
 * Connects the sections fragment's five view fields to its layout and clears them on unbind;
 * ButterKnife.bind finds this class from the fragment's class name.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class InspectionsSectionsFragment_ViewBinding implements Unbinder {
  private InspectionsSectionsFragment target;

  @UiThread
  public InspectionsSectionsFragment_ViewBinding(InspectionsSectionsFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field, if the layout lacks the id or the view has another
    // type.
    target.inspectionName = Utils.findRequiredViewAsType(source, R.id.inspection_name, "field 'inspectionName'", TextView.class);
    target.inspectionDescription = Utils.findRequiredViewAsType(source, R.id.inspection_description, "field 'inspectionDescription'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionsSectionsFragment target = this.target;
    // target doubles as the bound flag: unbind nulls it, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed views.
    target.inspectionName = null;
    target.inspectionDescription = null;
    target.address = null;
    target.list = null;
    target.nextButton = null;
  }
}
