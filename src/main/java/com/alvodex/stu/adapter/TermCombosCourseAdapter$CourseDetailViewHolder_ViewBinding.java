/*
 * Binds every view field of the course detail holder from an inflated row, assigning each one by
 * its resource id, and clears them all in unbind(). Each lookup is required, so a row layout that
 * lacks any of these ids, or holds a view of another type, fails at bind time with the quoted
 * field name in the error. unbind() can run once: it takes the target and nulls the stored
 * reference first, so a repeated call throws IllegalStateException.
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

public class TermCombosCourseAdapter$CourseDetailViewHolder_ViewBinding implements Unbinder {
  public TermCombosCourseAdapter.CourseDetailViewHolder target;

  @UiThread
  public TermCombosCourseAdapter$CourseDetailViewHolder_ViewBinding(
      TermCombosCourseAdapter.CourseDetailViewHolder target, View source) {
    this.target = target;

    target.ivLearningTag = Utils.findRequiredViewAsType(source, R.id.iv_learning_tag, "field 'ivLearningTag'", ImageView.class);
    // The cover is a Fresco SimpleDraweeView, which the adapter gives an image controller rather
    // than a bitmap.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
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
    // These two are looked up as plain View with no type check, which matches the View type of
    // vCatalog and vShape on the holder.
    target.vCatalog = Utils.findRequiredView(source, R.id.v_catalog, "field 'vCatalog'");
    target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
    target.ivMicro = Utils.findRequiredViewAsType(source, R.id.iv_micro, "field 'ivMicro'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosCourseAdapter.CourseDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields makes the null check above guard
    // against a second unbind, and drops this binding's hold on the holder.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the holder no longer keeps
    // the row's views; a field added to the constructor needs a matching line here.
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
    target.ivMicro = null;
  }
}
