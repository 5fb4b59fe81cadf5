/*
 * Connects a MainGuideInternationalCourseTheKingFragment to the views of its inflated layout and
 * later disconnects it. The constructor looks up each view under source by resource id, checks its
 * type and writes it directly into a fragment field. unbind empties those same fields and drops
 * the held fragment reference. Construction must come first, and unbind may run only once, since a
 * second call throws. All lookups are required, so any listed id missing from the layout, or held
 * by a view of an unexpected type, makes construction fail instead of leaving a null field.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.LBProgressbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MainGuideInternationalCourseTheKingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value here is the only record that the
   * bindings were cleared.
   */
  public MainGuideInternationalCourseTheKingFragment fragment;

  /**
   * Runs on the UI thread, and source must be the root of the layout the fragment inflated,
   * because every id is searched for below it. Fields are assigned in sequence, so a throwing
   * lookup leaves the earlier fields set, with no binding object returned to clear them.
   */
  @UiThread
  public MainGuideInternationalCourseTheKingFragment_ViewBinding(
      MainGuideInternationalCourseTheKingFragment fragment, View source) {
    this.fragment = fragment;
    // Each call finds the view by id under source and casts it to the class given last. It throws
    // IllegalStateException when the view is missing or of another type, and the quoted field
    // description appears in that message.
    fragment.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SwipeRefreshLayout.class);
    fragment.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    fragment.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    fragment.rlVipTodayTask = Utils.findRequiredViewAsType(source, R.id.rl_vip_today_task, "field 'rlVipTodayTask'", RelativeLayout.class);
    fragment.tvVipHeader = Utils.findRequiredViewAsType(source, R.id.tv_vip_header, "field 'tvVipHeader'", TextView.class);
    fragment.vpMoreVipCourse = Utils.findRequiredViewAsType(source, R.id.vp_more_vip_course, "field 'vpMoreVipCourse'", ViewPager.class);
    fragment.mLLPersonalVideoDefault = Utils.findRequiredViewAsType(source, R.id.mLLPersonalVideoDefault, "field 'mLLPersonalVideoDefault'", LinearLayout.class);
    fragment.mLLPersonalDefault = Utils.findRequiredViewAsType(source, R.id.mLLPersonalDefault, "field 'mLLPersonalDefault'", LinearLayout.class);
    // The cast checks that the layout really declares the imported EasyRecyclerView class at this
    // id. A plain RecyclerView there would make construction throw.
    fragment.mERVPersonalExCourse = Utils.findRequiredViewAsType(source, R.id.mERVPersonalExCourse, "field 'mERVPersonalExCourse'", EasyRecyclerView.class);
    fragment.mTvPersonalMoreHeaderDefault = Utils.findRequiredViewAsType(source, R.id.mTvPersonalMoreHeaderDefault, "field 'mTvPersonalMoreHeaderDefault'", TextView.class);
    fragment.rlTodayWord = Utils.findRequiredViewAsType(source, R.id.rl_today_word, "field 'rlTodayWord'", RelativeLayout.class);
    fragment.tvWordLearnMore = Utils.findRequiredViewAsType(source, R.id.tv_word_learn_more, "field 'tvWordLearnMore'", TextView.class);
    fragment.rlTodayWordStudy = Utils.findRequiredViewAsType(source, R.id.rl_today_word_study, "field 'rlTodayWordStudy'", RelativeLayout.class);
    // Checked only as ImageView, so any ImageView subclass placed at this id is accepted. The
    // field's declared type must be ImageView or a supertype for the assignment to compile.
    fragment.sdvWordCover = Utils.findRequiredViewAsType(source, R.id.sdv_word_cover, "field 'sdvWordCover'", ImageView.class);
    // Plain findRequiredView takes no class argument, so any view type at v_shape is accepted and
    // no cast check is made. The id must still exist in the layout.
    fragment.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
    fragment.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    fragment.tvWordCourseName = Utils.findRequiredViewAsType(source, R.id.tv_word_course_name, "field 'tvWordCourseName'", TextView.class);
    fragment.tvWordCourseKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_word_course_knowledge, "field 'tvWordCourseKnowledge'", TextView.class);
    fragment.tvWordCourseCatalog = Utils.findRequiredViewAsType(source, R.id.tv_word_course_catalog, "field 'tvWordCourseCatalog'", TextView.class);
    // The field name scrollView does not follow its id sv_show_home_page. The id is what selects
    // the NestedScrollView bound here.
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_show_home_page, "field 'scrollView'", NestedScrollView.class);
    fragment.mLFNPractice = Utils.findRequiredViewAsType(source, R.id.mLFNPractice, "field 'mLFNPractice'", LinearLayout.class);
    fragment.mRLAiPractice = Utils.findRequiredViewAsType(source, R.id.mRLAiPractice, "field 'mRLAiPractice'", RelativeLayout.class);
    fragment.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.mIvTeacher, "field 'mIvTeacher'", ImageView.class);
    fragment.mTvAiKnowledgeTitleDefault = Utils.findRequiredViewAsType(source, R.id.mTvAiKnowledgeTitleDefault, "field 'mTvAiKnowledgeTitleDefault'", TextView.class);
    fragment.mTvAiKnowledgeDefault = Utils.findRequiredViewAsType(source, R.id.mTvAiKnowledgeDefault, "field 'mTvAiKnowledgeDefault'", TextView.class);
    fragment.mRLAiPracticeShow = Utils.findRequiredViewAsType(source, R.id.mRLAiPracticeShow, "field 'mRLAiPracticeShow'", RelativeLayout.class);
    fragment.mERVAiKnowledge = Utils.findRequiredViewAsType(source, R.id.mERVAiKnowledge, "field 'mERVAiKnowledge'", EasyRecyclerView.class);
    fragment.mTvAiCourseNum = Utils.findRequiredViewAsType(source, R.id.mTvAiCourseNum, "field 'mTvAiCourseNum'", TextView.class);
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
    fragment.tvCourseTotal = Utils.findRequiredViewAsType(source, R.id.tv_course_total, "field 'tvCourseTotal'", TextView.class);
    // The cast checks only that ll_progress is some ViewGroup, whichever container class the
    // layout uses there. The field must be declared as ViewGroup or a supertype for this
    // assignment to compile.
    fragment.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", ViewGroup.class);
    fragment.tvGetRemarkOn = Utils.findRequiredViewAsType(source, R.id.tv_get_remark_on, "field 'tvGetRemarkOn'", TextView.class);
    fragment.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    // The id tv_medal_count, not the field name tvMealCount, decides which view is bound. Renaming
    // either side must keep the two in step.
    fragment.tvMealCount = Utils.findRequiredViewAsType(source, R.id.tv_medal_count, "field 'tvMealCount'", TextView.class);
    fragment.ivMedalLeft = Utils.findRequiredViewAsType(source, R.id.iv_medal_left, "field 'ivMedalLeft'", SimpleDraweeView.class);
    fragment.ivMedalCenter = Utils.findRequiredViewAsType(source, R.id.iv_medal_center, "field 'ivMedalCenter'", SimpleDraweeView.class);
    fragment.ivMedalRight = Utils.findRequiredViewAsType(source, R.id.iv_medal_right, "field 'ivMedalRight'", SimpleDraweeView.class);
    fragment.tvMedalTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_medal_teacher_name, "field 'tvMedalTeacherName'", TextView.class);
    fragment.tvMedalNew = Utils.findRequiredViewAsType(source, R.id.tv_medal_new, "field 'tvMedalNew'", TextView.class);
    // These four bindings are required like the rest. The layout must contain every one of their
    // ids, or construction throws at the first one missing.
    fragment.rlTeacherGuide = Utils.findRequiredViewAsType(source, R.id.rl_teacher_guide, "field 'rlTeacherGuide'", RelativeLayout.class);
    fragment.rlHaveMsg = Utils.findRequiredViewAsType(source, R.id.rl_have_msg, "field 'rlHaveMsg'", RelativeLayout.class);
    fragment.tvTeacherAnswer = Utils.findRequiredViewAsType(source, R.id.tv_teacher_answer, "field 'tvTeacherAnswer'", TextView.class);
    fragment.rlHaveMsgNo = Utils.findRequiredViewAsType(source, R.id.rl_have_msg_no, "field 'rlHaveMsgNo'", RelativeLayout.class);
    fragment.rlTutorNatural = Utils.findRequiredViewAsType(source, R.id.rl_tutor_natural, "field 'rlTutorNatural'", RelativeLayout.class);
    fragment.rvTutorNatural = Utils.findRequiredViewAsType(source, R.id.rv_tutor_natural, "field 'rvTutorNatural'", RecyclerView.class);
    // Filled from tv_teachers_more, while tv_foreign_scan_more feeds tvForeignScanMore above. The
    // id argument, not the field name, fixes this pairing.
    fragment.tv_foreign_scan_more = Utils.findRequiredViewAsType(source, R.id.tv_teachers_more, "field 'tv_foreign_scan_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGuideInternationalCourseTheKingFragment fragment = this.fragment;
    // Throws on a repeat call, so each binding may be unbound at most once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above. The local copy still
    // reaches the fragment for the nulling below.
    this.fragment = null;

    // Every field assigned in the constructor is reset here, releasing the fragment's hold on the
    // layout's views. Adding a binding above means adding its null line here too, or that view
    // stays referenced after unbind.
    fragment.srlRoot = null;
    fragment.tvStage = null;
    fragment.tvTarget = null;
    fragment.rlVipTodayTask = null;
    fragment.tvVipHeader = null;
    fragment.vpMoreVipCourse = null;
    fragment.mLLPersonalVideoDefault = null;
    fragment.mLLPersonalDefault = null;
    fragment.mERVPersonalExCourse = null;
    fragment.mTvPersonalMoreHeaderDefault = null;
    fragment.rlTodayWord = null;
    fragment.tvWordLearnMore = null;
    fragment.rlTodayWordStudy = null;
    fragment.sdvWordCover = null;
    fragment.vShape = null;
    fragment.tvCompletion = null;
    fragment.tvWordCourseName = null;
    fragment.tvWordCourseKnowledge = null;
    fragment.tvWordCourseCatalog = null;
    fragment.scrollView = null;
    fragment.mLFNPractice = null;
    fragment.mRLAiPractice = null;
    fragment.mIvTeacher = null;
    fragment.mTvAiKnowledgeTitleDefault = null;
    fragment.mTvAiKnowledgeDefault = null;
    fragment.mRLAiPracticeShow = null;
    fragment.mERVAiKnowledge = null;
    fragment.mTvAiCourseNum = null;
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
    fragment.tvCourseTotal = null;
    fragment.llProgress = null;
    fragment.tvGetRemarkOn = null;
    fragment.tvVideoCount = null;
    fragment.tvMealCount = null;
    fragment.ivMedalLeft = null;
    fragment.ivMedalCenter = null;
    fragment.ivMedalRight = null;
    fragment.tvMedalTeacherName = null;
    fragment.tvMedalNew = null;
    fragment.rlTeacherGuide = null;
    fragment.rlHaveMsg = null;
    fragment.tvTeacherAnswer = null;
    fragment.rlHaveMsgNo = null;
    fragment.rlTutorNatural = null;
    fragment.rvTutorNatural = null;
    fragment.tv_foreign_scan_more = null;
  }
}
