/*
 * Binds the footer row's single RelativeLayout into
 * TermCombosAbilityComplexAdapter.FooterViewHolder and releases it again in unbind, which throws
 * if it is called a second time.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosAbilityComplexAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public TermCombosAbilityComplexAdapter.FooterViewHolder target;

  @UiThread
  public TermCombosAbilityComplexAdapter$FooterViewHolder_ViewBinding(TermCombosAbilityComplexAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // This lookup is required: the footer layout must contain rl_blank as a RelativeLayout, or
    // Butter Knife's Utils throws.
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosAbilityComplexAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBlank = null;
  }
}
