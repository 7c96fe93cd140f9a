/*
 * Connects a BidAdapter row holder to its title view. The constructor finds the lead_title
 * TextView in the row and stores it on the holder, and throws an exception naming the field if the
 * layout lacks it.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class BidAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private BidAdapter.CustomViewHolder target;

  @UiThread
  public BidAdapter$CustomViewHolder_ViewBinding(BidAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.leadTitle = Utils.findRequiredViewAsType(source, R.id.lead_title, "field 'leadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.leadTitle = null;
  }
}
