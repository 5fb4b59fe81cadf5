/*
 * Fills the tip text view and the clickable upgrade area fields of UpgradeWXAccountActivity from
 * its layout and nulls them on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class UpgradeWXAccountActivity_ViewBinding implements Unbinder {
  public UpgradeWXAccountActivity target;

  @UiThread
  public UpgradeWXAccountActivity_ViewBinding(UpgradeWXAccountActivity target) {
    // Without an explicit source, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeWXAccountActivity_ViewBinding(UpgradeWXAccountActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.tvWxUpgradeTip = Utils.findRequiredViewAsType(source, R.id.tv_wx_upgrade_tip, "field 'tvWxUpgradeTip'", TextView.class);
    target.rlWxAccountUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_wx_account_upgrade, "field 'rlWxAccountUpgrade'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeWXAccountActivity target = this.target;
    // Calling unbind a second time throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxUpgradeTip = null;
    target.rlWxAccountUpgrade = null;
  }
}
