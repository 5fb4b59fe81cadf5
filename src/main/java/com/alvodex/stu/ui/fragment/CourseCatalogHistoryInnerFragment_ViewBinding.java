/*
 * Binds the history RecyclerView, the empty tip text and the empty image of
 * CourseCatalogHistoryInnerFragment by id with ButterKnife, failing on a missing or mistyped view.
 * unbind nulls all three fields, and a second unbind throws because target is cleared first.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseCatalogHistoryInnerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null once unbind has run, which marks the bindings as cleared.
   */
  public CourseCatalogHistoryInnerFragment target;

  @UiThread
  public CourseCatalogHistoryInnerFragment_ViewBinding(CourseCatalogHistoryInnerFragment target,
      View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tvNoHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_no_history_tip, "field 'tvNoHistoryTip'", TextView.class);
    target.sdvNoHistoryImage = Utils.findRequiredViewAsType(source, R.id.sdv_no_history_image, "field 'sdvNoHistoryImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogHistoryInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvNoHistoryTip = null;
    target.sdvNoHistoryImage = null;
  }
}
