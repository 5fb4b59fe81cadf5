/*
 * Finds the footer's tips text view and blank RelativeLayout by id, and each lookup throws if the
 * view is absent or of another type. Both views are stored on the holder. unbind nulls them along
 * with the target reference and can run only once.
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

public class TermCombosCourseStructureComplexAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public TermCombosCourseStructureComplexAdapter.FooterViewHolder target;

  @UiThread
  public TermCombosCourseStructureComplexAdapter$FooterViewHolder_ViewBinding(TermCombosCourseStructureComplexAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosCourseStructureComplexAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes a repeated unbind fail fast, through the null
    // check above.
    this.target = null;

    target.tvTips = null;
    target.rlBlank = null;
  }
}
