/*
 * Binds a bid row's name and value text views into a SelectBidAdapter.CustomViewHolder and clears
 * them on unbind. The constructor throws if either id is missing from the row or is not a
 * TextView. unbind throws on a second call, because the first call has already nulled the stored
 * holder.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class SelectBidAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SelectBidAdapter.CustomViewHolder target;

  @UiThread
  public SelectBidAdapter$CustomViewHolder_ViewBinding(SelectBidAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.bidderName = Utils.findRequiredViewAsType(source, R.id.bidder_name, "field 'bidderName'", TextView.class);
    target.bidValue = Utils.findRequiredViewAsType(source, R.id.bid_value, "field 'bidValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBidAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidderName = null;
    target.bidValue = null;
  }
}
