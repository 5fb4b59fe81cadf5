/*
 * Binds the title text view at tv_title into the tip fragment's field and clears it on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnTitleTipFragment_ViewBinding implements Unbinder {
  public LearnTitleTipFragment target;

  @UiThread
  public LearnTitleTipFragment_ViewBinding(LearnTitleTipFragment target, View source) {
    this.target = target;

    // Throws if tv_title is missing or not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTitleTipFragment target = this.target;
    // A second unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
