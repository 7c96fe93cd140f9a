/*
 * Finds the seven views of the lead layout and writes them into a LeadFragment's fields, and
 * unbind sets them to null again. The views are the image pager, the address, the task list, the
 * preferred-time group and three buttons. LeadFragment's setters check leadImages and
 * preferredTimesGroup for null, which is their state before binding and after unbind.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class LeadFragment_ViewBinding implements Unbinder {
  private LeadFragment target;

  @UiThread
  public LeadFragment_ViewBinding(LeadFragment target, View source) {
    this.target = target;

    target.leadImages = Utils.findRequiredViewAsType(source, R.id.lead_images, "field 'leadImages'", ViewPager.class);
    target.leadAddress = Utils.findRequiredViewAsType(source, R.id.lead_address, "field 'leadAddress'", TextView.class);
    target.leadTasks = Utils.findRequiredViewAsType(source, R.id.lead_tasks, "field 'leadTasks'", RecyclerView.class);
    // LeadFragment adds one radio button per preferred time to the group bound here.
    target.preferredTimesGroup = Utils.findRequiredViewAsType(source, R.id.preferred_times, "field 'preferredTimesGroup'", RadioGroup.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", Button.class);
    target.rejectButton = Utils.findRequiredViewAsType(source, R.id.reject_button, "field 'rejectButton'", Button.class);
    target.bidButton = Utils.findRequiredViewAsType(source, R.id.bid_button, "field 'bidButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leadImages = null;
    target.leadAddress = null;
    target.leadTasks = null;
    target.preferredTimesGroup = null;
    target.acceptButton = null;
    target.rejectButton = null;
    target.bidButton = null;
  }
}
