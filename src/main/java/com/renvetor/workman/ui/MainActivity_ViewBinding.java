/*
 * Binds the eight view fields of MainActivity through ButterKnife and clears them again. The
 * constructor finds each required view by ID under the given root and casts it to the field's
 * type. unbind drops the activity and nulls every field, so the views are no longer held through
 * this binding. A second unbind throws.
 */
package com.renvetor.workman.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched; it holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // If a view is absent or of the wrong type, this throws at once with the field name in the
    // message, rather than leaving the field null.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", Button.class);
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
    target.adamButton = Utils.findRequiredViewAsType(source, R.id.adam_button, "field 'adamButton'", Button.class);
    target.calendarButton = Utils.findRequiredViewAsType(source, R.id.calendar_button, "field 'calendarButton'", Button.class);
    target.companiesList = Utils.findRequiredViewAsType(source, R.id.companies_list, "field 'companiesList'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    target.userName = null;
    target.callButton = null;
    target.logoutButton = null;
    target.adamButton = null;
    target.calendarButton = null;
    target.companiesList = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
