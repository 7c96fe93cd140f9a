/*
 * ButterKnife binding for NewsfeedTodoFragment: the constructor finds the feed list by id in the
 * inflated view and stores it in the fragment, and unbind clears that field again.
 */
package com.renvetor.workman.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class NewsfeedTodoFragment_ViewBinding implements Unbinder {
  private NewsfeedTodoFragment target;

  @UiThread
  public NewsfeedTodoFragment_ViewBinding(NewsfeedTodoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no feed_list view or it is not a RecyclerView; the quoted field
    // name is used in that error.
    target.feedList = Utils.findRequiredViewAsType(source, R.id.feed_list, "field 'feedList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedTodoFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedList = null;
  }
}
