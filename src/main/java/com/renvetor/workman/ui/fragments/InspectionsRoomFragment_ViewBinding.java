/*
 * Connects the room fragment's seven view fields to the views of its inflated layout and clears
 * them again. ButterKnife.bind in the fragment's onCreateView finds this class by the fragment's
 * class name and calls the constructor; unbind undoes that once.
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

public class InspectionsRoomFragment_ViewBinding implements Unbinder {
  private InspectionsRoomFragment target;

  @UiThread
  public InspectionsRoomFragment_ViewBinding(InspectionsRoomFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so the layout and the fields must stay in step.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", ImageView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.takeNotes = Utils.findRequiredViewAsType(source, R.id.take_notes, "field 'takeNotes'", ImageView.class);
    target.roomObjectList = Utils.findRequiredViewAsType(source, R.id.room_object_list, "field 'roomObjectList'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionsRoomFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.infoButton = null;
    target.roomName = null;
    target.takePhoto = null;
    target.takeNotes = null;
    target.roomObjectList = null;
    target.nextButton = null;
  }
}
