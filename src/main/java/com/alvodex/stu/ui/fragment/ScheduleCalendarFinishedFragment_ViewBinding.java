/*
 * Binds the finished-course fragment's recycler view by id and clears that field once on unbind. A
 * second unbind throws.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ScheduleCalendarFinishedFragment_ViewBinding implements Unbinder {
  public ScheduleCalendarFinishedFragment target;

  @UiThread
  public ScheduleCalendarFinishedFragment_ViewBinding(ScheduleCalendarFinishedFragment target,
      View source) {
    this.target = target;

    // Binding fails if the layout has no rv_class view or that view is not an EasyRecyclerView.
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleCalendarFinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, any later unbind reaches the check above.
    this.target = null;

    target.rvClass = null;
  }
}
