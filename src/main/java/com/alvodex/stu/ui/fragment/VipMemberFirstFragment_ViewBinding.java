/*
 * Binds the fragment's recyclerView field to the view with the recyclerView id when it is
 * constructed, and sets the field to null on unbind. Because unbind also drops the target, a
 * second unbind call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class VipMemberFirstFragment_ViewBinding implements Unbinder {
  public VipMemberFirstFragment target;

  @UiThread
  public VipMemberFirstFragment_ViewBinding(VipMemberFirstFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
