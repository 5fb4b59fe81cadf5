/*
 * Finds the balance image, group layout and cancel button by id and stores them in the dialog's
 * public fields. unbind nulls those fields and can run only once.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BalanceDetailDialog_ViewBinding implements Unbinder {
  public BalanceDetailDialog target;

  @UiThread
  public BalanceDetailDialog_ViewBinding(BalanceDetailDialog target) {
    // The lookup root is the window decor view, so the dialog's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailDialog_ViewBinding(BalanceDetailDialog target, View source) {
    this.target = target;

    // Throws at bind time if any id is missing or has a different view type. The quoted field name
    // appears in that message.
    target.ivBalanceInfo = Utils.findRequiredViewAsType(source, R.id.iv_balance_info, "field 'ivBalanceInfo'", SimpleDraweeView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailDialog target = this.target;
    // target is nulled before the fields, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBalanceInfo = null;
    target.rlGroup = null;
    target.btnCancel = null;
  }
}
