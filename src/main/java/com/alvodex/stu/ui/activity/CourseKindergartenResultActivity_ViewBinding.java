/*
 * Binds the result activity's view fields. The constructor looks up each @BindView field by ID
 * under a root view and assigns it, and unbind nulls the same fields and drops the target. The
 * one-argument constructor uses the window's decor view as root, so it must run after the content
 * view is set.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseKindergartenResultActivity_ViewBinding implements Unbinder {
  public CourseKindergartenResultActivity target;

  @UiThread
  public CourseKindergartenResultActivity_ViewBinding(CourseKindergartenResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseKindergartenResultActivity_ViewBinding(CourseKindergartenResultActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, when the ID is absent or the view has
    // another type. Layout and field types must therefore stay in step.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'tvFinishCourse'", TextView.class);
    target.ivResultSubmit = Utils.findRequiredViewAsType(source, R.id.iv_result_submit, "field 'ivResultSubmit'", ImageView.class);
    target.llKindergartenFail = Utils.findRequiredViewAsType(source, R.id.ll_kindergarten_fail, "field 'llKindergartenFail'", LinearLayout.class);
    target.rlKindergartenResult = Utils.findRequiredViewAsType(source, R.id.rl_kindergarten_result, "field 'rlKindergartenResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseKindergartenResultActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, so code that runs later, such as the score
    // animators, must null-check them.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.ivBg = null;
    target.tvIntegral = null;
    target.btnShare = null;
    target.btnNext = null;
    target.tvFinishCourse = null;
    target.ivResultSubmit = null;
    target.llKindergartenFail = null;
    target.rlKindergartenResult = null;
  }
}
