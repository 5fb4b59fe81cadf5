/*
 * Connects the views of a VipMemberAwardFragment layout to the fragment's fields, and later clears
 * them. The constructor takes the fragment and the root view of its inflated layout, looks up
 * nineteen views by id, and stores each one, cast to the expected class, in the matching field.
 * unbind reverses this by setting every one of those fields back to null. The two calls are meant
 * to be paired: construct once after the layout exists, and unbind once when the views go away.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomTextview;
import com.alvodex.stu.views.TabView;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class VipMemberAwardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public VipMemberAwardFragment target;

  /**
   * Each lookup must find a view with the given id and class in source, or ButterKnife throws,
   * using the quoted field name in its error text. This must run on the UI thread because it
   * touches views.
   */
  @UiThread
  public VipMemberAwardFragment_ViewBinding(VipMemberAwardFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvPeriodName = Utils.findRequiredViewAsType(source, R.id.tv_period_name, "field 'tvPeriodName'", TextView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.ivMemberStars = Utils.findRequiredViewAsType(source, R.id.iv_member_stars, "field 'ivMemberStars'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAims = Utils.findRequiredViewAsType(source, R.id.tv_aims, "field 'tvAims'", TextView.class);
    target.tvAimsDesc = Utils.findRequiredViewAsType(source, R.id.tv_aims_desc, "field 'tvAimsDesc'", TextView.class);
    target.rlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    target.llTitleGroup = Utils.findRequiredViewAsType(source, R.id.ll_title_group, "field 'llTitleGroup'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextview.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TabView.class);
    target.tvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'tvBuyCourse'", TextView.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.tvNowAbility = Utils.findRequiredViewAsType(source, R.id.tv_now_ability, "field 'tvNowAbility'", TextView.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", RoundCornerProgressBar.class);
    target.tvCouponFeeText = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tvCouponFeeText'", TextView.class);
    target.llPayFree = Utils.findRequiredViewAsType(source, R.id.ll_pay_free, "field 'llPayFree'", LinearLayout.class);
    target.tvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tv_period_time, "field 'tvPeriodTime'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it. Dropping the view references lets the
   * fragment outlive its view hierarchy without keeping the old views reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipMemberAwardFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself also stops referencing the fragment.
    this.target = null;

    target.ivBg = null;
    target.tvPeriodName = null;
    target.ivPersonAvatar = null;
    target.ivMemberStars = null;
    target.tvTitle = null;
    target.tvAims = null;
    target.tvAimsDesc = null;
    target.rlPersonInfo = null;
    target.llTitleGroup = null;
    target.tvPrice = null;
    target.tabView = null;
    target.tvBuyCourse = null;
    target.tvFuture = null;
    target.tvNowAbility = null;
    target.tvPayFee = null;
    target.pbProgress = null;
    target.tvCouponFeeText = null;
    target.llPayFree = null;
    target.tvPeriodTime = null;
  }
}
