/*
 * Binds the give-member activity's view fields by resource id and clears them again. Each lookup
 * is optional, so a view absent from the inflated layout leaves its field null instead of
 * throwing. This is what lets the two different layouts share one activity class.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KGiveMemberActivity_ViewBinding implements Unbinder {
  public KGiveMemberActivity target;

  @UiThread
  public KGiveMemberActivity_ViewBinding(KGiveMemberActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KGiveMemberActivity_ViewBinding(KGiveMemberActivity target, View source) {
    this.target = target;

    // Each id, field name and type must match the @BindView declaration, or the field is left null
    // or the cast fails.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findOptionalViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvContentTitle = Utils.findOptionalViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.btnGive = Utils.findOptionalViewAsType(source, R.id.btn_give, "field 'btnGive'", TextView.class);
    target.sdvBg = Utils.findOptionalViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.tvDayNum = Utils.findOptionalViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.llDayNumber = Utils.findOptionalViewAsType(source, R.id.ll_day_number, "field 'llDayNumber'", RelativeLayout.class);
    target.rlGroup = Utils.findOptionalViewAsType(source, R.id.rl_group, "field 'rlGroup'", LinearLayout.class);
    target.ivBg = Utils.findOptionalViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.btnGoa = Utils.findOptionalViewAsType(source, R.id.btn_goa, "field 'btnGoa'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KGiveMemberActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvContentTitle = null;
    target.tvDescription = null;
    target.tvRemark = null;
    target.btnGive = null;
    target.sdvBg = null;
    target.tvDayNum = null;
    target.llDayNumber = null;
    target.rlGroup = null;
    target.ivBg = null;
    target.btnGoa = null;
  }
}
