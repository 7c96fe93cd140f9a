/*
 * Connects the ten view fields of AdamChatViewFragment to views in an inflated layout and later
 * clears them. The constructor looks up each id in source and casts the view to the field's type.
 * unbind nulls every field and the stored target, so it can run only once per binding.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvetor.workman.R;

/**
 * A null target marks the binding as cleared.
 */
public class AdamChatViewFragment_ViewBinding implements Unbinder {
  private AdamChatViewFragment target;

  @UiThread
  public AdamChatViewFragment_ViewBinding(AdamChatViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or its view is not of the
    // given class; the quoted text names the field in that error.
    target.microphoneText = Utils.findRequiredViewAsType(source, R.id.microphoneTextView, "field 'microphoneText'", TextView.class);
    target.adamResponseView = Utils.findRequiredViewAsType(source, R.id.adamResponseView, "field 'adamResponseView'", RecyclerView.class);
    target.microphoneButton = Utils.findRequiredViewAsType(source, R.id.microphoneButton, "field 'microphoneButton'", ImageButton.class);
    target.keyboardButton = Utils.findRequiredViewAsType(source, R.id.keyboardButton, "field 'keyboardButton'", ImageButton.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.helperText, "field 'messageEditText'", EditText.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'loadingView'", SpinKitView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", SpinKitView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
    target.homeButton = Utils.findRequiredViewAsType(source, R.id.homeButton, "field 'homeButton'", ImageButton.class);
    target.voiceButton = Utils.findRequiredViewAsType(source, R.id.voiceButton, "field 'voiceButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdamChatViewFragment target = this.target;
    // Calling unbind a second time throws here rather than touching a fragment the binding no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.microphoneText = null;
    target.adamResponseView = null;
    target.microphoneButton = null;
    target.keyboardButton = null;
    target.messageEditText = null;
    target.loadingView = null;
    target.waveView = null;
    target.backButton = null;
    target.homeButton = null;
    target.voiceButton = null;
  }
}
