/*
 * Connects the photo fragment's five bound fields to their views on bind and sets them back to
 * null on unbind, which may run only once.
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

public class InspectionsPhotosFragment_ViewBinding implements Unbinder {
  private InspectionsPhotosFragment target;

  @UiThread
  public InspectionsPhotosFragment_ViewBinding(InspectionsPhotosFragment target, View source) {
    this.target = target;

    // Each message quotes the field by its declared name.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.photosList = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photosList'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionsPhotosFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the destroyed layout's views from the fragment.
    target.address = null;
    target.roomName = null;
    target.takePhoto = null;
    target.photosList = null;
    target.nextButton = null;
  }
}
