/*
 * Binds the five views of a course-data row to the public fields of
 * TermCombosDataComplexAdapter.DataDetailViewHolder and later clears them. The constructor looks
 * up each view by resource id inside the given root view and casts it to the field's type. unbind
 * drops the holder reference and nulls every field, and it may run only once per binding.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosDataComplexAdapter$DataDetailViewHolder_ViewBinding implements Unbinder {
  public TermCombosDataComplexAdapter.DataDetailViewHolder target;

  @UiThread
  public TermCombosDataComplexAdapter$DataDetailViewHolder_ViewBinding(
      TermCombosDataComplexAdapter.DataDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, it throws here
    // with a message naming the quoted field.
    target.tvTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_term_data_title, "field 'tvTermTitle'", TextView.class);
    target.tvTermCount = Utils.findRequiredViewAsType(source, R.id.tv_term_data_count, "field 'tvTermCount'", TextView.class);
    target.rvShowData = Utils.findRequiredViewAsType(source, R.id.rv_show_data, "field 'rvShowData'", RecyclerView.class);
    target.tvScanAll = Utils.findRequiredViewAsType(source, R.id.tv_scan_all, "field 'tvScanAll'", TextView.class);
    target.rlShowdetail = Utils.findRequiredViewAsType(source, R.id.rl_show_detail, "field 'rlShowdetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosDataComplexAdapter.DataDetailViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermTitle = null;
    target.tvTermCount = null;
    target.rvShowData = null;
    target.tvScanAll = null;
    target.rlShowdetail = null;
  }
}
