/*
 * Binds the nine view fields of RegisterActivity through ButterKnife and clears them again. The
 * constructor finds each required view by ID under the given root and casts it to the field's
 * type. unbind drops the activity and nulls every field, and a second call throws.
 */
package com.renvetor.workman.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the window's decor view, which contains the whole content layout, is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each view is looked up by ID in source and cast. A missing view or a wrong type throws with
    // the field name, so a layout that lacks one of these IDs fails at bind time.
    target.registerForm = Utils.findRequiredViewAsType(source, R.id.register_form, "field 'registerForm'", LinearLayout.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", EditText.class);
    target.checkCodeButton = Utils.findRequiredViewAsType(source, R.id.check_code_button, "field 'checkCodeButton'", Button.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", LinearLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind throw at the check above, so the fields are
    // cleared only once.
    this.target = null;

    target.registerForm = null;
    target.invitationCode = null;
    target.checkCodeButton = null;
    target.profileLayout = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.phone = null;
    target.confirmButton = null;
  }
}
