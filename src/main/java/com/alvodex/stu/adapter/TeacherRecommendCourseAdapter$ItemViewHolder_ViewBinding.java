/*
 * Binds and releases the child views of one TeacherRecommendCourseAdapter.ItemViewHolder. The
 * constructor looks up nineteen views under source by id and stores each one in the matching
 * holder field. unbind clears all of them. Construction must come first, and unbind may run only
 * once: a second call throws.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Pairs one holder with its row views for the holder's whole lifetime; the object itself keeps no
 * view references, only the holder.
 */
public class TeacherRecommendCourseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  public TeacherRecommendCourseAdapter.ItemViewHolder target;

  /**
   * Each findRequiredViewAsType call looks the id up under source and casts the view to the given
   * class. A missing id or a wrong type throws, and the quoted field name appears in the message.
   * Must run on the UI thread.
   */
  @UiThread
  public TeacherRecommendCourseAdapter$ItemViewHolder_ViewBinding(
      TeacherRecommendCourseAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivLearningTag = Utils.findRequiredViewAsType(source, R.id.iv_learning_tag, "field 'ivLearningTag'", ImageView.class);
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.tvGuoji = Utils.findRequiredViewAsType(source, R.id.tv_guoji, "field 'tvGuoji'", TextView.class);
    target.tvDagang = Utils.findRequiredViewAsType(source, R.id.tv_dagang, "field 'tvDagang'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvMedalLook = Utils.findRequiredViewAsType(source, R.id.tv_medal_look, "field 'tvMedalLook'", TextView.class);
    target.rlMedal = Utils.findRequiredViewAsType(source, R.id.rl_medal, "field 'rlMedal'", RelativeLayout.class);
    target.tvKnowsNumber = Utils.findRequiredViewAsType(source, R.id.tv_knows_number, "field 'tvKnowsNumber'", TextView.class);
    target.llKnows = Utils.findRequiredViewAsType(source, R.id.ll_knows, "field 'llKnows'", LinearLayout.class);
    target.ivMedalLeft = Utils.findRequiredViewAsType(source, R.id.iv_medal_left, "field 'ivMedalLeft'", SimpleDraweeView.class);
    target.ivMedalCenter = Utils.findRequiredViewAsType(source, R.id.iv_medal_center, "field 'ivMedalCenter'", SimpleDraweeView.class);
    target.ivMedalRight = Utils.findRequiredViewAsType(source, R.id.iv_medal_right, "field 'ivMedalRight'", SimpleDraweeView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    // vCatalog and vShape are plain View fields, so findRequiredView is used with no cast.
    target.vCatalog = Utils.findRequiredView(source, R.id.v_catalog, "field 'vCatalog'");
    target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
    target.tvGoToPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_to_practice, "field 'tvGoToPractice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecommendCourseAdapter.ItemViewHolder target = this.target;
    // Reading and clearing the field before nulling the views makes a second unbind see null and
    // throw, rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLearningTag = null;
    target.sdvCover = null;
    target.tvTitle = null;
    target.tvCompletion = null;
    target.tvGuoji = null;
    target.tvDagang = null;
    target.tvLevel = null;
    target.rlItem = null;
    target.tvMedalLook = null;
    target.rlMedal = null;
    target.tvKnowsNumber = null;
    target.llKnows = null;
    target.ivMedalLeft = null;
    target.ivMedalCenter = null;
    target.ivMedalRight = null;
    target.tvNew = null;
    target.vCatalog = null;
    target.vShape = null;
    target.tvGoToPractice = null;
  }
}
