/*
 * Binds the coin count, title and coin container of a GoldGiftActivity to its fields under the
 * given root, or the window's decor view by default. unbind nulls them. A second unbind throws,
 * because target is cleared first.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class GoldGiftActivity_ViewBinding implements Unbinder {
  public GoldGiftActivity target;

  @UiThread
  public GoldGiftActivity_ViewBinding(GoldGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldGiftActivity_ViewBinding(GoldGiftActivity target, View source) {
    this.target = target;

    // This must be a TextView, since initView sets its typeface.
    target
        .tvCoinCount = Utils
        .findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'",
            TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.rlCoin = Utils
        .findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldGiftActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target here is what makes a repeat unbind throw.
    this.target = null;

    target.tvCoinCount = null;
    target.tvTitle = null;
    target.rlCoin = null;
  }
}
