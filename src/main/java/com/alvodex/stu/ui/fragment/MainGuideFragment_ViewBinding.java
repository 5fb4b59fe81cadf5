/*
 * Connects fifty-seven views from the inflated MainGuideFragment layout to the fragment's fields,
 * then disconnects them when unbind() is called. The constructor makes a single pass of id lookups
 * over the source view and assigns each result straight into a fragment field, so those fields
 * must be visible from this package and the layout must contain every id. Its final nineteen
 * bindings reuse the ids and field names bound by the famous-teacher binding, so both layouts
 * share that block. Construction happens once on the UI thread, and unbind() reverses it only
 * once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.LBProgressbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainGuideFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that received the views; it is the only state this object keeps, and null here
   * marks the binding as already cleared.
   */
  public MainGuideFragment target;

  /**
   * Lookups run in declaration order. If an id is absent or its view is of another class, the
   * library throws with the quoted field description in the message, and fields assigned before it
   * keep their views.
   */
  @UiThread
  public MainGuideFragment_ViewBinding(MainGuideFragment target, View source) {
    this.target = target;

    // srl_root is bound to a field named srlRoot here and in the other two guide fragment
    // bindings.
    target.srlRoot = Utils.findRequiredViewAsType(source, R.id.srl_root, "field 'srlRoot'", SwipeRefreshLayout.class);
    // The field scrollView is bound from id sv_show_home_page, so renaming that id in the layout
    // requires changing this line.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_show_home_page, "field 'scrollView'", NestedScrollView.class);
    target.llStudentSelfStudy = Utils.findRequiredViewAsType(source, R.id.ll_student_self_study, "field 'llStudentSelfStudy'", LinearLayout.class);
    target.rlTodayTask = Utils.findRequiredViewAsType(source, R.id.rl_today_task, "field 'rlTodayTask'", RelativeLayout.class);
    target.vpMoreTodayTask = Utils.findRequiredViewAsType(source, R.id.vp_more_today_task, "field 'vpMoreTodayTask'", ViewPager.class);
    target.tvSelfStudyHeader = Utils.findRequiredViewAsType(source, R.id.tv_self_study_header, "field 'tvSelfStudyHeader'", TextView.class);
    target.rlTodayWord = Utils.findRequiredViewAsType(source, R.id.rl_today_word, "field 'rlTodayWord'", RelativeLayout.class);
    target.tvWordLearnMore = Utils.findRequiredViewAsType(source, R.id.tv_word_learn_more, "field 'tvWordLearnMore'", TextView.class);
    target.rlTodayWordStudy = Utils.findRequiredViewAsType(source, R.id.rl_today_word_study, "field 'rlTodayWordStudy'", RelativeLayout.class);
    target.sdvWordCover = Utils.findRequiredViewAsType(source, R.id.sdv_word_cover, "field 'sdvWordCover'", SimpleDraweeView.class);
    // vShape uses findRequiredView, which returns the view without a cast, so any View subclass
    // found at v_shape is accepted.
    target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.tvTaskCourseToday = Utils.findRequiredViewAsType(source, R.id.tv_task_course_today, "field 'tvTaskCourseToday'", TextView.class);
    target.tvWordCourseName = Utils.findRequiredViewAsType(source, R.id.tv_word_course_name, "field 'tvWordCourseName'", TextView.class);
    target.tvWordCourseKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_word_course_knowledge, "field 'tvWordCourseKnowledge'", TextView.class);
    target.tvWordCourseCatalog = Utils.findRequiredViewAsType(source, R.id.tv_word_course_catalog, "field 'tvWordCourseCatalog'", TextView.class);
    target.rlTeacherGuide = Utils.findRequiredViewAsType(source, R.id.rl_teacher_guide, "field 'rlTeacherGuide'", RelativeLayout.class);
    // rlHaveMsg and rlHaveMsgNo are both required lookups, so the layout must contain both ids
    // together.
    target.rlHaveMsg = Utils.findRequiredViewAsType(source, R.id.rl_have_msg, "field 'rlHaveMsg'", RelativeLayout.class);
    target.tvTeacherAnswer = Utils.findRequiredViewAsType(source, R.id.tv_teacher_answer, "field 'tvTeacherAnswer'", TextView.class);
    target.rlHaveMsgNo = Utils.findRequiredViewAsType(source, R.id.rl_have_msg_no, "field 'rlHaveMsgNo'", RelativeLayout.class);
    target.rlTextBook = Utils.findRequiredViewAsType(source, R.id.rl_textbook, "field 'rlTextBook'", RelativeLayout.class);
    target.rlTextBookContent = Utils.findRequiredViewAsType(source, R.id.rl_textbook_content, "field 'rlTextBookContent'", RelativeLayout.class);
    target.tvTextBookGrade = Utils.findRequiredViewAsType(source, R.id.tv_textbook_grade, "field 'tvTextBookGrade'", TextView.class);
    target.tvSyncContentGrade = Utils.findRequiredViewAsType(source, R.id.tv_sync_content_grade, "field 'tvSyncContentGrade'", TextView.class);
    target.rlLanguageSingleItem = Utils.findRequiredViewAsType(source, R.id.rl_language_single_item, "field 'rlLanguageSingleItem'", RelativeLayout.class);
    // Only a view that is an instance of the support-library RecyclerView passes this cast.
    target.rvAbilityLanguage = Utils.findRequiredViewAsType(source, R.id.rv_ability_language, "field 'rvAbilityLanguage'", RecyclerView.class);
    target.rlTabPayItem = Utils.findRequiredViewAsType(source, R.id.rl_tab_pay_item, "field 'rlTabPayItem'", RelativeLayout.class);
    target.tvTabPayItem = Utils.findRequiredViewAsType(source, R.id.tv_tab_pay_item, "field 'tvTabPayItem'", TextView.class);
    // sdv_pay and ll_call_teacher are also bound by the famous-teacher binding, under the same
    // field names.
    target.sdvPay = Utils.findRequiredViewAsType(source, R.id.sdv_pay, "field 'sdvPay'", SimpleDraweeView.class);
    target.llCallTeacher = Utils.findRequiredViewAsType(source, R.id.ll_call_teacher, "field 'llCallTeacher'", LinearLayout.class);
    target.tvYouXiu = Utils.findRequiredViewAsType(source, R.id.tv_youxiu, "field 'tvYouXiu'", TextView.class);
    target.tvStudyCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_study_course_count, "field 'tvStudyCourseCount'", TextView.class);
    // LBProgressbar is the app's own view class, so the layout must declare that class at
    // lb_progressbar or the cast fails.
    target.lbProgressbar = Utils.findRequiredViewAsType(source, R.id.lb_progressbar, "field 'lbProgressbar'", LBProgressbar.class);
    target.tvLearnReport = Utils.findRequiredViewAsType(source, R.id.tv_learn_report, "field 'tvLearnReport'", TextView.class);
    // Despite its ll prefix, llProgress is cast and assigned as a RelativeLayout, so the fragment
    // field must have a type that accepts a RelativeLayout.
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.rlIntensifyExercise = Utils.findRequiredViewAsType(source, R.id.rl_intensify_exercise, "field 'rlIntensifyExercise'", RelativeLayout.class);
    // sdvPayMirco is bound from sdv_pay_micro; the field and the id are spelled differently, so
    // search for each one separately.
    target.sdvPayMirco = Utils.findRequiredViewAsType(source, R.id.sdv_pay_micro, "field 'sdvPayMirco'", SimpleDraweeView.class);
    // From here on the ids and field names match those bound for MainGuideFamousTeacherFragment,
    // so a change to that shared section of the layout touches both bindings.
    target.vpMaster = Utils.findRequiredViewAsType(source, R.id.vp_master, "field 'vpMaster'", ViewPager.class);
    target.tvMasterTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_title, "field 'tvMasterTitle'", TextView.class);
    target.tvMasterIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_master_introduce, "field 'tvMasterIntroduce'", TextView.class);
    target.rootMasterClass = Utils.findRequiredViewAsType(source, R.id.root_master_class, "field 'rootMasterClass'", RelativeLayout.class);
    // The three lineView fields, like vShape, are looked up without a type check.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    target.tvCharityTitle = Utils.findRequiredViewAsType(source, R.id.tv_charity_title, "field 'tvCharityTitle'", TextView.class);
    target.tvCharityIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_charity_introduce, "field 'tvCharityIntroduce'", TextView.class);
    target.vpCharity = Utils.findRequiredViewAsType(source, R.id.vp_charity, "field 'vpCharity'", ViewPager.class);
    target.rootCharityClass = Utils.findRequiredViewAsType(source, R.id.root_charity_class, "field 'rootCharityClass'", RelativeLayout.class);
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvMyTitle'", TextView.class);
    target.vpMy = Utils.findRequiredViewAsType(source, R.id.vp_my, "field 'vpMy'", ViewPager.class);
    target.tvMyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_my_introduce, "field 'tvMyIntroduce'", TextView.class);
    target.rootMyClass = Utils.findRequiredViewAsType(source, R.id.root_my_class, "field 'rootMyClass'", RelativeLayout.class);
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.tvForeignTitle = Utils.findRequiredViewAsType(source, R.id.tv_foreign_title, "field 'tvForeignTitle'", TextView.class);
    target.vpForeign = Utils.findRequiredViewAsType(source, R.id.vp_foreign, "field 'vpForeign'", ViewPager.class);
    target.tvForeignIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_foreign_introduce, "field 'tvForeignIntroduce'", TextView.class);
    target.rootForeignClass = Utils.findRequiredViewAsType(source, R.id.root_foreign_class, "field 'rootForeignClass'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method null the member first and still reach the
    // fragment's fields below.
    MainGuideFragment target = this.target;
    // A second unbind() finds null here and throws, so callers must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field goes back to null so the fragment stops holding the old view tree; fragment code
    // that runs after unbind() will see null in all fifty-seven fields.
    target.srlRoot = null;
    target.scrollView = null;
    target.llStudentSelfStudy = null;
    target.rlTodayTask = null;
    target.vpMoreTodayTask = null;
    target.tvSelfStudyHeader = null;
    target.rlTodayWord = null;
    target.tvWordLearnMore = null;
    target.rlTodayWordStudy = null;
    target.sdvWordCover = null;
    target.vShape = null;
    target.tvCompletion = null;
    target.tvTaskCourseToday = null;
    target.tvWordCourseName = null;
    target.tvWordCourseKnowledge = null;
    target.tvWordCourseCatalog = null;
    target.rlTeacherGuide = null;
    target.rlHaveMsg = null;
    target.tvTeacherAnswer = null;
    target.rlHaveMsgNo = null;
    target.rlTextBook = null;
    target.rlTextBookContent = null;
    target.tvTextBookGrade = null;
    target.tvSyncContentGrade = null;
    target.rlLanguageSingleItem = null;
    target.rvAbilityLanguage = null;
    target.rlTabPayItem = null;
    target.tvTabPayItem = null;
    target.sdvPay = null;
    target.llCallTeacher = null;
    target.tvYouXiu = null;
    target.tvStudyCourseCount = null;
    target.lbProgressbar = null;
    target.tvLearnReport = null;
    target.llProgress = null;
    target.tvStage = null;
    target.rlIntensifyExercise = null;
    target.sdvPayMirco = null;
    target.vpMaster = null;
    target.tvMasterTitle = null;
    target.tvMasterIntroduce = null;
    target.rootMasterClass = null;
    target.lineView1 = null;
    target.tvCharityTitle = null;
    target.tvCharityIntroduce = null;
    target.vpCharity = null;
    target.rootCharityClass = null;
    target.lineView2 = null;
    target.tvMyTitle = null;
    target.vpMy = null;
    target.tvMyIntroduce = null;
    target.rootMyClass = null;
    target.lineView3 = null;
    target.tvForeignTitle = null;
    target.vpForeign = null;
    target.tvForeignIntroduce = null;
    target.rootForeignClass = null;
  }
}
