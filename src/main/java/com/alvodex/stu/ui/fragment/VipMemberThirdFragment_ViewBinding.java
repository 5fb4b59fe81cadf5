/*
 * Finds the RecyclerView with id rv_show_content in a VipMemberThirdFragment layout and stores it
 * in the fragment. Unbind clears it again.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VipMemberThirdFragment_ViewBinding implements Unbinder {
  public VipMemberThirdFragment target;

  @UiThread
  public VipMemberThirdFragment_ViewBinding(VipMemberThirdFragment target, View source) {
    this.target = target;

    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberThirdFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the list view reference so the old layout can be collected.
    target.rvShowContent = null;
  }
}
