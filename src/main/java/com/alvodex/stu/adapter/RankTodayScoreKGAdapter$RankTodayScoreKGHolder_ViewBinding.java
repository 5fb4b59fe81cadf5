/*
 * Connects the row views of a ranking list holder to the holder's fields and later releases them.
 * The constructor looks up eight views by id in the inflated row and assigns each straight into a
 * public field of the holder. unbind nulls the same fields and may run only once per instance.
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

public class RankTodayScoreKGAdapter$RankTodayScoreKGHolder_ViewBinding implements Unbinder {
  public RankTodayScoreKGAdapter.RankTodayScoreKGHolder target;

  @UiThread
  public RankTodayScoreKGAdapter$RankTodayScoreKGHolder_ViewBinding(
      RankTodayScoreKGAdapter.RankTodayScoreKGHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the row layout or the view has another type. A layout change therefore
    // breaks row creation at once, before any data is bound.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.tvRankScore = Utils.findRequiredViewAsType(source, R.id.tv_rank_score, "field 'tvRankScore'", TextView.class);
    target.rlRankKg = Utils.findRequiredViewAsType(source, R.id.rl_rank_kg, "field 'rlRankKg'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLineLast = Utils.findRequiredView(source, R.id.v_line_last, "field 'vLineLast'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTodayScoreKGAdapter.RankTodayScoreKGHolder target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.ivPersonAvatar = null;
    target.ivUserVip = null;
    target.tvRankName = null;
    target.tvRankScore = null;
    target.rlRankKg = null;
    target.vLine = null;
    target.vLineLast = null;
  }
}
