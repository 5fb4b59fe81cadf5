/*
 * Looks up the history row's single text view for its ViewHolder and nulls it again in unbind,
 * which throws if run a second time.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class IndexHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IndexHistoryAdapter.ViewHolder target;

  @UiThread
  public IndexHistoryAdapter$ViewHolder_ViewBinding(IndexHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHistoryDetailName = Utils.findRequiredViewAsType(source, R.id.tv_history_detail_name, "field 'tvHistoryDetailName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first is what makes a second unbind throw.
    this.target = null;

    target.tvHistoryDetailName = null;
  }
}
