/*
 * Looks up the detail row's RecyclerView, pie chart and "scan all" text view by id in the item
 * view and stores each one in the holder's public fields. Each lookup throws if the id is missing
 * or the view has a different type. unbind reverses this: it sets those fields and its own target
 * reference to null.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.github.mikephil.charting.charts.PieChart;

public class TermCombosCourseStructureComplexAdapter$CourseStructureDetailViewHolder_ViewBinding implements Unbinder {
  public TermCombosCourseStructureComplexAdapter.CourseStructureDetailViewHolder target;

  @UiThread
  public TermCombosCourseStructureComplexAdapter$CourseStructureDetailViewHolder_ViewBinding(TermCombosCourseStructureComplexAdapter.CourseStructureDetailViewHolder target,
      View source) {
    this.target = target;

    target.rvShowTypeColor = Utils.findRequiredViewAsType(source, R.id.rv_show_type_color, "field 'rvShowTypeColor'", RecyclerView.class);
    target.pcChart = Utils.findRequiredViewAsType(source, R.id.pc_chart, "field 'pcChart'", PieChart.class);
    target.tvScanAll = Utils.findRequiredViewAsType(source, R.id.tv_scan_all, "field 'tvScanAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosCourseStructureComplexAdapter.CourseStructureDetailViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call finds null and
    // throws, rather than touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowTypeColor = null;
    target.pcChart = null;
    target.tvScanAll = null;
  }
}
