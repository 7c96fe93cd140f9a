/*
 * Finds the notes list, the new-note field and the send button in DialogNotes's view and stores
 * them in its fields. unbind nulls them again and may run only once.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class DialogNotes_ViewBinding implements Unbinder {
  private DialogNotes target;

  @UiThread
  public DialogNotes_ViewBinding(DialogNotes target, View source) {
    this.target = target;

    target.notesList = Utils.findRequiredViewAsType(source, R.id.notes_list, "field 'notesList'", RecyclerView.class);
    target.newNote = Utils.findRequiredViewAsType(source, R.id.new_note, "field 'newNote'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNotes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notesList = null;
    target.newNote = null;
    target.sendButton = null;
  }
}
