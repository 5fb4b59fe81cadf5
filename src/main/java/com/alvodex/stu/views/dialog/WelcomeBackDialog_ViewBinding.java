/*
 * Wires WelcomeBackDialog's avatar, name and info views to views found by id under a root view, by
 * default the dialog window's decor view, and sets them to null in unbind. Each lookup is required
 * and throws if the id is missing or holds a view of another type.
 */
package com.alvodex.stu.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WelcomeBackDialog_ViewBinding implements Unbinder {
  public WelcomeBackDialog target;

  @UiThread
  public WelcomeBackDialog_ViewBinding(WelcomeBackDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeBackDialog_ViewBinding(WelcomeBackDialog target, View source) {
    this.target = target;

    target.ivAvatarWb = Utils.findRequiredViewAsType(source, R.id.iv_avatar_wb, "field 'ivAvatarWb'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWbInfo = Utils.findRequiredViewAsType(source, R.id.tv_wb_info, "field 'tvWbInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeBackDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarWb = null;
    target.tvName = null;
    target.tvWbInfo = null;
  }
}
