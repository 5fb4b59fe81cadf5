/*
 * Binds the eight view fields of BookShelfFragment to views in the inflated layout with
 * ButterKnife, and clears them again on unbind. The constructor looks up each id in source and
 * casts the view to the field's type, failing when a view is missing or has another type. unbind
 * nulls every field and drops the target, so a second unbind throws IllegalStateException, and
 * fragment code must null-check any view it uses after unbinding.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. It is null afterwards, which marks the bindings as cleared.
   */
  public BookShelfFragment target;

  @UiThread
  public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error that ButterKnife raises when this id is absent
    // from the layout.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.erv_bookshelf, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.llNoCatalog = Utils.findRequiredViewAsType(source, R.id.ll_no_catalog, "field 'llNoCatalog'", LinearLayout.class);
    target.btBecomeMem = Utils.findRequiredViewAsType(source, R.id.bt_become_mem, "field 'btBecomeMem'", Button.class);
    target.svNoCatalog = Utils.findRequiredViewAsType(source, R.id.sv_no_catalog, "field 'svNoCatalog'", SimpleDraweeView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.tvNoCatalogTip = Utils.findRequiredViewAsType(source, R.id.tv_no_catalog_tip, "field 'tvNoCatalogTip'", TextView.class);
    target.rlIncNoCatalog = Utils.findRequiredViewAsType(source, R.id.rl_inc_no_catalog, "field 'rlIncNoCatalog'", RelativeLayout.class);
    target.sdvNoCatalogImage = Utils.findRequiredViewAsType(source, R.id.sdv_no_catalog_image, "field 'sdvNoCatalogImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at once.
    this.target = null;

    target.easyRecyclerView = null;
    target.llNoCatalog = null;
    target.btBecomeMem = null;
    target.svNoCatalog = null;
    target.tvToast = null;
    target.tvNoCatalogTip = null;
    target.rlIncNoCatalog = null;
    target.sdvNoCatalogImage = null;
  }
}
