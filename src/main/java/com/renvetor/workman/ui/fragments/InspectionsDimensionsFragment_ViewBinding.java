/*
 * Connects each bound field of the dimensions fragment to its view and clears them again.
 * ButterKnife.bind in onCreateView reaches the constructor, which looks up all thirteen views by
 * ID in the inflated layout; unbind sets them back to null and may run only once.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class InspectionsDimensionsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private InspectionsDimensionsFragment target;

  @UiThread
  public InspectionsDimensionsFragment_ViewBinding(InspectionsDimensionsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the ID is missing from the layout or the view has another type.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", ImageView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.takeNotes = Utils.findRequiredViewAsType(source, R.id.take_notes, "field 'takeNotes'", ImageView.class);
    target.dimensionsText = Utils.findRequiredViewAsType(source, R.id.dimensions_text, "field 'dimensionsText'", TextView.class);
    target.heightText = Utils.findRequiredViewAsType(source, R.id.height_text, "field 'heightText'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", EditText.class);
    target.lengthText = Utils.findRequiredViewAsType(source, R.id.length_text, "field 'lengthText'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", EditText.class);
    target.widthText = Utils.findRequiredViewAsType(source, R.id.width_text, "field 'widthText'", TextView.class);
    target.width = Utils.findRequiredViewAsType(source, R.id.width, "field 'width'", EditText.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionsDimensionsFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Nulling each view releases the destroyed layout's views from the fragment's fields.
    target.address = null;
    target.infoButton = null;
    target.roomName = null;
    target.takePhoto = null;
    target.takeNotes = null;
    target.dimensionsText = null;
    target.heightText = null;
    target.height = null;
    target.lengthText = null;
    target.length = null;
    target.widthText = null;
    target.width = null;
    target.nextButton = null;
  }
}
