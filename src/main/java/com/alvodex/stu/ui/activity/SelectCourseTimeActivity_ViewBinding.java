/*
 * Connects each view field of SelectCourseTimeActivity to the view with the matching id under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as root, so the activity's content must be set first. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectCourseTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as cleared.
   */
  public SelectCourseTimeActivity target;

  @UiThread
  public SelectCourseTimeActivity_ViewBinding(SelectCourseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseTimeActivity_ViewBinding(SelectCourseTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.tvSelectCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_course_title, "field 'tvSelectCourseTitle'", TextView.class);
    target.sdSelectCourseImage = Utils.findRequiredViewAsType(source, R.id.sd_select_course_image, "field 'sdSelectCourseImage'", SimpleDraweeView.class);
    target.vpSelectCourseTime = Utils.findRequiredViewAsType(source, R.id.vp_select_course_time, "field 'vpSelectCourseTime'", MultifunctionalOutViewPager.class);
    target.cpIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'cpIndicator'", CirclePageIndicator.class);
    target.tvSetTimeSure = Utils.findRequiredViewAsType(source, R.id.tv_set_time_sure, "field 'tvSetTimeSure'", Button.class);
    target.classTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'classTimeTV'", TextView.class);
    target.rlSelectClassTime = Utils.findRequiredViewAsType(source, R.id.rl_select_class_time, "field 'rlSelectClassTime'", RelativeLayout.class);
    target.sdRefreshNetdata = Utils.findRequiredViewAsType(source, R.id.sd_refresh_netdata, "field 'sdRefreshNetdata'", SimpleDraweeView.class);
    target.requestFailure = Utils.findRequiredViewAsType(source, R.id.request_failure, "field 'requestFailure'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llSetTimeNow = Utils.findRequiredViewAsType(source, R.id.ll_set_time_now, "field 'llSetTimeNow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated call fail at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvSelectCourseTitle = null;
    target.sdSelectCourseImage = null;
    target.vpSelectCourseTime = null;
    target.cpIndicator = null;
    target.tvSetTimeSure = null;
    target.classTimeTV = null;
    target.rlSelectClassTime = null;
    target.sdRefreshNetdata = null;
    target.requestFailure = null;
    target.ivBack = null;
    target.llSetTimeNow = null;
  }
}
