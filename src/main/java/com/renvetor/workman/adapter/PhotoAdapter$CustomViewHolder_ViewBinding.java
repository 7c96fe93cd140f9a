/*
 * Connects a photo row's circular image and its delete icon to the holder's fields, and later
 * clears them. Each lookup in the constructor throws if the ID is missing or the view is of
 * another type. unbind drops the holder reference before nulling the fields, so a second call
 * fails with IllegalStateException.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.CustomViewHolder target;

  @UiThread
  public PhotoAdapter$CustomViewHolder_ViewBinding(PhotoAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.deletePhoto = null;
  }
}
