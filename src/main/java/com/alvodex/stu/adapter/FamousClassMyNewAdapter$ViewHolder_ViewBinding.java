/*
 * Attaches and releases the child views of FamousClassMyNewAdapter.ViewHolder for ButterKnife. The
 * constructor finds each required child of the item view by id, casts it to the field's type and
 * stores it on the holder. unbind then clears the same fields and the stored holder, so each
 * binding can be released only once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamousClassMyNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public FamousClassMyNewAdapter.ViewHolder target;

  @UiThread
  public FamousClassMyNewAdapter$ViewHolder_ViewBinding(FamousClassMyNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has another type, so the layout and these field types must stay in
    // step.
    target.rlPro = Utils.findRequiredViewAsType(source, R.id.rlPro, "field 'rlPro'", RelativeLayout.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    // The field is spelled tvClassTittle while the id is tv_class_title; the id is what the layout
    // must contain.
    target.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
    target.tvNotToday = Utils.findRequiredViewAsType(source, R.id.tv_not_today, "field 'tvNotToday'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
    target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
    // Bound as a plain ViewGroup, so the layout may use any container type for this id.
    target.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
    target.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
    target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
    target.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
    target.ivCoverContent = Utils.findRequiredViewAsType(source, R.id.iv_cover_content, "field 'ivCoverContent'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousClassMyNewAdapter.ViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above rejects any later
    // call.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder stops referencing the
    // item view's children; a field added above needs a matching line here.
    target.rlPro = null;
    target.tvPro = null;
    target.rlContent = null;
    target.tvClassTittle = null;
    target.tvNotToday = null;
    target.tvTag1 = null;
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
    target.ivCoverContent = null;
  }
}
