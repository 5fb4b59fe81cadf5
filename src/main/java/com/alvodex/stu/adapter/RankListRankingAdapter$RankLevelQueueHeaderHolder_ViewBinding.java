/*
 * Binds the header row's avatar, VIP icon, name and tips views by id onto the header holder, and
 * releases them on unbind. Some of these ids also appear in the ranking row layout, but each
 * binding searches only the view it is given.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankListRankingAdapter$RankLevelQueueHeaderHolder_ViewBinding implements Unbinder {
  public RankListRankingAdapter.RankLevelQueueHeaderHolder target;

  @UiThread
  public RankListRankingAdapter$RankLevelQueueHeaderHolder_ViewBinding(RankListRankingAdapter.RankLevelQueueHeaderHolder target,
      View source) {
    this.target = target;

    // A missing id or mismatched view type makes this constructor throw, so the header layout must
    // contain all four views.
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListRankingAdapter.RankLevelQueueHeaderHolder target = this.target;
    // Guards against clearing twice: target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonAvatar = null;
    target.ivUserVip = null;
    target.tvPersonName = null;
    target.tvTips = null;
  }
}
