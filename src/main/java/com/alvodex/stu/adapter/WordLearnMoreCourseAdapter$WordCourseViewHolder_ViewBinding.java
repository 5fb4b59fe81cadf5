/*
 * Wires each view field of a WordLearnMoreCourseAdapter.WordCourseViewHolder to its view inside a
 * row layout, and clears those fields again on unbind. The constructor does every lookup at once
 * against the source view. unbind works a single time: it drops the held holder first, then nulls
 * each field the constructor set, so a second call fails instead of repeating the work.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WordLearnMoreCourseAdapter$WordCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  public WordLearnMoreCourseAdapter.WordCourseViewHolder target;

  @UiThread
  public WordLearnMoreCourseAdapter$WordCourseViewHolder_ViewBinding(
      WordLearnMoreCourseAdapter.WordCourseViewHolder target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent under source or the view has another type.
    // The quoted text names the field in that error.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    // vShape and vCatalog are plain View fields, so they use the untyped lookup with no cast.
    target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.ivMicro = Utils.findRequiredViewAsType(source, R.id.iv_micro, "field 'ivMicro'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTodayTaskKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_today_task_knowledge, "field 'tvTodayTaskKnowledge'", TextView.class);
    target.tvTodayTaskInternationalKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_today_task_international_knowledge, "field 'tvTodayTaskInternationalKnowledge'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.vCatalog = Utils.findRequiredView(source, R.id.v_catalog, "field 'vCatalog'");
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before touching the holder makes any later call
    // hit the "Bindings already cleared." check.
    WordLearnMoreCourseAdapter.WordCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same ten fields the constructor set are cleared, so the holder stops referencing the
    // row's views.
    target.sdvCover = null;
    target.vShape = null;
    target.tvCompletion = null;
    target.ivMicro = null;
    target.tvTitle = null;
    target.tvTodayTaskKnowledge = null;
    target.tvTodayTaskInternationalKnowledge = null;
    target.tvLevel = null;
    target.vCatalog = null;
    target.rlItem = null;
  }
}
