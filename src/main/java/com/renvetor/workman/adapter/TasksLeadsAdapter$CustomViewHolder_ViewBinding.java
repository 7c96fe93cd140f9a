/*
 * Assigns the five view fields of a TasksLeadsAdapter row holder from the row view by id and type,
 * and unbind clears them again; ButterKnife.bind in the holder's constructor reaches this
 * constructor.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TasksLeadsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private TasksLeadsAdapter.CustomViewHolder target;

  @UiThread
  public TasksLeadsAdapter$CustomViewHolder_ViewBinding(TasksLeadsAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.task_description, "field 'taskDescription'", TextView.class);
    target.taskLocation = Utils.findRequiredViewAsType(source, R.id.task_location, "field 'taskLocation'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'taskStatus'", TextView.class);
    target.bidsNumber = Utils.findRequiredViewAsType(source, R.id.bids_number, "field 'bidsNumber'", TextView.class);
    target.taskImage = Utils.findRequiredViewAsType(source, R.id.task_image, "field 'taskImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksLeadsAdapter.CustomViewHolder target = this.target;
    // A second unbind throws instead of passing silently, and target is dropped first so the
    // binding keeps no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskDescription = null;
    target.taskLocation = null;
    target.taskStatus = null;
    target.bidsNumber = null;
    target.taskImage = null;
  }
}
