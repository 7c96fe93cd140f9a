/*
 * Links the five views of the bid-viewing layout to SelectBidViewFragment's annotated fields, and
 * clears them in unbind. A lookup throws, naming the field, when its ID is missing under source or
 * the view has another class. unbind is allowed once; a second call finds target null and throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectBidViewFragment_ViewBinding implements Unbinder {
  private SelectBidViewFragment target;

  @UiThread
  public SelectBidViewFragment_ViewBinding(SelectBidViewFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.viewBidText = Utils.findRequiredViewAsType(source, R.id.view_bid_text, "field 'viewBidText'", TextView.class);
    target.viewBidList = Utils.findRequiredViewAsType(source, R.id.view_bid_list, "field 'viewBidList'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBidViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, which is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.image = null;
    target.details = null;
    target.viewBidText = null;
    target.viewBidList = null;
    target.nextButton = null;
  }
}
