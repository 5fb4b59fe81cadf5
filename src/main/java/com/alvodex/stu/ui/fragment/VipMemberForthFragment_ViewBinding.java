/*
 * Binds the fragment's rvShowContent field to the view with the rv_show_content id when it is
 * constructed, and sets the field to null on unbind. A second unbind call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VipMemberForthFragment_ViewBinding implements Unbinder {
  public VipMemberForthFragment target;

  @UiThread
  public VipMemberForthFragment_ViewBinding(VipMemberForthFragment target, View source) {
    this.target = target;

    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberForthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowContent = null;
  }
}
