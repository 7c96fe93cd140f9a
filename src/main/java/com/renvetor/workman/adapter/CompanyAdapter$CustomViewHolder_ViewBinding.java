/*
 * Looks up the company_name TextView in a CompanyAdapter row and stores it on the holder, throwing
 * if the layout lacks it. Unbind sets the holder field to null and clears the target, so a second
 * unbind throws.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class CompanyAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.CustomViewHolder target;

  @UiThread
  public CompanyAdapter$CustomViewHolder_ViewBinding(CompanyAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
  }
}
