/*
 * Connects the four views of a MainCatalogKgAdapter.CatalogKgViewHolder to the
 * item_main_catalog_kg row and releases them. The constructor finds the click area, icon, title
 * and animation container by id and expected type and stores them in the holder. unbind nulls
 * target first and then each field, so the holder drops its view references. Both steps must run
 * on the UI thread.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainCatalogKgAdapter$CatalogKgViewHolder_ViewBinding implements Unbinder {
  public MainCatalogKgAdapter.CatalogKgViewHolder target;

  @UiThread
  public MainCatalogKgAdapter$CatalogKgViewHolder_ViewBinding(
      MainCatalogKgAdapter.CatalogKgViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view whose type does not match, makes this throw with the field name in
    // the message.
    target.rlCatalog = Utils.findRequiredViewAsType(source, R.id.rl_catalog, "field 'rlCatalog'", RelativeLayout.class);
    target.ivKindergartenHistoryCatalogImage = Utils.findRequiredViewAsType(source, R.id.iv_kindergarten_history_catalog_image, "field 'ivKindergartenHistoryCatalogImage'", SimpleDraweeView.class);
    target.tvKindergartenHistoryCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_history_catalog_title, "field 'tvKindergartenHistoryCatalogTitle'", TextView.class);
    target.viewAnimation = Utils.findRequiredViewAsType(source, R.id.view_animation, "field 'viewAnimation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCatalogKgAdapter.CatalogKgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind call throws IllegalStateException instead
    // of clearing fields again.
    this.target = null;

    target.rlCatalog = null;
    target.ivKindergartenHistoryCatalogImage = null;
    target.tvKindergartenHistoryCatalogTitle = null;
    target.viewAnimation = null;
  }
}
