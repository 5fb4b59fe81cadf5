package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RadioButton;

import b.b.a.V;
import b.b.a.i_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds radioButton from the row view. unbind clears it and throws if called a second time.
 */
public class ChooseGradingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseGradingAdapter.ViewHolder target;

  @V
  public ChooseGradingAdapter$ViewHolder_ViewBinding(ChooseGradingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks R.id.radioButton or that view is not a RadioButton.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @i_2
  public void unbind() {
    ChooseGradingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
