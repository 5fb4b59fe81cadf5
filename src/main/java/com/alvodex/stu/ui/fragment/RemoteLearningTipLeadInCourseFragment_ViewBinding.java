/*
 * Binds the lead-in tip fragment's title, icon, root layout and summary fields to views in an
 * inflated layout, and clears them on unbind.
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

public class RemoteLearningTipLeadInCourseFragment_ViewBinding implements Unbinder {
  public RemoteLearningTipLeadInCourseFragment target;

  @UiThread
  public RemoteLearningTipLeadInCourseFragment_ViewBinding(
      RemoteLearningTipLeadInCourseFragment target, View source) {
    this.target = target;

    // Every id must be present under source with a matching type, or binding fails with an
    // exception naming the field. Unlike the plain tip binding, this one also needs the summary
    // view.
    target.tvListenTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_title, "field 'tvListenTipTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvListenTipSummary = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_summary, "field 'tvListenTipSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningTipLeadInCourseFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListenTipTitle = null;
    target.ivIcon = null;
    target.llRoot = null;
    target.tvListenTipSummary = null;
  }
}
