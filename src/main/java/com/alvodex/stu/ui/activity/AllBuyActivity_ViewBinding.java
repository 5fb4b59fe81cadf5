/*
 * Binds and releases AllBuyActivity's single header back button by lookup under a root view;
 * unbind may be called only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AllBuyActivity_ViewBinding implements Unbinder {
  public AllBuyActivity target;

  /**
   * Searches the activity's decor view, which covers its whole layout.
   */
  @UiThread
  public AllBuyActivity_ViewBinding(AllBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBuyActivity_ViewBinding(AllBuyActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBuyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
  }
}
