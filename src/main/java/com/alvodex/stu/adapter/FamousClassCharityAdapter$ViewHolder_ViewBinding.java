/*
 * Binds the views of one pager card to the fields of FamousClassCharityAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id in the inflated item view and stores
 * it on the holder. unbind releases every reference and may be called only once per binding.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the holder it filled so that unbind can null the same fields later; a null target marks
 * the binding as already released.
 */
public class FamousClassCharityAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FamousClassCharityAdapter.ViewHolder target;

  @UiThread
  public FamousClassCharityAdapter$ViewHolder_ViewBinding(FamousClassCharityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the layout or the view is
    // not of the requested class. The quoted field name is used only in that error message.
    target.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
    target.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
    target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
    target.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
    target.ivCoverContent = Utils.findRequiredViewAsType(source, R.id.iv_cover_content, "field 'ivCoverContent'", SimpleDraweeView.class);
    target.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field before clearing lets a second unbind
    // call fail fast with IllegalStateException instead of touching the holder twice.
    FamousClassCharityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these thirteen fields are cleared, the same set the constructor fills; the holder's
    // item and fragment fields keep their values.
    target.tvClassTittle = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.tvTeacherName = null;
    target.tvCourseOver = null;
    target.ivCourseCover = null;
    target.flStartCourse = null;
    target.ivStartCourse = null;
    target.ivFinishCourse = null;
    target.ivCoverContent = null;
    target.llCourseContent = null;
  }
}
