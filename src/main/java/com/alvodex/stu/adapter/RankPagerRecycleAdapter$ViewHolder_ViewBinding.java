/*
 * Binds the seven views of one pager page, including the nested ranking RecyclerView and the
 * rounded container, onto the page holder by id, and nulls them on unbind. A failed lookup throws
 * in the constructor, so the page layout must hold every listed id with the listed view type.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.RecyclerView;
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

public class RankPagerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RankPagerRecycleAdapter.ViewHolder target;

  @UiThread
  public RankPagerRecycleAdapter$ViewHolder_ViewBinding(RankPagerRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRankClass = Utils.findRequiredViewAsType(source, R.id.tv_rank_class, "field 'tvRankClass'", TextView.class);
    // rvRankContent is the list that RankPagerRecycleAdapter later fills with its own adapter and
    // layout manager on each bind.
    target.rvRankContent = Utils.findRequiredViewAsType(source, R.id.rv_rank_content, "field 'rvRankContent'", RecyclerView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlMorePagerRound = Utils.findRequiredViewAsType(source, R.id.rl_more_pager_round, "field 'rlMorePagerRound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankPagerRecycleAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankClass = null;
    target.rvRankContent = null;
    target.ivPersonAvatar = null;
    target.ivUserVip = null;
    target.tvPersonName = null;
    target.tvTips = null;
    target.rlMorePagerRound = null;
  }
}
