/*
 * Binds and releases the radio button of a LevelSettingAdapter.ViewHolder: the constructor finds
 * it in the item view and stores it in the holder, and unbind clears it again.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RadioButton;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LevelSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LevelSettingAdapter.ViewHolder target;

  @UiThread
  public LevelSettingAdapter$ViewHolder_ViewBinding(LevelSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelSettingAdapter.ViewHolder target = this.target;
    // Works only once: target is nulled before the field is cleared, so a second unbind call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
