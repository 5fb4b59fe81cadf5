/*
 * Connects a card layout to the ViewHolder of FamousClassAllCNFNAdapter: it looks up each child
 * view by id, stores it in the holder's matching public field, and later releases those
 * references. The constructor does every lookup in one pass, so a layout that lacks an id, or
 * holds a view of another type there, fails when the binding is built rather than later during
 * bind. unbind can run only once per instance: it drops its holder reference before clearing the
 * fields, so a second call throws.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release all of the holder's
 * view references through a single unbind call.
 */
public class FamousClassAllCNFNAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set in the constructor and set to null by unbind, and
   * that null is how a repeated unbind is detected.
   */
  public FamousClassAllCNFNAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, as the annotation states, because it walks the live view tree of
   * source. Each findRequiredViewAsType call finds a view by resource id and casts it to the given
   * class. The quoted text only names the field in the error raised when the view is missing or
   * has the wrong type.
   */
  @UiThread
  public FamousClassAllCNFNAdapter$ViewHolder_ViewBinding(FamousClassAllCNFNAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // rlContent and mRlOneOrMore are the two alternative card containers. The holder's bind shows
    // one of them and hides the other.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
    target.mTvAiKnowledge = Utils.findRequiredViewAsType(source, R.id.mTvAiKnowledge, "field 'mTvAiKnowledge'", TextView.class);
    target.tvNotToday = Utils.findRequiredViewAsType(source, R.id.tv_not_today, "field 'tvNotToday'", TextView.class);
    target.tvNotTodaySmall = Utils.findRequiredViewAsType(source, R.id.tv_not_today_small, "field 'tvNotTodaySmall'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
    target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
    // Bound as a plain ViewGroup, so any container type in the layout satisfies this lookup.
    target.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
    target.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
    target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
    target.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
    target.mRlOneOrMore = Utils.findRequiredViewAsType(source, R.id.mRlOneOrMore, "field 'mRlOneOrMore'", RelativeLayout.class);
    target.sdvOneToMore = Utils.findRequiredViewAsType(source, R.id.sdvOneToMore, "field 'sdvOneToMore'", SimpleDraweeView.class);
    target.rlToMore = Utils.findRequiredViewAsType(source, R.id.rlToMore, "field 'rlToMore'", RelativeLayout.class);
    target.tvToMoreClassTitle = Utils.findRequiredViewAsType(source, R.id.tvToMoreClassTitle, "field 'tvToMoreClassTitle'", TextView.class);
    target.tvToMoreCourseOver = Utils.findRequiredViewAsType(source, R.id.tvToMoreCourseOver, "field 'tvToMoreCourseOver'", TextView.class);
    target.tvToMoreCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tvToMoreCourseTeacher, "field 'tvToMoreCourseTeacher'", TextView.class);
    target.rlToUp = Utils.findRequiredViewAsType(source, R.id.rlToUp, "field 'rlToUp'", RelativeLayout.class);
    target.sdvOneToImage = Utils.findRequiredViewAsType(source, R.id.sdvOneToImage, "field 'sdvOneToImage'", SimpleDraweeView.class);
    target.tvToUpClassTitle = Utils.findRequiredViewAsType(source, R.id.tvToUpClassTitle, "field 'tvToUpClassTitle'", TextView.class);
    target.tvToUpKnowledge = Utils.findRequiredViewAsType(source, R.id.tvToUpKnowledge, "field 'tvToUpKnowledge'", TextView.class);
    target.tvToUpTeacherName = Utils.findRequiredViewAsType(source, R.id.tvToUpTeacherName, "field 'tvToUpTeacherName'", TextView.class);
    target.tvToUpCourseOver = Utils.findRequiredViewAsType(source, R.id.tvToUpCourseOver, "field 'tvToUpCourseOver'", TextView.class);
    target.tvOneOrMoreTime = Utils.findRequiredViewAsType(source, R.id.tvOneOrMoreTime, "field 'tvOneOrMoreTime'", TextView.class);
    target.tvTagOneOrMore = Utils.findRequiredViewAsType(source, R.id.tvTagOneOrMore, "field 'tvTagOneOrMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the holder into a local first lets the field be cleared before the views are, so the
    // guard below sees null on any later call.
    FamousClassAllCNFNAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. The holder object may outlive this call,
    // and any code that reads these fields afterwards gets null.
    target.rlContent = null;
    target.tvClassTittle = null;
    target.mTvAiKnowledge = null;
    target.tvNotToday = null;
    target.tvNotTodaySmall = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.sdvAvatar = null;
    target.tvTeacherName = null;
    target.tvPrepareCourse = null;
    target.tvCourseOver = null;
    target.ivCourseCover = null;
    target.llCourseContent = null;
    target.flStartCourse = null;
    target.ivStartCourse = null;
    target.ivFinishCourse = null;
    target.mRlOneOrMore = null;
    target.sdvOneToMore = null;
    target.rlToMore = null;
    target.tvToMoreClassTitle = null;
    target.tvToMoreCourseOver = null;
    target.tvToMoreCourseTeacher = null;
    target.rlToUp = null;
    target.sdvOneToImage = null;
    target.tvToUpClassTitle = null;
    target.tvToUpKnowledge = null;
    target.tvToUpTeacherName = null;
    target.tvToUpCourseOver = null;
    target.tvOneOrMoreTime = null;
    target.tvTagOneOrMore = null;
  }
}
