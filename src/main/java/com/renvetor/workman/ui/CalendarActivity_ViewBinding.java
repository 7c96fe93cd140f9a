/*
 * Looks up the activity's root layout and appointments list by id and writes them into the
 * activity's fields. unbind clears those fields and the held activity, and a second unbind throws.
 */
package com.renvetor.workman.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // With no source view given, views are searched under the window's decor view, so the content
    // view must already hold both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    // The quoted field name is what the error reports if the id is missing or the view has another
    // type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.appointmentsList = Utils.findRequiredViewAsType(source, R.id.appointments_list, "field 'appointmentsList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is cleared before the fields, so any later unbind call reaches the check
    // above and throws.
    this.target = null;

    target.rootView = null;
    target.appointmentsList = null;
  }
}
