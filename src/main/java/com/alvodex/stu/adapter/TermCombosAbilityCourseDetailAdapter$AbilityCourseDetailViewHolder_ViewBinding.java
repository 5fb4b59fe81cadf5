/*
 * Fills the fourteen view fields of a course-detail row holder from the source view by id, and
 * clears them again in unbind. Thirteen of the lookups also check the view's class; vShape is
 * taken as a plain View. unbind nulls the stored target before the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TermCombosAbilityCourseDetailAdapter$AbilityCourseDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as cleared.
   */
  public TermCombosAbilityCourseDetailAdapter.AbilityCourseDetailViewHolder target;

  @UiThread
  public TermCombosAbilityCourseDetailAdapter$AbilityCourseDetailViewHolder_ViewBinding(
      TermCombosAbilityCourseDetailAdapter.AbilityCourseDetailViewHolder target, View source) {
    this.target = target;

    // The lookups are required, so a layout lacking any of these ids fails when the holder is
    // created rather than when a row is bound.
    target.svCourseCover = Utils.findRequiredViewAsType(source, R.id.sv_course_cover, "field 'svCourseCover'", SimpleDraweeView.class);
    target.tvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'tvCourseLabel'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivLearningTag = Utils.findRequiredViewAsType(source, R.id.iv_learning_tag, "field 'ivLearningTag'", ImageView.class);
    target.tvShowMedal = Utils.findRequiredViewAsType(source, R.id.tv_show_medal, "field 'tvShowMedal'", TextView.class);
    target.rlMedal = Utils.findRequiredViewAsType(source, R.id.rl_medal, "field 'rlMedal'", RelativeLayout.class);
    // The three medal icons are SimpleDraweeView so that the adapter can set their images by URI.
    target.ivMedalLeft = Utils.findRequiredViewAsType(source, R.id.iv_medal_left, "field 'ivMedalLeft'", SimpleDraweeView.class);
    target.ivMedalCenter = Utils.findRequiredViewAsType(source, R.id.iv_medal_center, "field 'ivMedalCenter'", SimpleDraweeView.class);
    target.ivMedalRight = Utils.findRequiredViewAsType(source, R.id.iv_medal_right, "field 'ivMedalRight'", SimpleDraweeView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    // No type check is needed here because the holder declares vShape as View and only shows or
    // hides it.
    target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosAbilityCourseDetailAdapter.AbilityCourseDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no reference to the
    // row's views.
    target.svCourseCover = null;
    target.tvCourseLabel = null;
    target.tvCourseTitle = null;
    target.tvLevel = null;
    target.rlItem = null;
    target.ivLearningTag = null;
    target.tvShowMedal = null;
    target.rlMedal = null;
    target.ivMedalLeft = null;
    target.ivMedalCenter = null;
    target.ivMedalRight = null;
    target.tvNew = null;
    target.tvCompletion = null;
    target.vShape = null;
  }
}
