/*
 * Binds AwardCourseCountActivity's container, wheel view and confirm button by id and clears them
 * on unbind. Each lookup throws if its view is absent or of another type, and unbind throws when
 * called a second time.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.PickerView.WheelView;

public class AwardCourseCountActivity_ViewBinding implements Unbinder {
  public AwardCourseCountActivity target;

  @UiThread
  public AwardCourseCountActivity_ViewBinding(AwardCourseCountActivity target) {
    // Searches the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardCourseCountActivity_ViewBinding(AwardCourseCountActivity target, View source) {
    this.target = target;

    target.llSetCourseType = Utils.findRequiredViewAsType(source, R.id.ll_set_course_type, "field 'llSetCourseType'", LinearLayout.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.tvSetTimeSure = Utils.findRequiredViewAsType(source, R.id.tv_set_time_sure, "field 'tvSetTimeSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardCourseCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.llSetCourseType = null;
    target.options1 = null;
    target.tvSetTimeSure = null;
  }
}
