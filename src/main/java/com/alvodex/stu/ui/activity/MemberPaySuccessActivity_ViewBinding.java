/*
 * Connects MemberPaySuccessActivity's view fields to the views in its layout and later disconnects
 * them. The one-argument constructor uses the activity window's decor view as the search root and
 * hands off to the two-argument constructor. That constructor looks up each id and assigns the
 * typed view to the matching activity field. unbind reverses this by clearing the stored target
 * and then every field it set. It works once per binding, since a second call finds the target
 * already null.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MemberPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public MemberPaySuccessActivity target;

  @UiThread
  public MemberPaySuccessActivity_ViewBinding(MemberPaySuccessActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it; the window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPaySuccessActivity_ViewBinding(MemberPaySuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // or the view is not of the given class, so the layout must contain all twenty ids.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvIsMember = Utils.findRequiredViewAsType(source, R.id.tv_is_member, "field 'tvIsMember'", TextView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.rlMemberLogo = Utils.findRequiredViewAsType(source, R.id.rl_member_logo, "field 'rlMemberLogo'", RelativeLayout.class);
    target.ivMemberlogo = Utils.findRequiredViewAsType(source, R.id.iv_member_logo, "field 'ivMemberlogo'", ImageView.class);
    target.tvMemberLogo = Utils.findRequiredViewAsType(source, R.id.tv_member_logo, "field 'tvMemberLogo'", TextView.class);
    target.ivMemberStars = Utils.findRequiredViewAsType(source, R.id.iv_member_stars, "field 'ivMemberStars'", ImageView.class);
    target.ivPersonName = Utils.findRequiredViewAsType(source, R.id.iv_person_name, "field 'ivPersonName'", TextView.class);
    target.tvDjtTitle = Utils.findRequiredViewAsType(source, R.id.tv_djt_title, "field 'tvDjtTitle'", TextView.class);
    target.tvDjtPrice = Utils.findRequiredViewAsType(source, R.id.tv_djt_price, "field 'tvDjtPrice'", TextView.class);
    target.llItme5 = Utils.findRequiredViewAsType(source, R.id.ll_itme_5, "field 'llItme5'", RelativeLayout.class);
    target.tvForeignTitle = Utils.findRequiredViewAsType(source, R.id.tv_foreign_title, "field 'tvForeignTitle'", TextView.class);
    target.tvOneMonthCount = Utils.findRequiredViewAsType(source, R.id.tv_one_month_count, "field 'tvOneMonthCount'", TextView.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", Button.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // llPrice is looked up under the id rl_price and must be a LinearLayout there, and rlGroup8
    // below is looked up under ll_itme_8.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'llPrice'", LinearLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.rlGroup8 = Utils.findRequiredViewAsType(source, R.id.ll_itme_8, "field 'rlGroup8'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPaySuccessActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the views be collected even while the activity object
    // itself is still reachable.
    target.ivBg = null;
    target.tvMember = null;
    target.tvIsMember = null;
    target.ivPersonAvatar = null;
    target.rlMemberLogo = null;
    target.ivMemberlogo = null;
    target.tvMemberLogo = null;
    target.ivMemberStars = null;
    target.ivPersonName = null;
    target.tvDjtTitle = null;
    target.tvDjtPrice = null;
    target.llItme5 = null;
    target.tvForeignTitle = null;
    target.tvOneMonthCount = null;
    target.btnReceive = null;
    target.tvExpireDate = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.rlGroup = null;
    target.rlGroup8 = null;
  }
}
