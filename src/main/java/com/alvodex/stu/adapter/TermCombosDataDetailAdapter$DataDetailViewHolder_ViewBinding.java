/*
 * Binds the five views of one percentage row in TermCombosDataDetailAdapter to the holder's public
 * fields by resource id, and clears them on unbind. Every lookup is required, so a layout that
 * lacks an id, or holds a different view type there, fails at construction with a message naming
 * the field. A second unbind throws because the target is already null.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

public class TermCombosDataDetailAdapter$DataDetailViewHolder_ViewBinding implements Unbinder {
  public TermCombosDataDetailAdapter.DataDetailViewHolder target;

  @UiThread
  public TermCombosDataDetailAdapter$DataDetailViewHolder_ViewBinding(
      TermCombosDataDetailAdapter.DataDetailViewHolder target, View source) {
    this.target = target;

    target.rlDataDetail = Utils.findRequiredViewAsType(source, R.id.rl_data_detail, "field 'rlDataDetail'", RelativeLayout.class);
    target.tvDataName = Utils.findRequiredViewAsType(source, R.id.tv_data_name, "field 'tvDataName'", TextView.class);
    target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'tvDataCount'", TextView.class);
    // The layout must hold the project's RoundCornerProgressBar class at this id, or the typed
    // lookup fails.
    target.pbDataProgress = Utils.findRequiredViewAsType(source, R.id.pb_data_progress, "field 'pbDataProgress'", RoundCornerProgressBar.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosDataDetailAdapter.DataDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDataDetail = null;
    target.tvDataName = null;
    target.tvDataCount = null;
    target.pbDataProgress = null;
    target.tvPresent = null;
  }
}
