/*
 * Connects a FooterViewHolder to its inflated layout. The constructor finds the tips TextView and
 * the blank RelativeLayout inside the source view and stores them on the holder. unbind later
 * clears those fields and drops the held target.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosMulitComplexAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public TermCombosMulitComplexAdapter.FooterViewHolder target;

  @UiThread
  public TermCombosMulitComplexAdapter$FooterViewHolder_ViewBinding(
      TermCombosMulitComplexAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field name if source has no
    // view with this id or the view is not of the requested class.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosMulitComplexAdapter.FooterViewHolder target = this.target;
    // After a first unbind the target is null, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.rlBlank = null;
  }
}
