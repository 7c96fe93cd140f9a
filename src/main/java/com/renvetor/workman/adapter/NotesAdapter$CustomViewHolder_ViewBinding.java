/*
 * Connects a notes row's two TextViews to the holder's fields, and later clears them. The
 * constructor looks each view up in the row by ID and throws if it is missing or of another type.
 * unbind drops the holder reference before nulling the fields, so a second call fails the null
 * check with IllegalStateException.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class NotesAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.CustomViewHolder target;

  @UiThread
  public NotesAdapter$CustomViewHolder_ViewBinding(NotesAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    target.noteInfo = Utils.findRequiredViewAsType(source, R.id.note_info, "field 'noteInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteText = null;
    target.noteInfo = null;
  }
}
