/*
 * Connects the summary fragment's seven view fields to the views of the shared room layout and
 * clears them again. ButterKnife.bind in onCreateView locates this class from the fragment's class
 * name and runs its constructor.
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

public class InspectionsRoomSummaryFragment_ViewBinding implements Unbinder {
  private InspectionsRoomSummaryFragment target;

  @UiThread
  public InspectionsRoomSummaryFragment_ViewBinding(InspectionsRoomSummaryFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once with the quoted field name, so the
    // layout must keep all seven ids, including the photo, notes and info views.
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
    InspectionsRoomSummaryFragment target = this.target;
    // Only one unbind is allowed; the first one nulls target, so a second throws.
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
