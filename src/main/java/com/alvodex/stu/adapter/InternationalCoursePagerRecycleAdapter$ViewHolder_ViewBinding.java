/*
 * Binds every view field of the course pager's ViewHolder to a child of the item layout, and
 * clears those fields again on unbind. The constructor looks up each id inside the source view and
 * casts it to the field's declared type. unbind nulls the same fields and drops the target, so a
 * second unbind call fails instead of passing silently. The holder's constructor reaches this
 * class through ButterKnife.bind, and the bindings stay in place until unbind is called.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.RippleSpreadView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder, so the object that ButterKnife.bind returns can later release
 * every view reference it set on the holder.
 */
public class InternationalCoursePagerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public InternationalCoursePagerRecycleAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, with source being the root of the inflated item. Every lookup is
   * required: if an id is missing from the layout, or the view found there is not of the expected
   * class, Utils throws IllegalStateException and the holder is never built. The quoted field name
   * is used only in that error message.
   */
  @UiThread
  public InternationalCoursePagerRecycleAdapter$ViewHolder_ViewBinding(InternationalCoursePagerRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Cover image view. onBindViewHolder gives it a new hierarchy and controller for every card
    // state, so it must be the image view at this id.
    target.sdvTodayTask = Utils.findRequiredViewAsType(source, R.id.sdv_today_task, "field 'sdvTodayTask'", SimpleDraweeView.class);
    target.tvTaskCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_course_title, "field 'tvTaskCourseTitle'", TextView.class);
    target.tvTodayTaskKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_today_task_knowledge, "field 'tvTodayTaskKnowledge'", TextView.class);
    target.tvTodayTaskInternationalKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_today_task_international_knowledge, "field 'tvTodayTaskInternationalKnowledge'", TextView.class);
    target.tvTodayTaskType = Utils.findRequiredViewAsType(source, R.id.tv_today_task_type, "field 'tvTodayTaskType'", TextView.class);
    target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
    target.tvForeignerCourseTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_foreigner_course_type_tag, "field 'tvForeignerCourseTypeTag'", TextView.class);
    target.tvCourseClock = Utils.findRequiredViewAsType(source, R.id.tv_course_clock, "field 'tvCourseClock'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvTaskCourseToday = Utils.findRequiredViewAsType(source, R.id.tv_task_course_today, "field 'tvTaskCourseToday'", TextView.class);
    target.ivForeignerCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_foreigner_course_image, "field 'ivForeignerCourseImage'", SimpleDraweeView.class);
    target.rlHaveClass = Utils.findRequiredViewAsType(source, R.id.rl_have_class, "field 'rlHaveClass'", RelativeLayout.class);
    target.tvFreeCourseTips = Utils.findRequiredViewAsType(source, R.id.tv_free_course_tips, "field 'tvFreeCourseTips'", TextView.class);
    target.llFreeCourseHeader = Utils.findRequiredViewAsType(source, R.id.ll_free_course_header, "field 'llFreeCourseHeader'", LinearLayout.class);
    target.tvFreeCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_free_course_title, "field 'tvFreeCourseTitle'", TextView.class);
    target.tvFreeKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_free_knowledge, "field 'tvFreeKnowledge'", TextView.class);
    target.tvFreeInternationalKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_free_international_knowledge, "field 'tvFreeInternationalKnowledge'", TextView.class);
    target.tvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_free_type, "field 'tvFreeType'", TextView.class);
    target.tvFreeGetCourse = Utils.findRequiredViewAsType(source, R.id.tv_free_get_course, "field 'tvFreeGetCourse'", TextView.class);
    target.tvDefaultCourse = Utils.findRequiredViewAsType(source, R.id.tv_default_course, "field 'tvDefaultCourse'", TextView.class);
    target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv_1, "field 'sdv1'", SimpleDraweeView.class);
    target.rlForeigner = Utils.findRequiredViewAsType(source, R.id.rl_foreigner, "field 'rlForeigner'", RelativeLayout.class);
    target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv_2, "field 'sdv2'", SimpleDraweeView.class);
    target.rlSdv2 = Utils.findRequiredViewAsType(source, R.id.rl_sdv_2, "field 'rlSdv2'", RelativeLayout.class);
    target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv_3, "field 'sdv3'", SimpleDraweeView.class);
    target.rlSdv3 = Utils.findRequiredViewAsType(source, R.id.rl_sdv_3, "field 'rlSdv3'", RelativeLayout.class);
    target.rlDefaultCourse = Utils.findRequiredViewAsType(source, R.id.rl_default_course, "field 'rlDefaultCourse'", RelativeLayout.class);
    target.rlHaveFreeGetCourse = Utils.findRequiredViewAsType(source, R.id.rl_have_free_get_course, "field 'rlHaveFreeGetCourse'", RelativeLayout.class);
    target.rlHaveNoSelectTimeOrder = Utils.findRequiredViewAsType(source, R.id.rl_have_no_select_time_order, "field 'rlHaveNoSelectTimeOrder'", RelativeLayout.class);
    target.rlContactTeacher = Utils.findRequiredViewAsType(source, R.id.rl_contact_teacher, "field 'rlContactTeacher'", RelativeLayout.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tv_know_more, "field 'tvKnowMore'", TextView.class);
    target.rlHaveNoClass = Utils.findRequiredViewAsType(source, R.id.rl_have_no_class, "field 'rlHaveNoClass'", RelativeLayout.class);
    // The layout must contain the custom RippleSpreadView at this id and not a plain button,
    // because the cast is checked against that class.
    target.btnGoClassNow = Utils.findRequiredViewAsType(source, R.id.btn_go_class_now, "field 'btnGoClassNow'", RippleSpreadView.class);
    target.rlTakeCourse = Utils.findRequiredViewAsType(source, R.id.rl_take_course, "field 'rlTakeCourse'", RelativeLayout.class);
    target.cvCourseTodayTaskLearn = Utils.findRequiredViewAsType(source, R.id.cv_course_today_task_learn, "field 'cvCourseTodayTaskLearn'", CardView.class);
  }

  /**
   * The target is read into a local and the field cleared before any holder field is touched. A
   * second call therefore sees null and throws. After this returns, every bound view field on the
   * holder is null, and any code that still reads one would hit a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    InternationalCoursePagerRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Dropping these references lets the
    // item views be collected even while the holder object itself stays reachable.
    target.sdvTodayTask = null;
    target.tvTaskCourseTitle = null;
    target.tvTodayTaskKnowledge = null;
    target.tvTodayTaskInternationalKnowledge = null;
    target.tvTodayTaskType = null;
    target.tvPrepareCourse = null;
    target.tvForeignerCourseTypeTag = null;
    target.tvCourseClock = null;
    target.tvCourseTime = null;
    target.tvTaskCourseToday = null;
    target.ivForeignerCourseImage = null;
    target.rlHaveClass = null;
    target.tvFreeCourseTips = null;
    target.llFreeCourseHeader = null;
    target.tvFreeCourseTitle = null;
    target.tvFreeKnowledge = null;
    target.tvFreeInternationalKnowledge = null;
    target.tvFreeType = null;
    target.tvFreeGetCourse = null;
    target.tvDefaultCourse = null;
    target.sdv1 = null;
    target.rlForeigner = null;
    target.sdv2 = null;
    target.rlSdv2 = null;
    target.sdv3 = null;
    target.rlSdv3 = null;
    target.rlDefaultCourse = null;
    target.rlHaveFreeGetCourse = null;
    target.rlHaveNoSelectTimeOrder = null;
    target.rlContactTeacher = null;
    target.tvKnowMore = null;
    target.rlHaveNoClass = null;
    target.btnGoClassNow = null;
    target.rlTakeCourse = null;
    target.cvCourseTodayTaskLearn = null;
  }
}
