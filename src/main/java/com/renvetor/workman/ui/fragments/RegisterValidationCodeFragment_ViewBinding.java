/*
 * Connects the nine views of the validation-code layout to fields of
 * RegisterValidationCodeFragment, then disconnects them again. The constructor finds each view by
 * ID under source and writes it straight into the fragment's field. unbind clears those same
 * fields and forgets the fragment. The calls must come in that order, and unbind may run only once
 * per binding.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class RegisterValidationCodeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private RegisterValidationCodeFragment target;

  @UiThread
  public RegisterValidationCodeFragment_ViewBinding(RegisterValidationCodeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent under source or the
    // view is not of the requested class, so the layout must hold all nine views.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.remainingTimeLayout = Utils.findRequiredViewAsType(source, R.id.remaining_time_layout, "field 'remainingTimeLayout'", LinearLayout.class);
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countdownText'", TextView.class);
    target.countdownTimer = Utils.findRequiredViewAsType(source, R.id.countdown_timer, "field 'countdownTimer'", TextView.class);
    target.resendButton = Utils.findRequiredViewAsType(source, R.id.resend_button, "field 'resendButton'", TextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skip'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterValidationCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.backButton = null;
    target.text = null;
    target.editText = null;
    target.remainingTimeLayout = null;
    target.countdownText = null;
    target.countdownTimer = null;
    target.resendButton = null;
    target.skip = null;
    target.nextButton = null;
  }
}
