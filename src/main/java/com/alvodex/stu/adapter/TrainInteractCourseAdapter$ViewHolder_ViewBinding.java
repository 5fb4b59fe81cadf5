/*
 * Attaches each view field of TrainInteractCourseAdapter.ViewHolder to the matching child of an
 * item view, and later releases them. The constructor resolves all eighteen fields at once from
 * the given source view. If the layout lacks one of the ids, or holds a widget of another class
 * under it, the failure happens right away and the message names the field. unbind nulls the same
 * eighteen fields and may run only once per instance.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class TrainInteractCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public TrainInteractCourseAdapter.ViewHolder target;

  @UiThread
  public TrainInteractCourseAdapter$ViewHolder_ViewBinding(TrainInteractCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is not of the requested class. So every field below is non-null once the constructor
    // returns.
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.ivCourseCover, "field 'ivCourseCover'", ImageView.class);
    target.vShape = Utils.findRequiredView(source, R.id.vShape, "field 'vShape'");
    target.vShapeDefault = Utils.findRequiredView(source, R.id.vShapeDefault, "field 'vShapeDefault'");
    target.rlHaveCourse = Utils.findRequiredViewAsType(source, R.id.rlHaveCourse, "field 'rlHaveCourse'", RelativeLayout.class);
    target.rlCongratulations = Utils.findRequiredViewAsType(source, R.id.rlCongratulations, "field 'rlCongratulations'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvCourseKnowledge = Utils.findRequiredViewAsType(source, R.id.tvCourseKnowledge, "field 'tvCourseKnowledge'", TextView.class);
    target.tvCourseClass = Utils.findRequiredViewAsType(source, R.id.tvCourseClass, "field 'tvCourseClass'", TextView.class);
    target.rlNotToday = Utils.findRequiredViewAsType(source, R.id.rlNotToday, "field 'rlNotToday'", RelativeLayout.class);
    target.tvWeekFuture = Utils.findRequiredViewAsType(source, R.id.tvWeekFuture, "field 'tvWeekFuture'", TextView.class);
    target.tvTimeFuture = Utils.findRequiredViewAsType(source, R.id.tvTimeFuture, "field 'tvTimeFuture'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tvCourseTime, "field 'tvCourseTime'", TextView.class);
    target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tvCourseOver, "field 'tvCourseOver'", TextView.class);
    // ivTakeClassNew is looked up as a RelativeLayout, not an ImageView, so the layout must use
    // that class for this id.
    target.ivTakeClassNew = Utils.findRequiredViewAsType(source, R.id.ivTakeClassNew, "field 'ivTakeClassNew'", RelativeLayout.class);
    target.ivCourseFinish = Utils.findRequiredViewAsType(source, R.id.ivCourseFinish, "field 'ivCourseFinish'", ImageView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.llTeacher, "field 'llTeacher'", LinearLayout.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.ivTeacherAvatar, "field 'ivTeacherAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainInteractCourseAdapter.ViewHolder target = this.target;
    // A repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so afterwards this binding no longer
    // holds the holder.
    this.target = null;

    target.ivCourseCover = null;
    target.vShape = null;
    target.vShapeDefault = null;
    target.rlHaveCourse = null;
    target.rlCongratulations = null;
    target.tvCourseName = null;
    target.tvCourseKnowledge = null;
    target.tvCourseClass = null;
    target.rlNotToday = null;
    target.tvWeekFuture = null;
    target.tvTimeFuture = null;
    target.tvCourseTime = null;
    target.tvCourseOver = null;
    target.ivTakeClassNew = null;
    target.ivCourseFinish = null;
    target.llTeacher = null;
    target.ivTeacherAvatar = null;
    target.tvTeacherName = null;
  }
}
