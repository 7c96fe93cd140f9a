/*
 * Binds the tutorial screen's two RecyclerViews and its continue button onto TutorialActivity's
 * fields, and clears them again. Build one per activity view, then call unbind once.
 */
package com.renvetor.workman.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // With no source view given, the lookup runs over the whole window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.companiesList = Utils.findRequiredViewAsType(source, R.id.companies_list, "field 'companiesList'", RecyclerView.class);
    target.languagesList = Utils.findRequiredViewAsType(source, R.id.languages_list, "field 'languagesList'", RecyclerView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companiesList = null;
    target.languagesList = null;
    target.continueButton = null;
  }
}
