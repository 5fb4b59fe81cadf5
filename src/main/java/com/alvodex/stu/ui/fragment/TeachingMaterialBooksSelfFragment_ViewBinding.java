/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor looks up eight ids with findRequiredViewAsType, which fails if
 * a view is missing or has the wrong type. unbind sets the same eight fields to null, which the
 * fragment's null checks on rlIncNoCatalog, easyRecyclerView and llNoCatalog rely on.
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

public class TeachingMaterialBooksSelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; null means unbind has already run.
   */
  public TeachingMaterialBooksSelfFragment target;

  @UiThread
  public TeachingMaterialBooksSelfFragment_ViewBinding(TeachingMaterialBooksSelfFragment target,
      View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.erv_bookshelf, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.llNoCatalog = Utils.findRequiredViewAsType(source, R.id.ll_no_catalog, "field 'llNoCatalog'", LinearLayout.class);
    target.btBecomeMem = Utils.findRequiredViewAsType(source, R.id.bt_become_mem, "field 'btBecomeMem'", Button.class);
    target.svNoCatalog = Utils.findRequiredViewAsType(source, R.id.sv_no_catalog, "field 'svNoCatalog'", SimpleDraweeView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.tvNoCatalogTip = Utils.findRequiredViewAsType(source, R.id.tv_no_catalog_tip, "field 'tvNoCatalogTip'", TextView.class);
    target.sdvNoCatalogImage = Utils.findRequiredViewAsType(source, R.id.sdv_no_catalog_image, "field 'sdvNoCatalogImage'", SimpleDraweeView.class);
    target.rlIncNoCatalog = Utils.findRequiredViewAsType(source, R.id.rl_inc_no_catalog, "field 'rlIncNoCatalog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingMaterialBooksSelfFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.easyRecyclerView = null;
    target.llNoCatalog = null;
    target.btBecomeMem = null;
    target.svNoCatalog = null;
    target.tvToast = null;
    target.tvNoCatalogTip = null;
    target.sdvNoCatalogImage = null;
    target.rlIncNoCatalog = null;
  }
}
