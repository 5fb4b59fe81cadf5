/*
 * Binds each view field of a course-history row holder to its child view inside an inflated row,
 * and clears those fields again on unbind. The constructor looks up every id under the given
 * source view and casts it to the field's declared widget type, so a missing or mistyped child
 * fails when the holder is bound rather than later. unbind nulls the same fields and drops the
 * holder reference, so a second call throws.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CatalogHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind, and that null is what tells a
   * repeated unbind call apart.
   */
  public CatalogHistoryAdapter.ItemViewHolder target;

  @UiThread
  public CatalogHistoryAdapter$ItemViewHolder_ViewBinding(CatalogHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that Butter Knife puts into the error it raises when
    // the id is absent or the view has another type.
    target.sdvHistoryCover = Utils.findRequiredViewAsType(source, R.id.sdv_history_cover, "field 'sdvHistoryCover'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // vShape is declared as a plain View, so it uses findRequiredView with no cast.
    target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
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
    target.ivLearningTag = Utils.findRequiredViewAsType(source, R.id.iv_learning_tag, "field 'ivLearningTag'", ImageView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.ivMicro = Utils.findRequiredViewAsType(source, R.id.iv_micro, "field 'ivMicro'", ImageView.class);
    target.tvGoToPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_to_practice, "field 'tvGoToPractice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogHistoryAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears this.target, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even though the nulling below keeps using
    // the local copy.
    this.target = null;

    // Nulls the same nineteen fields the constructor filled, so the holder no longer references
    // the row's views.
    target.sdvHistoryCover = null;
    target.tvTitle = null;
    target.vShape = null;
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
    target.ivLearningTag = null;
    target.tvCompletion = null;
    target.ivMicro = null;
    target.tvGoToPractice = null;
  }
}
