/*
 * Looks up the six views of one ranking row by id in the inflated layout and assigns them to the
 * holder's fields, then nulls those fields on unbind so the holder stops pointing at the views.
 * The constructor must run before unbind, and unbind works once.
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

public class RankListRankingAdapter$RankIntegrationHolder_ViewBinding implements Unbinder {
  public RankListRankingAdapter.RankIntegrationHolder target;

  @UiThread
  public RankListRankingAdapter$RankIntegrationHolder_ViewBinding(RankListRankingAdapter.RankIntegrationHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is absent from the
    // layout or the view has another type.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.tvRankScore = Utils.findRequiredViewAsType(source, R.id.tv_rank_score, "field 'tvRankScore'", TextView.class);
    target.rlRankIntegrationDetail = Utils.findRequiredViewAsType(source, R.id.rl_rank_integration_detail, "field 'rlRankIntegrationDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListRankingAdapter.RankIntegrationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check and throw.
    this.target = null;

    target.tvRanking = null;
    target.ivPersonAvatar = null;
    target.ivUserVip = null;
    target.tvRankName = null;
    target.tvRankScore = null;
    target.rlRankIntegrationDetail = null;
  }
}
