/*
 * Binds the class title TextView and the inner RecyclerView of one ranking page to its holder's
 * fields. unbind clears both fields and drops the holder, so a second unbind throws.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RankWeekPagerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RankWeekPagerRecycleAdapter.ViewHolder target;

  @UiThread
  public RankWeekPagerRecycleAdapter$ViewHolder_ViewBinding(
      RankWeekPagerRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the page layout lacks
    // that id or holds another view type there.
    target.tvRankClass = Utils.findRequiredViewAsType(source, R.id.tv_rank_class, "field 'tvRankClass'", TextView.class);
    target.rvRankContent = Utils.findRequiredViewAsType(source, R.id.rv_rank_content, "field 'rvRankContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankWeekPagerRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankClass = null;
    target.rvRankContent = null;
  }
}
