/*
 * Binds the sign-in screen's views to fields of LoginActivity through ButterKnife and clears them
 * again. The constructor looks up each view by ID and assigns it to its field. unbind nulls the
 * same fields and drops the activity, so each binding can be cleared once.
 */
package com.renvetor.workman.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the activity's whole window, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginField = Utils.findRequiredViewAsType(source, R.id.login_field, "field 'loginField'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.pinField = Utils.findRequiredViewAsType(source, R.id.pin_field, "field 'pinField'", EditText.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signInButton'", Button.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginField = null;
    target.sendButton = null;
    target.pinField = null;
    target.signInButton = null;
    target.registerButton = null;
  }
}
