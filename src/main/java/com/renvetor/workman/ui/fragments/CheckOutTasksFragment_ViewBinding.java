/*
 * Looks up the check-out screen's task list, next button and four text views in a given view and
 * writes them into CheckOutTasksFragment's fields. unbind nulls them again, so the fragment keeps
 * no old views.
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

public class CheckOutTasksFragment_ViewBinding implements Unbinder {
  private CheckOutTasksFragment target;

  @UiThread
  public CheckOutTasksFragment_ViewBinding(CheckOutTasksFragment target, View source) {
    this.target = target;

    target.tasksList = Utils.findRequiredViewAsType(source, R.id.tasks_list, "field 'tasksList'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.meridian = Utils.findRequiredViewAsType(source, R.id.meridian, "field 'meridian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutTasksFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksList = null;
    target.nextButton = null;
    target.hour = null;
    target.date = null;
    target.address = null;
    target.meridian = null;
  }
}
