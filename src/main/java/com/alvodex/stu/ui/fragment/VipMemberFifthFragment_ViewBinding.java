/*
 * Connects the recycler view, the three radio buttons and their radio group of a
 * VipMemberFifthFragment layout to the fragment's fields, and unbind sets all five back to null.
 * Construct it after the layout is inflated, and unbind once when the views are destroyed.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class VipMemberFifthFragment_ViewBinding implements Unbinder {
  public VipMemberFifthFragment target;

  /**
   * A view missing from source, or of another class, makes the lookup throw and names the field in
   * the message.
   */
  @UiThread
  public VipMemberFifthFragment_ViewBinding(VipMemberFifthFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
    target.rbPrimary = Utils.findRequiredViewAsType(source, R.id.rb_primary, "field 'rbPrimary'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbElite = Utils.findRequiredViewAsType(source, R.id.rb_elite, "field 'rbElite'", RadioButton.class);
    target.rgNav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rgNav'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberFifthFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rbPrimary = null;
    target.rbMiddle = null;
    target.rbElite = null;
    target.rgNav = null;
  }
}
