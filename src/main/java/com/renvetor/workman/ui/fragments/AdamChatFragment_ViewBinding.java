/*
 * Binds the chat fragment's view fields to views found by ID under a given root view, and clears
 * them again on unbind. The constructor fills each field through Butter Knife's required-view
 * lookup, which throws if a view is absent or of another type. Unbind nulls every field and the
 * stored target, so the fragment keeps no view references, and a second unbind is rejected.
 */
package com.renvetor.workman.ui.fragments;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class AdamChatFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private AdamChatFragment target;

  @UiThread
  public AdamChatFragment_ViewBinding(AdamChatFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the ID is not found.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.adamName = Utils.findRequiredViewAsType(source, R.id.adam_name, "field 'adamName'", TextView.class);
    target.requestsList = Utils.findRequiredViewAsType(source, R.id.requests_list, "field 'requestsList'", RecyclerView.class);
    target.cameraButton = Utils.findRequiredViewAsType(source, R.id.camera_button, "field 'cameraButton'", ImageView.class);
    target.microphoneButton = Utils.findRequiredViewAsType(source, R.id.microphone_button, "field 'microphoneButton'", ImageView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", ImageView.class);
    target.requestText = Utils.findRequiredViewAsType(source, R.id.request_text, "field 'requestText'", EditText.class);
    target.recordingText = Utils.findRequiredViewAsType(source, R.id.recording_text, "field 'recordingText'", TextView.class);
    target.visualizerView = Utils.findRequiredViewAsType(source, R.id.gl_surface, "field 'visualizerView'", GLSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdamChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check above.
    this.target = null;

    target.backButton = null;
    target.adamName = null;
    target.requestsList = null;
    target.cameraButton = null;
    target.microphoneButton = null;
    target.sendButton = null;
    target.requestText = null;
    target.recordingText = null;
    target.visualizerView = null;
  }
}
