/*
 * Binds the action-name text view of an ActionsAdapter row holder by its view id, and clears that
 * field again on unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class ActionsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ActionsAdapter.CustomViewHolder target;

  @UiThread
  public ActionsAdapter$CustomViewHolder_ViewBinding(ActionsAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.actionName = Utils.findRequiredViewAsType(source, R.id.action_name, "field 'actionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionsAdapter.CustomViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionName = null;
  }
}
