/*
 * Connects RemoteLearningTipFragment's title text, icon and root layout fields to views in an
 * inflated layout, and detaches them again on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteLearningTipFragment_ViewBinding implements Unbinder {
  public RemoteLearningTipFragment target;

  @UiThread
  public RemoteLearningTipFragment_ViewBinding(RemoteLearningTipFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. A missing id
    // or a wrong type fails with an exception naming the field, so the layout must contain all
    // three ids.
    target.tvListenTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_title, "field 'tvListenTipTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningTipFragment target = this.target;
    // Only the first unbind succeeds, because it nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListenTipTitle = null;
    target.ivIcon = null;
    target.llRoot = null;
  }
}
