/*
 * Connects the fragment's rvLongDialog field to the RecyclerView with id rv_long_dialog inside the
 * given view, and clears that field again on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailLongDialogBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailLongDialogBrivoVioFragment target;

  @UiThread
  public DetailLongDialogBrivoVioFragment_ViewBinding(
      DetailLongDialogBrivoVioFragment target, View source) {
    this.target = target;

    target.rvLongDialog = Utils.findRequiredViewAsType(source, R.id.rv_long_dialog, "field 'rvLongDialog'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailLongDialogBrivoVioFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLongDialog = null;
  }
}
