/*
 * Binds SelectCourseDelayActivity's wheel, its container layout, the confirm button and the back
 * icon to their views under the given root, which defaults to the window's decor view. Each lookup
 * fails if the id is missing or the view is of another type. unbind nulls the four fields and the
 * target, and throws IllegalStateException if called again.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.PickerView.WheelView;

public class SelectCourseDelayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check at the start of unbind relies on it.
   */
  public SelectCourseDelayActivity target;

  @UiThread
  public SelectCourseDelayActivity_ViewBinding(SelectCourseDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseDelayActivity_ViewBinding(SelectCourseDelayActivity target, View source) {
    this.target = target;

    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    // llSelectCourseDelay is the container the activity passes to WheelPicker in initView.
    target.llSelectCourseDelay = Utils.findRequiredViewAsType(source, R.id.ll_select_course_delay, "field 'llSelectCourseDelay'", LinearLayout.class);
    target.tvSetTimeSure = Utils.findRequiredViewAsType(source, R.id.tv_set_time_sure, "field 'tvSetTimeSure'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseDelayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options1 = null;
    target.llSelectCourseDelay = null;
    target.tvSetTimeSure = null;
    target.ivBack = null;
  }
}
