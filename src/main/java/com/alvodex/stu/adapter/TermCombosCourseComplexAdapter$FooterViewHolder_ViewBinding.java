/*
 * Links a footer holder's tip text and blank area to views found by id in its layout. On unbind it
 * nulls both fields and drops the holder, so a second unbind throws.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosCourseComplexAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public TermCombosCourseComplexAdapter.FooterViewHolder target;

  @UiThread
  public TermCombosCourseComplexAdapter$FooterViewHolder_ViewBinding(
      TermCombosCourseComplexAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the requested class, so a layout change
    // fails when the holder is created rather than at first use.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosCourseComplexAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.rlBlank = null;
  }
}
