/*
 * Connects a CompaniesAdapter row holder to its company_name TextView, found in the row view by id
 * and type, and releases that reference in unbind. After the first unbind the target is null, so
 * calling unbind again throws an IllegalStateException.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class CompaniesAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CompaniesAdapter.CustomViewHolder target;

  @UiThread
  public CompaniesAdapter$CustomViewHolder_ViewBinding(CompaniesAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
  }
}
