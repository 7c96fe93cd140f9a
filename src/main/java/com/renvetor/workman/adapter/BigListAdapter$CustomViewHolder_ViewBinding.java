/*
 * Connects a BigListAdapter row holder to the views of one row: the clickable LinearLayout
 * container and four title TextViews. The constructor fills all five holder fields from the row
 * view, and unbind nulls them and the target so the holder no longer holds the views.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class BigListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private BigListAdapter.CustomViewHolder target;

  @UiThread
  public BigListAdapter$CustomViewHolder_ViewBinding(BigListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // The adapter sets the row click listener on this container, so it is looked up as a
    // LinearLayout.
    target.itemBigList = Utils.findRequiredViewAsType(source, R.id.item_big_list, "field 'itemBigList'", LinearLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigListAdapter.CustomViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBigList = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
  }
}
