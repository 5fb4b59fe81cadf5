/*
 * Binds the fragment's single list view by resource id under the given root, and sets it back to
 * null when unbound.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiResultWrongFragment_ViewBinding implements Unbinder {
  public OCRAiResultWrongFragment target;

  @UiThread
  public OCRAiResultWrongFragment_ViewBinding(OCRAiResultWrongFragment target, View source) {
    this.target = target;

    target.rcOcrResultWrong = Utils.findRequiredViewAsType(source, R.id.rc_ocr_result_wrong, "field 'rcOcrResultWrong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiResultWrongFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOcrResultWrong = null;
  }
}
