/*
 * Connects the one RecyclerView field of MemberSecondFragment to its view by id and nulls it again
 * in unbind. The lookup throws if the view is missing, and unbind throws if it is called twice.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MemberSecondFragment_ViewBinding implements Unbinder {
  public MemberSecondFragment target;

  @UiThread
  public MemberSecondFragment_ViewBinding(MemberSecondFragment target, View source) {
    this.target = target;

    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowContent = null;
  }
}
