/*
 * Looks up the cover fragment's two text views by id in the inflated view and assigns them to its
 * fields. unbind clears those fields again and can run only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteTestTipCourseFragment_ViewBinding implements Unbinder {
  public RemoteTestTipCourseFragment target;

  @UiThread
  public RemoteTestTipCourseFragment_ViewBinding(RemoteTestTipCourseFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the layout lacks this id or the view is not a
    // TextView.
    target.tvTestTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_tip_title, "field 'tvTestTipTitle'", TextView.class);
    target.tvTestTipTotal = Utils.findRequiredViewAsType(source, R.id.tv_test_tip_total, "field 'tvTestTipTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteTestTipCourseFragment target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTipTitle = null;
    target.tvTestTipTotal = null;
  }
}
