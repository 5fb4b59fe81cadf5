/*
 * Binds the ranking fragment's avatar, member icon, name text and list views from its layout, and
 * releases them on unbind so the fragment no longer points at those views.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TodayScoreRankKinderGardenFragment_ViewBinding implements Unbinder {
  public TodayScoreRankKinderGardenFragment target;

  /**
   * All four ids are required; a missing view or one of the wrong type makes the lookup throw with
   * the field name in its message.
   */
  @UiThread
  public TodayScoreRankKinderGardenFragment_ViewBinding(
      TodayScoreRankKinderGardenFragment target, View source) {
    this.target = target;

    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.rvRankContent = Utils.findRequiredViewAsType(source, R.id.rv_rank_content, "field 'rvRankContent'", RecyclerView.class);
  }

  /**
   * Callable once; because target is set to null, a second call throws IllegalStateException, and
   * fragment code running afterwards sees null view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayScoreRankKinderGardenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPersonAvatar = null;
    target.ivUserVip = null;
    target.tvPersonName = null;
    target.rvRankContent = null;
  }
}
