/*
 * Connects a FamousClassCNFNAbroadAdapter.ViewHolder to the views of one inflated item layout and
 * later releases them. The constructor looks up each view under its layout id in the given source
 * view and stores it in the matching public field of the holder. unbind then sets those fields
 * back to null. The binding keeps the holder only between these two calls, and unbind succeeds
 * only once per binding.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements Butter Knife's Unbinder, so whoever holds the binding can release the holder's views
 * by calling unbind.
 */
public class FamousClassCNFNAbroadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks a binding that has
   * already been released.
   */
  public FamousClassCNFNAbroadAdapter.ViewHolder holder;

  /**
   * Every lookup uses findRequiredViewAsType, so a view that is missing from source or has another
   * class stops construction with an error naming the field in the quoted description. Any fields
   * assigned before that lookup stay filled, and the ones after it stay unset. The lookups are
   * independent of each other, so their order carries no meaning.
   */
  @UiThread
  public FamousClassCNFNAbroadAdapter$ViewHolder_ViewBinding(FamousClassCNFNAbroadAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    holder.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
    holder.mTvAiKnowledge = Utils.findRequiredViewAsType(source, R.id.mTvAiKnowledge, "field 'mTvAiKnowledge'", TextView.class);
    holder.tvNotToday = Utils.findRequiredViewAsType(source, R.id.tv_not_today, "field 'tvNotToday'", TextView.class);
    holder.tvNotTodaySmall = Utils.findRequiredViewAsType(source, R.id.tv_not_today_small, "field 'tvNotTodaySmall'", TextView.class);
    holder.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    holder.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    holder.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    holder.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    holder.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
    holder.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
    holder.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
    holder.mIvCallTeacher = Utils.findRequiredViewAsType(source, R.id.mIvCallTeacher, "field 'mIvCallTeacher'", ImageView.class);
    // Bound as the general ViewGroup type, so the layout may place any container class under this
    // id.
    holder.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
    holder.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
    holder.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
    holder.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
    holder.ivCoverContent = Utils.findRequiredViewAsType(source, R.id.iv_cover_content, "field 'ivCoverContent'", SimpleDraweeView.class);
    holder.mRlOneOrMore = Utils.findRequiredViewAsType(source, R.id.mRlOneOrMore, "field 'mRlOneOrMore'", RelativeLayout.class);
    holder.sdvOneToMore = Utils.findRequiredViewAsType(source, R.id.sdvOneToMore, "field 'sdvOneToMore'", SimpleDraweeView.class);
    holder.rlToMore = Utils.findRequiredViewAsType(source, R.id.rlToMore, "field 'rlToMore'", RelativeLayout.class);
    holder.tvToMoreClassTitle = Utils.findRequiredViewAsType(source, R.id.tvToMoreClassTitle, "field 'tvToMoreClassTitle'", TextView.class);
    holder.tvToMoreCourseOver = Utils.findRequiredViewAsType(source, R.id.tvToMoreCourseOver, "field 'tvToMoreCourseOver'", TextView.class);
    holder.tvToMoreCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tvToMoreCourseTeacher, "field 'tvToMoreCourseTeacher'", TextView.class);
    holder.rlToUp = Utils.findRequiredViewAsType(source, R.id.rlToUp, "field 'rlToUp'", RelativeLayout.class);
    holder.sdvOneToImage = Utils.findRequiredViewAsType(source, R.id.sdvOneToImage, "field 'sdvOneToImage'", SimpleDraweeView.class);
    holder.tvToUpClassTitle = Utils.findRequiredViewAsType(source, R.id.tvToUpClassTitle, "field 'tvToUpClassTitle'", TextView.class);
    holder.tvToUpKnowledge = Utils.findRequiredViewAsType(source, R.id.tvToUpKnowledge, "field 'tvToUpKnowledge'", TextView.class);
    holder.tvToUpTeacherName = Utils.findRequiredViewAsType(source, R.id.tvToUpTeacherName, "field 'tvToUpTeacherName'", TextView.class);
    holder.tvToUpCourseOver = Utils.findRequiredViewAsType(source, R.id.tvToUpCourseOver, "field 'tvToUpCourseOver'", TextView.class);
    holder.tvOneOrMoreTime = Utils.findRequiredViewAsType(source, R.id.tvOneOrMoreTime, "field 'tvOneOrMoreTime'", TextView.class);
    holder.tvTagOneOrMore = Utils.findRequiredViewAsType(source, R.id.tvTagOneOrMore, "field 'tvTagOneOrMore'", TextView.class);
  }

  /**
   * Releases the holder's view references. A second call on the same binding throws
   * IllegalStateException, because the first call left the holder field null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FamousClassCNFNAbroadAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields below, so any later call on this binding reaches the null check
    // above and throws.
    this.holder = null;

    // Each of the fields assigned in the constructor is set back to null here, leaving the holder
    // without references to the item's views.
    holder.rlContent = null;
    holder.tvClassTittle = null;
    holder.mTvAiKnowledge = null;
    holder.tvNotToday = null;
    holder.tvNotTodaySmall = null;
    holder.tvTag1 = null;
    holder.tvWeek = null;
    holder.tvDate = null;
    holder.sdvAvatar = null;
    holder.tvTeacherName = null;
    holder.tvPrepareCourse = null;
    holder.tvCourseOver = null;
    holder.ivCourseCover = null;
    holder.mIvCallTeacher = null;
    holder.llCourseContent = null;
    holder.flStartCourse = null;
    holder.ivStartCourse = null;
    holder.ivFinishCourse = null;
    holder.ivCoverContent = null;
    holder.mRlOneOrMore = null;
    holder.sdvOneToMore = null;
    holder.rlToMore = null;
    holder.tvToMoreClassTitle = null;
    holder.tvToMoreCourseOver = null;
    holder.tvToMoreCourseTeacher = null;
    holder.rlToUp = null;
    holder.sdvOneToImage = null;
    holder.tvToUpClassTitle = null;
    holder.tvToUpKnowledge = null;
    holder.tvToUpTeacherName = null;
    holder.tvToUpCourseOver = null;
    holder.tvOneOrMoreTime = null;
    holder.tvTagOneOrMore = null;
  }
}
