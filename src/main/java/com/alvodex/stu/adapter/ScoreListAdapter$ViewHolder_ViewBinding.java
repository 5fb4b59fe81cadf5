package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

/**
 * Binds the row views of ScoreListAdapter into its holder. unbind releases them.
 */
public class ScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScoreListAdapter.ViewHolder target;

  @UiThread
  public ScoreListAdapter$ViewHolder_ViewBinding(ScoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.scoreCount = Utils.findRequiredViewAsType(source, R.id.score_count, "field 'scoreCount'", TextView.class);
    target.ivScorelistAvatarDefault = Utils.findRequiredViewAsType(source, R.id.iv_scorelist_avatar_default, "field 'ivScorelistAvatarDefault'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.scoreLine = Utils.findRequiredView(source, R.id.score_line, "field 'scoreLine'");
    target.rayScore = Utils.findRequiredViewAsType(source, R.id.ray_score, "field 'rayScore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreCount = null;
    target.ivScorelistAvatarDefault = null;
    target.tvNickname = null;
    target.tvScore = null;
    target.scoreLine = null;
    target.rayScore = null;
  }
}
