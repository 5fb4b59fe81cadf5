/*
 * Binds the tip fragment's title and total text views from its layout and clears them on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TestTipFragment_ViewBinding implements Unbinder {
  public TestTipFragment target;

  /**
   * Both ids are required; a missing one makes the lookup throw with the field name in its
   * message.
   */
  @UiThread
  public TestTipFragment_ViewBinding(TestTipFragment target, View source) {
    this.target = target;

    target.tvTestTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_tip_title, "field 'tvTestTipTitle'", TextView.class);
    target.tvTestTipTotal = Utils.findRequiredViewAsType(source, R.id.tv_test_tip_total, "field 'tvTestTipTotal'", TextView.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTipTitle = null;
    target.tvTestTipTotal = null;
  }
}
