/*
 * Connects a MainGuideInternationalCourseFragment to the views of an inflated layout and later
 * disconnects it. The constructor looks up each view under source by resource id, checks its type
 * and stores it straight into a field of the fragment. unbind then clears those same fields and
 * the held fragment reference. The constructor must run first, and unbind may run only once,
 * because a second call throws. Every lookup is required, so a layout missing any listed id, or
 * holding a view of another type there, fails at construction rather than leaving a null field.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.LBProgressbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainGuideInternationalCourseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, and its
   * null value is what marks the bindings as cleared.
   */
  public MainGuideInternationalCourseFragment fragment;

  /**
   * Must run on the UI thread, and source must be the root of the fragment's inflated layout,
   * since every id is searched for beneath it. Assignments happen one by one, so if a lookup
   * throws, the fields set before it stay filled and no binding object is returned to unbind them.
   */
  @UiThread
  public MainGuideInternationalCourseFragment_ViewBinding(
      MainGuideInternationalCourseFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup finds the view with the given id under source and casts it to the class passed
    // last. If the view is absent or not of that class, it throws IllegalStateException, and the
    // quoted field description is what that message names.
    fragment.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SwipeRefreshLayout.class);
    fragment.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    fragment.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    fragment.rlVipTodayTask = Utils.findRequiredViewAsType(source, R.id.rl_vip_today_task, "field 'rlVipTodayTask'", RelativeLayout.class);
    fragment.tvVipHeader = Utils.findRequiredViewAsType(source, R.id.tv_vip_header, "field 'tvVipHeader'", TextView.class);
    fragment.vpMoreVipCourse = Utils.findRequiredViewAsType(source, R.id.vp_more_vip_course, "field 'vpMoreVipCourse'", ViewPager.class);
    fragment.rlForeignComment = Utils.findRequiredViewAsType(source, R.id.rl_foreign_comment, "field 'rlForeignComment'", RelativeLayout.class);
    fragment.rlForeignCommentEmpty = Utils.findRequiredViewAsType(source, R.id.rl_foreign_comment_empty, "field 'rlForeignCommentEmpty'", RelativeLayout.class);
    fragment.tvForeignScanMore = Utils.findRequiredViewAsType(source, R.id.tv_foreign_scan_more, "field 'tvForeignScanMore'", TextView.class);
    fragment.mainGuideMedal = Utils.findRequiredViewAsType(source, R.id.main_guide_medal, "field 'mainGuideMedal'", RelativeLayout.class);
    fragment.rlSchoolTimetable = Utils.findRequiredViewAsType(source, R.id.rl_school_timetable, "field 'rlSchoolTimetable'", RelativeLayout.class);
    fragment.tvEnterSchoolTimetable = Utils.findRequiredViewAsType(source, R.id.tv_enter_school_timetable, "field 'tvEnterSchoolTimetable'", TextView.class);
    fragment.tvNextTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_next_time_week, "field 'tvNextTimeWeek'", TextView.class);
    fragment.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    fragment.tvNextTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_next_time_date, "field 'tvNextTimeDate'", TextView.class);
    fragment.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    fragment.tvVipCourseType = Utils.findRequiredViewAsType(source, R.id.tv_vip_course_type, "field 'tvVipCourseType'", TextView.class);
    fragment.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    fragment.rlSchoolTimetableContent = Utils.findRequiredViewAsType(source, R.id.rl_school_timetable_content, "field 'rlSchoolTimetableContent'", RelativeLayout.class);
    fragment.rvInternationalCourse = Utils.findRequiredViewAsType(source, R.id.rv_international_course, "field 'rvInternationalCourse'", RecyclerView.class);
    fragment.sdvPay = Utils.findRequiredViewAsType(source, R.id.sdv_pay, "field 'sdvPay'", SimpleDraweeView.class);
    fragment.llCallTeacher = Utils.findRequiredViewAsType(source, R.id.ll_call_teacher, "field 'llCallTeacher'", LinearLayout.class);
    fragment.tvStudyCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_study_course_count, "field 'tvStudyCourseCount'", TextView.class);
    fragment.lbProgressbar = Utils.findRequiredViewAsType(source, R.id.lb_progressBar, "field 'lbProgressbar'", LBProgressbar.class);
    fragment.tvLearnReport = Utils.findRequiredViewAsType(source, R.id.tv_learn_report, "field 'tvLearnReport'", TextView.class);
    fragment.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", SimpleDraweeView.class);
    fragment.tvCourseCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_course_count_total, "field 'tvCourseCountTotal'", TextView.class);
    fragment.tvGetRemarkOn = Utils.findRequiredViewAsType(source, R.id.tv_get_remark_on, "field 'tvGetRemarkOn'", TextView.class);
    fragment.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    // The field name and the resource id differ here. The id tv_medal_count decides which view
    // lands in tvMealCount, so a rename on either side must keep the two paired.
    fragment.tvMealCount = Utils.findRequiredViewAsType(source, R.id.tv_medal_count, "field 'tvMealCount'", TextView.class);
    fragment.ivMedalLeft = Utils.findRequiredViewAsType(source, R.id.iv_medal_left, "field 'ivMedalLeft'", SimpleDraweeView.class);
    fragment.ivMedalCenter = Utils.findRequiredViewAsType(source, R.id.iv_medal_center, "field 'ivMedalCenter'", SimpleDraweeView.class);
    fragment.ivMedalRight = Utils.findRequiredViewAsType(source, R.id.iv_medal_right, "field 'ivMedalRight'", SimpleDraweeView.class);
    fragment.tvMedalTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_medal_teacher_name, "field 'tvMedalTeacherName'", TextView.class);
    fragment.tvMedalNew = Utils.findRequiredViewAsType(source, R.id.tv_medal_new, "field 'tvMedalNew'", TextView.class);
    fragment.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    fragment.rlTutorNatural = Utils.findRequiredViewAsType(source, R.id.rl_tutor_natural, "field 'rlTutorNatural'", RelativeLayout.class);
    fragment.rvTutorNatural = Utils.findRequiredViewAsType(source, R.id.rv_tutor_natural, "field 'rvTutorNatural'", RecyclerView.class);
    // This field is filled from the id tv_teachers_more, not from tv_foreign_scan_more, which is
    // bound to tvForeignScanMore above. The pairing follows the id argument, not the field name.
    fragment.tv_foreign_scan_more = Utils.findRequiredViewAsType(source, R.id.tv_teachers_more, "field 'tv_foreign_scan_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGuideInternationalCourseFragment fragment = this.fragment;
    // A second call finds the reference already null and throws, so callers must unbind at most
    // once per binding.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call. The local copy is
    // still used below to reach the fragment.
    this.fragment = null;

    // Each field bound in the constructor is set back to null here, so the fragment no longer
    // holds views from that layout. A field added to the constructor needs a matching line in this
    // list, or that view stays referenced after unbind.
    fragment.srlRoot = null;
    fragment.tvStage = null;
    fragment.tvTarget = null;
    fragment.rlVipTodayTask = null;
    fragment.tvVipHeader = null;
    fragment.vpMoreVipCourse = null;
    fragment.rlForeignComment = null;
    fragment.rlForeignCommentEmpty = null;
    fragment.tvForeignScanMore = null;
    fragment.mainGuideMedal = null;
    fragment.rlSchoolTimetable = null;
    fragment.tvEnterSchoolTimetable = null;
    fragment.tvNextTimeWeek = null;
    fragment.tvNextTime = null;
    fragment.tvNextTimeDate = null;
    fragment.tvVipTitle = null;
    fragment.tvVipCourseType = null;
    fragment.ivVip = null;
    fragment.rlSchoolTimetableContent = null;
    fragment.rvInternationalCourse = null;
    fragment.sdvPay = null;
    fragment.llCallTeacher = null;
    fragment.tvStudyCourseCount = null;
    fragment.lbProgressbar = null;
    fragment.tvLearnReport = null;
    fragment.ivTeacher = null;
    fragment.tvCourseCountTotal = null;
    fragment.tvGetRemarkOn = null;
    fragment.tvVideoCount = null;
    fragment.tvMealCount = null;
    fragment.ivMedalLeft = null;
    fragment.ivMedalCenter = null;
    fragment.ivMedalRight = null;
    fragment.tvMedalTeacherName = null;
    fragment.tvMedalNew = null;
    fragment.llProgress = null;
    fragment.rlTutorNatural = null;
    fragment.rvTutorNatural = null;
    fragment.tv_foreign_scan_more = null;
  }
}
