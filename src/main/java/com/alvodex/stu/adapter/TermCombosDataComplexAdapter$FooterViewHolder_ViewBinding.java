/*
 * Binds the footer holder's single blank-space layout by resource id and clears it on unbind.
 * unbind may run at most once per binding.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosDataComplexAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public TermCombosDataComplexAdapter.FooterViewHolder target;

  @UiThread
  public TermCombosDataComplexAdapter$FooterViewHolder_ViewBinding(
      TermCombosDataComplexAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosDataComplexAdapter.FooterViewHolder target = this.target;
    // Nulling the target before the field means a repeated unbind throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBlank = null;
  }
}
