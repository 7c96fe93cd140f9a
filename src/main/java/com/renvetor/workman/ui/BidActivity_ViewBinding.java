/*
 * Binds BidActivity's @BindView fields to views found by id under a root view, and unbind clears
 * them again. The one-argument constructor searches the window's decor view, so the content view
 * must be set first; BidActivity calls ButterKnife.bind after setContentView. Each lookup throws
 * if its id is missing or the view has another type, and the message names the field.
 */
package com.renvetor.workman.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class BidActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BidActivity target;

  @UiThread
  public BidActivity_ViewBinding(BidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidActivity_ViewBinding(BidActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first failure stops binding and leaves the later fields
    // unset.
    target.bidForm = Utils.findRequiredViewAsType(source, R.id.bid_form, "field 'bidForm'", LinearLayout.class);
    target.bidAddress = Utils.findRequiredViewAsType(source, R.id.bid_address, "field 'bidAddress'", TextView.class);
    target.bidTimes = Utils.findRequiredViewAsType(source, R.id.bid_times, "field 'bidTimes'", RadioGroup.class);
    target.bidDate = Utils.findRequiredViewAsType(source, R.id.bid_date, "field 'bidDate'", DatePicker.class);
    target.bidStart = Utils.findRequiredViewAsType(source, R.id.bid_start, "field 'bidStart'", TimePicker.class);
    target.bidEnd = Utils.findRequiredViewAsType(source, R.id.bid_end, "field 'bidEnd'", TimePicker.class);
    target.addTimeButton = Utils.findRequiredViewAsType(source, R.id.add_time_button, "field 'addTimeButton'", Button.class);
    target.bidAmounts = Utils.findRequiredViewAsType(source, R.id.bid_amounts, "field 'bidAmounts'", LinearLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.bid_next_button, "field 'nextButton'", Button.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.bid_accept_button, "field 'acceptButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.bidForm = null;
    target.bidAddress = null;
    target.bidTimes = null;
    target.bidDate = null;
    target.bidStart = null;
    target.bidEnd = null;
    target.addTimeButton = null;
    target.bidAmounts = null;
    target.nextButton = null;
    target.acceptButton = null;
  }
}
