/*
 * Connects CheckOutSignatureFragment's five view fields to an inflated layout and releases them
 * again. Each lookup throws IllegalStateException when its id is missing or has another view
 * class. unbind nulls the fields and throws if it is called a second time.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class CheckOutSignatureFragment_ViewBinding implements Unbinder {
  private CheckOutSignatureFragment target;

  @UiThread
  public CheckOutSignatureFragment_ViewBinding(CheckOutSignatureFragment target, View source) {
    this.target = target;

    target.ratingHappy = Utils.findRequiredViewAsType(source, R.id.rating_happy, "field 'ratingHappy'", ImageView.class);
    target.ratingSad = Utils.findRequiredViewAsType(source, R.id.rating_sad, "field 'ratingSad'", ImageView.class);
    target.signatureLayout = Utils.findRequiredViewAsType(source, R.id.signature_layout, "field 'signatureLayout'", RelativeLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutSignatureFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment keeps no reference to the released view hierarchy.
    target.ratingHappy = null;
    target.ratingSad = null;
    target.signatureLayout = null;
    target.nextButton = null;
    target.backButton = null;
  }
}
