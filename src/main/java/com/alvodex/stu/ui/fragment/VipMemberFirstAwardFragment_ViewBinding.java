/*
 * Binds the single recycler view of a VipMemberFirstAwardFragment layout to its field and clears
 * it again on unbind. The lookup throws if the view is missing or is not an EasyRecyclerView, and
 * a second unbind throws because the target is already null.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class VipMemberFirstAwardFragment_ViewBinding implements Unbinder {
  public VipMemberFirstAwardFragment target;

  @UiThread
  public VipMemberFirstAwardFragment_ViewBinding(VipMemberFirstAwardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberFirstAwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
