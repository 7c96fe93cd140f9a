/*
 * ButterKnife binding for TaskFragment: the constructor finds nine views of the task screen by id
 * in the inflated layout and stores each one in the fragment field of the same name. unbind sets
 * every one of those fields back to null, so the fragment holds no views after its view is
 * destroyed. The binding holds the fragment until unbind clears that reference, so unbind works
 * only once.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type,
    // and names the field in the message. Most of these views are TextViews, including the
    // check-in and no-access buttons; the call button is an ImageButton and the images are a
    // ViewPager.
    target.taskImages = Utils.findRequiredViewAsType(source, R.id.task_images, "field 'taskImages'", ViewPager.class);
    target.checkButton = Utils.findRequiredViewAsType(source, R.id.check_in_button, "field 'checkButton'", TextView.class);
    target.noAccessButton = Utils.findRequiredViewAsType(source, R.id.no_access_button, "field 'noAccessButton'", TextView.class);
    target.taskPrice = Utils.findRequiredViewAsType(source, R.id.task_price, "field 'taskPrice'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'taskStatus'", TextView.class);
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.task_description, "field 'taskDescription'", TextView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageButton.class);
    target.suggestedMaterialsButton = Utils.findRequiredViewAsType(source, R.id.suggested_materials_button, "field 'suggestedMaterialsButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Unbinding twice is an error, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskImages = null;
    target.checkButton = null;
    target.noAccessButton = null;
    target.taskPrice = null;
    target.taskStatus = null;
    target.taskDescription = null;
    target.taskTitle = null;
    target.callButton = null;
    target.suggestedMaterialsButton = null;
  }
}
