/*
 * Binds the listen tip fragment's title, summary and root views by id into its public fields and
 * clears them on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteListenTipCourseFragment_ViewBinding implements Unbinder {
  public RemoteListenTipCourseFragment target;

  @UiThread
  public RemoteListenTipCourseFragment_ViewBinding(RemoteListenTipCourseFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field in the
    // message.
    target.tvListenTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_title, "field 'tvListenTipTitle'", TextView.class);
    target.tvListenTipSummary = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_summary, "field 'tvListenTipSummary'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; the first call drops the target and nulls all three fields.
    RemoteListenTipCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListenTipTitle = null;
    target.tvListenTipSummary = null;
    target.llRoot = null;
  }
}
