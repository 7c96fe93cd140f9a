/*
 * Connects CheckOutRescheduleOptionsFragment's view fields and its two @OnClick methods to an
 * inflated layout. Views are looked up by id in source and must exist with the stated type, or the
 * lookup throws IllegalStateException. The skip and next views are found once, cast, kept in
 * fields, and given click listeners that call onSkipButtonClicked and onNextButtonClicked. unbind
 * reverses all of this and may run only once.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckOutRescheduleOptionsFragment_ViewBinding implements Unbinder {
  private CheckOutRescheduleOptionsFragment target;

  /**
   * Holds the skip button view so unbind can detach its click listener.
   */
  private View view2131296636;

  /**
   * Holds the next button view so unbind can detach its click listener.
   */
  private View view2131296550;

  @UiThread
  public CheckOutRescheduleOptionsFragment_ViewBinding(final CheckOutRescheduleOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.timeOptions = Utils.findRequiredViewAsType(source, R.id.time_options, "field 'timeOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipButtonClicked'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", TextView.class);
    view2131296636 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a handled one, so a fast
    // double tap runs the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", ImageView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutRescheduleOptionsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.address = null;
    target.details = null;
    target.timeOptions = null;
    target.skipButton = null;
    target.nextButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // keeping the fragment reachable.
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
