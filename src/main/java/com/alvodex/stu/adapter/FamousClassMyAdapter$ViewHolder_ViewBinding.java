/*
 * Connects the view fields of FamousClassMyAdapter.ViewHolder to the child views of one inflated
 * item layout, and later releases them. The constructor looks up each id under the source view,
 * checks that the view exists and has the declared type, and stores it on the holder. unbind then
 * sets every one of those fields to null. Calls must come in this order: bind once, then unbind
 * once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamousClassMyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public FamousClassMyAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the ViewHolder constructor reaches this constructor. A missing id or a
   * wrong view type makes findRequiredViewAsType fail, and the quoted field name appears in that
   * error. llCourseContent is typed only as ViewGroup, so any container in the layout matches it.
   */
  @UiThread
  public FamousClassMyAdapter$ViewHolder_ViewBinding(FamousClassMyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
    target.tvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tvNational'", TextView.class);
    target.tvInternational = Utils.findRequiredViewAsType(source, R.id.tv_international, "field 'tvInternational'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTaskCourseToday = Utils.findRequiredViewAsType(source, R.id.tv_task_course_today, "field 'tvTaskCourseToday'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
    target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
    target.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
    target.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
    target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
    target.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
    target.ivCoverContent = Utils.findRequiredViewAsType(source, R.id.iv_cover_content, "field 'ivCoverContent'", SimpleDraweeView.class);
  }

  /**
   * Subclasses that override this must call it. The target is read into a local and the field is
   * cleared before the views are nulled, so a second call throws "Bindings already cleared." Only
   * the view fields are nulled; scheduleItem and fragment on the holder keep their values.
   */
  @Override
  @CallSuper
  public void unbind() {
    FamousClassMyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTittle = null;
    target.tvNational = null;
    target.tvInternational = null;
    target.tvTag1 = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.tvTaskCourseToday = null;
    target.sdvAvatar = null;
    target.tvTeacherName = null;
    target.tvPrepareCourse = null;
    target.tvCourseOver = null;
    target.ivCourseCover = null;
    target.llCourseContent = null;
    target.flStartCourse = null;
    target.ivStartCourse = null;
    target.ivFinishCourse = null;
    target.ivCoverContent = null;
  }
}
