/*
 * Binds the header, description, image and clickable container views of an old-catalog row to the
 * holder's fields, and nulls them all on unbind. The holder is kept in target between the two
 * calls, and a second unbind throws because target is already null.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OldCatalogListAdapter$CatalogViewHolder_ViewBinding implements Unbinder {
  public OldCatalogListAdapter.CatalogViewHolder target;

  @UiThread
  public OldCatalogListAdapter$CatalogViewHolder_ViewBinding(OldCatalogListAdapter.CatalogViewHolder target,
      View source) {
    this.target = target;

    // Each view is looked up by id under the row view and type-checked. The quoted name only
    // labels the error raised if the view is missing or of another type.
    target.tvCatalogHeader = Utils.findRequiredViewAsType(source, R.id.tv_catalog_header, "field 'tvCatalogHeader'", TextView.class);
    target.tvCatalogDesc = Utils.findRequiredViewAsType(source, R.id.tv_catalog_desc, "field 'tvCatalogDesc'", TextView.class);
    target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    target.rlCatalog = Utils.findRequiredViewAsType(source, R.id.rl_catalog, "field 'rlCatalog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldCatalogListAdapter.CatalogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalogHeader = null;
    target.tvCatalogDesc = null;
    target.ivCatalog = null;
    target.rlCatalog = null;
  }
}
