/*
 * Connects SetTimeFragment's layout container, time text and two wheel views to views found by id
 * in a source view, and nulls them on unbind. The fragment's picker and initView code use these
 * fields, so they must be bound before initView runs.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.PickerView.WheelView;

public class SetTimeFragment_ViewBinding implements Unbinder {
  public SetTimeFragment target;

  @UiThread
  public SetTimeFragment_ViewBinding(SetTimeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType fail and names the
    // quoted field in the message.
    target.llForeignSetTime = Utils.findRequiredViewAsType(source, R.id.ll_foreign_setTime, "field 'llForeignSetTime'", LinearLayout.class);
    target.tvForeignSettime = Utils.findRequiredViewAsType(source, R.id.tv_foreign_settime, "field 'tvForeignSettime'", TextView.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTimeFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llForeignSetTime = null;
    target.tvForeignSettime = null;
    target.options1 = null;
    target.options2 = null;
  }
}
