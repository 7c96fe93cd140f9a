/*
 * Links the image, list and back-button views of the suggested-materials layout to
 * SuggestedMaterialsFragment's fields, and clears them in unbind. Each lookup throws, naming the
 * field, if the ID is missing or the view is of another class.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class SuggestedMaterialsFragment_ViewBinding implements Unbinder {
  private SuggestedMaterialsFragment target;

  @UiThread
  public SuggestedMaterialsFragment_ViewBinding(SuggestedMaterialsFragment target, View source) {
    this.target = target;

    target.materialImage = Utils.findRequiredViewAsType(source, R.id.material_image, "field 'materialImage'", ImageView.class);
    target.materialsList = Utils.findRequiredViewAsType(source, R.id.materials_list, "field 'materialsList'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedMaterialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind again finds null and throws.
    this.target = null;

    target.materialImage = null;
    target.materialsList = null;
    target.backButton = null;
  }
}
