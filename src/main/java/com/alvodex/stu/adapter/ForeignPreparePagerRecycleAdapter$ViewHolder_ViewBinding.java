/*
 * Wires the fifteen views of one ForeignPreparePagerRecycleAdapter card into its ViewHolder fields
 * and releases them again. The constructor runs once per holder, from ButterKnife.bind in the
 * holder's constructor, and needs a fully inflated item view. unbind is the reverse and may be
 * called only once.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.RippleSpreadView;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForeignPreparePagerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ForeignPreparePagerRecycleAdapter.ViewHolder target;

  @UiThread
  public ForeignPreparePagerRecycleAdapter$ViewHolder_ViewBinding(
      ForeignPreparePagerRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a wrong type throws, with the quoted field name in the message, so a renamed layout view
    // fails at bind time rather than as a null later.
    target.tvCourseClock = Utils.findRequiredViewAsType(source, R.id.tv_course_clock, "field 'tvCourseClock'", TextView.class);
    target.tvCourseMonth = Utils.findRequiredViewAsType(source, R.id.tv_course_month, "field 'tvCourseMonth'", TextView.class);
    target.tvCourseKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_course_knowledge, "field 'tvCourseKnowledge'", TextView.class);
    target.tvCourseInternationalKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_course_international_knowledge, "field 'tvCourseInternationalKnowledge'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.svCourseCover = Utils.findRequiredViewAsType(source, R.id.sv_course_cover, "field 'svCourseCover'", SimpleDraweeView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", AdjustTextView.class);
    target.tvWaitCourse = Utils.findRequiredViewAsType(source, R.id.tv_wait_course, "field 'tvWaitCourse'", TextView.class);
    target.rlCourseCover = Utils.findRequiredViewAsType(source, R.id.rl_course_cover, "field 'rlCourseCover'", RelativeLayout.class);
    target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
    // btnGoClassNow is typed as the project's RippleSpreadView, which the adapter drives with
    // setText and startRipple, so the layout view under this id must be that class.
    target.btnGoClassNow = Utils.findRequiredViewAsType(source, R.id.btn_go_class_now, "field 'btnGoClassNow'", RippleSpreadView.class);
    target.rlFinishCourse = Utils.findRequiredViewAsType(source, R.id.rl_finish_course, "field 'rlFinishCourse'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivForeignerVipCourseLabel = Utils.findRequiredViewAsType(source, R.id.iv_foreigner_vip_course_label, "field 'ivForeignerVipCourseLabel'", ImageView.class);
    // The card view found here is the one the adapter makes visible on each bind and uses as the
    // click target for the whole page.
    target.cvForeignerCourseItem = Utils.findRequiredViewAsType(source, R.id.cv_foreigner_course_item, "field 'cvForeignerCourseItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeignPreparePagerRecycleAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views. The holder must not be bound
    // to a course after this.
    target.tvCourseClock = null;
    target.tvCourseMonth = null;
    target.tvCourseKnowledge = null;
    target.tvCourseInternationalKnowledge = null;
    target.tvCourseTitle = null;
    target.svCourseCover = null;
    target.tvCourseType = null;
    target.tvWaitCourse = null;
    target.rlCourseCover = null;
    target.tvPrepareCourse = null;
    target.btnGoClassNow = null;
    target.rlFinishCourse = null;
    target.tvUserName = null;
    target.ivForeignerVipCourseLabel = null;
    target.cvForeignerCourseItem = null;
  }
}
