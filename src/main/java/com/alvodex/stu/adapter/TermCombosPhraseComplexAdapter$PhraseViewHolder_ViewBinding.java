package com.alvodex.stu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds PhraseViewHolder fields to the grid and scan-all views of the inflated row layout.
 */
public class TermCombosPhraseComplexAdapter$PhraseViewHolder_ViewBinding implements Unbinder {
  public TermCombosPhraseComplexAdapter.PhraseViewHolder target;

  @UiThread
  public TermCombosPhraseComplexAdapter$PhraseViewHolder_ViewBinding(
      TermCombosPhraseComplexAdapter.PhraseViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type. The quoted field name
    // appears in that message.
    target.rvContentGrid = Utils.findRequiredViewAsType(source, R.id.rv_content_grid, "field 'rvContentGrid'", RecyclerView.class);
    target.tvScanAll = Utils.findRequiredViewAsType(source, R.id.tv_scan_all, "field 'tvScanAll'", TextView.class);
  }

  /**
   * Drops the held view references. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TermCombosPhraseComplexAdapter.PhraseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentGrid = null;
    target.tvScanAll = null;
  }
}
