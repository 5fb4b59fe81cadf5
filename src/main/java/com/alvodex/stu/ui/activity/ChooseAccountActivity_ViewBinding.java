/*
 * Binds ChooseAccountActivity's seven view fields to their layout views by ID and clears them
 * again on unbind. Each lookup throws if a view is missing or of the wrong type, so the layout
 * must be set before construction. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChooseAccountActivity_ViewBinding implements Unbinder {
  public ChooseAccountActivity target;

  @UiThread
  public ChooseAccountActivity_ViewBinding(ChooseAccountActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAccountActivity_ViewBinding(ChooseAccountActivity target, View source) {
    this.target = target;

    target.tvChoosseAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_choosse_account_title, "field 'tvChoosseAccountTitle'", TextView.class);
    target.tvChoosseAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_choosse_account_desc, "field 'tvChoosseAccountDesc'", TextView.class);
    target.tvAccount1Detail = Utils.findRequiredViewAsType(source, R.id.tv_account1_detail, "field 'tvAccount1Detail'", TextView.class);
    target.llAccount1 = Utils.findRequiredViewAsType(source, R.id.ll_account1, "field 'llAccount1'", LinearLayout.class);
    target.tvAccount2Detail = Utils.findRequiredViewAsType(source, R.id.tv_account2_detail, "field 'tvAccount2Detail'", TextView.class);
    target.llAccount2 = Utils.findRequiredViewAsType(source, R.id.ll_account2, "field 'llAccount2'", LinearLayout.class);
    // initView later casts these views' layout params to FrameLayout.LayoutParams; that cast
    // depends on the views' parents in the layout, not on this binding.
    target.tvChooseAccountEnd = Utils.findRequiredViewAsType(source, R.id.tv_choose_account_end, "field 'tvChooseAccountEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoosseAccountTitle = null;
    target.tvChoosseAccountDesc = null;
    target.tvAccount1Detail = null;
    target.llAccount1 = null;
    target.tvAccount2Detail = null;
    target.llAccount2 = null;
    target.tvChooseAccountEnd = null;
  }
}
