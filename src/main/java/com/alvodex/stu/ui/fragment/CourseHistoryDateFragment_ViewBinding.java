/*
 * Binds the date ListView and the empty-history image of CourseHistoryDateFragment by id with
 * ButterKnife, failing on a missing or mistyped view. unbind nulls both fields and throws if it is
 * called twice.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseHistoryDateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public CourseHistoryDateFragment target;

  @UiThread
  public CourseHistoryDateFragment_ViewBinding(CourseHistoryDateFragment target, View source) {
    this.target = target;

    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.ivNoHistoryTip = Utils.findRequiredViewAsType(source, R.id.iv_no_history_tip, "field 'ivNoHistoryTip'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHistory = null;
    target.ivNoHistoryTip = null;
  }
}
