/*
 * Binds the rvLongDialog field of a DetailLongDialogFragment to the RecyclerView with id
 * rv_long_dialog under the given root view; unbind clears it.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailLongDialogFragment_ViewBinding implements Unbinder {
  public DetailLongDialogFragment target;

  @UiThread
  public DetailLongDialogFragment_ViewBinding(DetailLongDialogFragment target, View source) {
    this.target = target;

    target.rvLongDialog = Utils.findRequiredViewAsType(source, R.id.rv_long_dialog, "field 'rvLongDialog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLongDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLongDialog = null;
  }
}
