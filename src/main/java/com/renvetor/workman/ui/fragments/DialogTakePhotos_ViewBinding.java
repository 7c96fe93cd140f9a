/*
 * Finds five views of a DialogTakePhotos layout by id and stores them in the target's fields: the
 * address and room labels, the take-photo image, the photo list and the next button. unbind sets
 * those fields back to null, and it may be called only once for each binding.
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

public class DialogTakePhotos_ViewBinding implements Unbinder {
  private DialogTakePhotos target;

  @UiThread
  public DialogTakePhotos_ViewBinding(DialogTakePhotos target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is of another type, and
    // the quoted field name goes into that message.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.photosList = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photosList'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTakePhotos target = this.target;
    // A second call fails here, because the first call already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.roomName = null;
    target.takePhoto = null;
    target.photosList = null;
    target.nextButton = null;
  }
}
