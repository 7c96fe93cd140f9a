/*
 * Fills the four TextView fields of AdamFragment from an inflated layout and clears them again in
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class AdamFragment_ViewBinding implements Unbinder {
  private AdamFragment target;

  @UiThread
  public AdamFragment_ViewBinding(AdamFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or its view is not a TextView; the two button ids are
    // bound as TextView too.
    target.adamFirst = Utils.findRequiredViewAsType(source, R.id.adam_first, "field 'adamFirst'", TextView.class);
    target.adamSecond = Utils.findRequiredViewAsType(source, R.id.adam_second, "field 'adamSecond'", TextView.class);
    target.bookJobButton = Utils.findRequiredViewAsType(source, R.id.book_job_button, "field 'bookJobButton'", TextView.class);
    target.askAdamButton = Utils.findRequiredViewAsType(source, R.id.ask_adam_button, "field 'askAdamButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what the null check above relies on to detect a cleared
    // binding.
    this.target = null;

    target.adamFirst = null;
    target.adamSecond = null;
    target.bookJobButton = null;
    target.askAdamButton = null;
  }
}
