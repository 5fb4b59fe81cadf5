/*
 * Links the dialog's image and group fields to views found in a given root view, and clears them
 * again on unbind. The one-argument constructor searches the dialog window's decor view, so the
 * window content must already be set.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MemberUpVipDialog_ViewBinding implements Unbinder {
  public MemberUpVipDialog target;

  @UiThread
  public MemberUpVipDialog_ViewBinding(MemberUpVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpVipDialog_ViewBinding(MemberUpVipDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.ivBalanceInfo = Utils.findRequiredViewAsType(source, R.id.iv_balance_info, "field 'ivBalanceInfo'", SimpleDraweeView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberUpVipDialog target = this.target;
    // A second unbind throws, so fields are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBalanceInfo = null;
    target.rlGroup = null;
  }
}
