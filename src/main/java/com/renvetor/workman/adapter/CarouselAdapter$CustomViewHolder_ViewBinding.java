/*
 * Binds the card image, title and text views of a card row into the fields of
 * CarouselAdapter.CustomViewHolder, and clears those fields again on unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class CarouselAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CarouselAdapter.CustomViewHolder target;

  @UiThread
  public CarouselAdapter$CustomViewHolder_ViewBinding(CarouselAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given type,
    // naming the field in the message.
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.cardText = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'cardText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselAdapter.CustomViewHolder target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImage = null;
    target.cardTitle = null;
    target.cardText = null;
  }
}
