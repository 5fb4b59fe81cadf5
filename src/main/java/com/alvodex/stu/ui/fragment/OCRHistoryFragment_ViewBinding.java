/*
 * Binds the history list and the "look detail" text view by resource id under the given root, and
 * sets both back to null when unbound.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OCRHistoryFragment_ViewBinding implements Unbinder {
  public OCRHistoryFragment target;

  @UiThread
  public OCRHistoryFragment_ViewBinding(OCRHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not an EasyRecyclerView.
    target.rcAtyOcrHistory = Utils.findRequiredViewAsType(source, R.id.rv_aty_ocr_history, "field 'rcAtyOcrHistory'", EasyRecyclerView.class);
    target.tvlookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvlookDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRHistoryFragment target = this.target;
    // Nulling target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAtyOcrHistory = null;
    target.tvlookDetail = null;
  }
}
