/*
 * Assigns the two TextView fields of a ViewBidAdapter row holder from the row view by id and type,
 * and unbind sets them back to null; ButterKnife.bind in the holder's constructor reaches it.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class ViewBidAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ViewBidAdapter.CustomViewHolder target;

  @UiThread
  public ViewBidAdapter$CustomViewHolder_ViewBinding(ViewBidAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.bidDescription = Utils.findRequiredViewAsType(source, R.id.bid_description, "field 'bidDescription'", TextView.class);
    target.bidValue = Utils.findRequiredViewAsType(source, R.id.bid_value, "field 'bidValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewBidAdapter.CustomViewHolder target = this.target;
    // Unbinding twice throws, and the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidDescription = null;
    target.bidValue = null;
  }
}
