/*
 * Binds each view field of a score-list row holder to its child view and later clears them. The
 * constructor finds seven views by resource id and keeps the holder, and unbind nulls the same
 * fields once, throwing if called again.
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

public class RankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  public RankListAdapter.ViewHolder target;

  @UiThread
  public RankListAdapter$ViewHolder_ViewBinding(RankListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.scoreCount = Utils.findRequiredViewAsType(source, R.id.score_count, "field 'scoreCount'", TextView.class);
    target.ivScorelistAvatarDefault = Utils.findRequiredViewAsType(source, R.id.iv_scorelist_avatar_default, "field 'ivScorelistAvatarDefault'", SimpleDraweeView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // scoreLine is taken as a plain View with no type check, while the other six views are looked
    // up as their declared classes.
    target.scoreLine = Utils.findRequiredView(source, R.id.score_line, "field 'scoreLine'");
    target.rayScore = Utils.findRequiredViewAsType(source, R.id.ray_score, "field 'rayScore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind call fails the null check above.
    this.target = null;

    target.scoreCount = null;
    target.ivScorelistAvatarDefault = null;
    target.ivUserVip = null;
    target.tvNickname = null;
    target.tvScore = null;
    target.scoreLine = null;
    target.rayScore = null;
  }
}
