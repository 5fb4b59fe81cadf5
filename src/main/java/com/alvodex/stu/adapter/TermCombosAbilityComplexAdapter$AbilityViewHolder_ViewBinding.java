/*
 * Binds the ability row's views for TermCombosAbilityComplexAdapter.AbilityViewHolder. The
 * constructor looks up fifteen views in the inflated row by resource id and stores each one in a
 * field of the holder. unbind sets those same fields back to null. It must be built with a row
 * view that holds every listed id, and unbind can run only once for each binding.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TermCombosAbilityComplexAdapter$AbilityViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  public TermCombosAbilityComplexAdapter.AbilityViewHolder target;

  /**
   * Each lookup is required. A missing id, or a view of a different class, makes Butter Knife's
   * Utils throw, and the quoted field text appears in the message. So the row layout must contain
   * all fifteen ids with these view types.
   */
  @UiThread
  public TermCombosAbilityComplexAdapter$AbilityViewHolder_ViewBinding(TermCombosAbilityComplexAdapter.AbilityViewHolder target, View source) {
    this.target = target;

    target.tvAbilityName = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tvAbilityName'", TextView.class);
    target.tvAbilityDesc = Utils.findRequiredViewAsType(source, R.id.tv_ability_desc, "field 'tvAbilityDesc'", TextView.class);
    target.tvAbilityCount = Utils.findRequiredViewAsType(source, R.id.tv_ability_count, "field 'tvAbilityCount'", TextView.class);
    target.rlShowLessonCount = Utils.findRequiredViewAsType(source, R.id.rl_show_lesson_count, "field 'rlShowLessonCount'", RelativeLayout.class);
    target.tvAbilityCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_ability_count_desc, "field 'tvAbilityCountDesc'", TextView.class);
    target.svAbility = Utils.findRequiredViewAsType(source, R.id.sv_ability, "field 'svAbility'", SimpleDraweeView.class);
    target.rvAbilityCourseName = Utils.findRequiredViewAsType(source, R.id.rv_ability_course_name, "field 'rvAbilityCourseName'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvScanAll = Utils.findRequiredViewAsType(source, R.id.tv_scan_all, "field 'tvScanAll'", TextView.class);
    // vLine is bound as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlFinishCourseCount = Utils.findRequiredViewAsType(source, R.id.rl_finish_course_count, "field 'rlFinishCourseCount'", RelativeLayout.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.flMedal = Utils.findRequiredViewAsType(source, R.id.fl_medal, "field 'flMedal'", FrameLayout.class);
    target.ivMedalLeft = Utils.findRequiredViewAsType(source, R.id.iv_medal_left, "field 'ivMedalLeft'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosAbilityComplexAdapter.AbilityViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbilityName = null;
    target.tvAbilityDesc = null;
    target.tvAbilityCount = null;
    target.rlShowLessonCount = null;
    target.tvAbilityCountDesc = null;
    target.svAbility = null;
    target.rvAbilityCourseName = null;
    target.tvMore = null;
    target.tvScanAll = null;
    target.vLine = null;
    target.rlFinishCourseCount = null;
    target.tvFinishCount = null;
    target.tvAllCount = null;
    target.flMedal = null;
    target.ivMedalLeft = null;
  }
}
