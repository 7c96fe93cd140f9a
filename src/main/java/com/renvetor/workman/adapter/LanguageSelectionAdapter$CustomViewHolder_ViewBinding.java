/*
 * Looks up the three views of a language row by id, checks each one's type and stores them in the
 * LanguageSelectionAdapter holder; unbind sets all three back to null.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class LanguageSelectionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private LanguageSelectionAdapter.CustomViewHolder target;

  @UiThread
  public LanguageSelectionAdapter$CustomViewHolder_ViewBinding(
      LanguageSelectionAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, and names the field in the message.
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.language_layout, "field 'languageLayout'", TableRow.class);
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_image, "field 'countryImage'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.languageLayout = null;
    target.countryImage = null;
    target.countryName = null;
  }
}
