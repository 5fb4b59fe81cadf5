/*
 * Looks up each view of a VipMemberFragment layout by id, casts it to the widget type it expects,
 * and stores it in the fragment field of the same name. Unbind later clears all of those fields
 * again. The constructor must run on the UI thread after the layout has been inflated. Each
 * binding can be unbound only once, and after that every view field of the fragment is null.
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

public class VipMemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Unbind sets this to null, which marks the binding as
   * cleared.
   */
  public VipMemberFragment target;

  /**
   * Each lookup searches the source view tree. If the id is missing, or the view has another type,
   * the lookup throws an exception naming the field in the quoted text, so a layout and its field
   * types must change together.
   */
  @UiThread
  public VipMemberFragment_ViewBinding(VipMemberFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvPeriodName = Utils.findRequiredViewAsType(source, R.id.tv_period_name, "field 'tvPeriodName'", TextView.class);
    target.flTitleGroup = Utils.findRequiredViewAsType(source, R.id.fl_title_group, "field 'flTitleGroup'", RelativeLayout.class);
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
    // The field name and the id differ here (tvCouponFeeText against tv_coupon_text), so renaming
    // either one means editing this line too.
    target.tvCouponFeeText = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tvCouponFeeText'", TextView.class);
    target.llPayFree = Utils.findRequiredViewAsType(source, R.id.ll_pay_free, "field 'llPayFree'", LinearLayout.class);
    target.tvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tv_period_time, "field 'tvPeriodTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the resets below still reach the
    // fragment.
    VipMemberFragment target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment object
    // lives on. Any later access to these fields sees null.
    target.ivBg = null;
    target.tvPeriodName = null;
    target.flTitleGroup = null;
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
