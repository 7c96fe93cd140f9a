/*
 * Wires CheckOutTakePhotoFragment's package-private view fields to views in the inflated layout,
 * then clears them again. The constructor looks up each id in source, and the quoted field name
 * appears in the error for a missing or mistyped view. unbind nulls the bound fields and forgets
 * target, so a second call throws IllegalStateException.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckOutTakePhotoFragment_ViewBinding implements Unbinder {
  private CheckOutTakePhotoFragment target;

  @UiThread
  public CheckOutTakePhotoFragment_ViewBinding(CheckOutTakePhotoFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.photosList = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photosList'", RecyclerView.class);
    target.addPhotoButton = Utils.findRequiredViewAsType(source, R.id.add_photo_button, "field 'addPhotoButton'", FloatingActionButton.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutTakePhotoFragment target = this.target;
    // Refuses a second unbind, because the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.address = null;
    target.details = null;
    target.status = null;
    target.photosList = null;
    target.addPhotoButton = null;
    target.nextButton = null;
  }
}
