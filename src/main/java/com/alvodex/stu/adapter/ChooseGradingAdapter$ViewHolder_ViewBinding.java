/*
 * Attaches the row's RadioButton to ChooseGradingAdapter.ViewHolder when the holder is built and
 * detaches it on unbind.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RadioButton;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChooseGradingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseGradingAdapter.ViewHolder target;

  @UiThread
  public ChooseGradingAdapter$ViewHolder_ViewBinding(ChooseGradingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or when that view is
    // not a RadioButton.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGradingAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
