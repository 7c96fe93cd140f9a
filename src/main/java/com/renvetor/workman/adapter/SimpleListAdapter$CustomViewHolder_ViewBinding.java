/*
 * Binds the single item_name text view of a simple list row into a
 * SimpleListAdapter.CustomViewHolder and clears it again on unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class SimpleListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SimpleListAdapter.CustomViewHolder target;

  @UiThread
  public SimpleListAdapter$CustomViewHolder_ViewBinding(SimpleListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListAdapter.CustomViewHolder target = this.target;
    // The holder reference doubles as the bound flag. Once unbind nulls it, any further call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
