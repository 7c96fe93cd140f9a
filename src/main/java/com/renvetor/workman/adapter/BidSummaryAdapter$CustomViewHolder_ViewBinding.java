/*
 * Connects a BidSummaryAdapter row holder to its two text views, the bid label and the bid amount,
 * by looking each one up in the row view. Unbind drops both references and the target, so a second
 * call throws.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class BidSummaryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private BidSummaryAdapter.CustomViewHolder target;

  @UiThread
  public BidSummaryAdapter$CustomViewHolder_ViewBinding(BidSummaryAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout has no view with that id or of that
    // type.
    target.bidTotalText = Utils.findRequiredViewAsType(source, R.id.bid_total_text, "field 'bidTotalText'", TextView.class);
    target.bidTotalValue = Utils.findRequiredViewAsType(source, R.id.bid_total_value, "field 'bidTotalValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSummaryAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidTotalText = null;
    target.bidTotalValue = null;
  }
}
