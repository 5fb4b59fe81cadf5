/*
 * Binds the rank fragment's two tab buttons and their radio group from the inflated view into its
 * fields, and unbind sets those fields back to null.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnResultRankFragment_ViewBinding implements Unbinder {
  public LearnResultRankFragment target;

  @UiThread
  public LearnResultRankFragment_ViewBinding(LearnResultRankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another type; the quoted name labels the
    // field in that error.
    target.rbRankResultToday = Utils.findRequiredViewAsType(source, R.id.rb_rank_result_today, "field 'rbRankResultToday'", RadioButton.class);
    target.rbRankResultTotal = Utils.findRequiredViewAsType(source, R.id.rb_rank_result_total, "field 'rbRankResultTotal'", RadioButton.class);
    target.rgNav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rgNav'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultRankFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRankResultToday = null;
    target.rbRankResultTotal = null;
    target.rgNav = null;
  }
}
