/*
 * Binds the suggestion text view of a suggestion row into a SuggestionAdapter.CustomViewHolder and
 * clears it on unbind.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class SuggestionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SuggestionAdapter.CustomViewHolder target;

  @UiThread
  public SuggestionAdapter$CustomViewHolder_ViewBinding(SuggestionAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAdapter.CustomViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls the stored holder, so the next call
    // finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestion = null;
  }
}
