/*
 * Finds the footer's tips TextView by id in the inflated row and stores it on the holder, and
 * clears that reference again when unbinding.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RankListRankingAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public RankListRankingAdapter.FooterViewHolder target;

  @UiThread
  public RankListRankingAdapter$FooterViewHolder_ViewBinding(RankListRankingAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvNoClassTips = Utils.findRequiredViewAsType(source, R.id.tv_no_class_tips, "field 'tvNoClassTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListRankingAdapter.FooterViewHolder target = this.target;
    // Throws on a second call, since target is nulled on the first, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoClassTips = null;
  }
}
