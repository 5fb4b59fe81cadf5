/*
 * Binds SelectAddressDialog's three header views, its recycler list and its close icon to views
 * found by id, and nulls them on unbind. Every lookup is required, so a layout without one of
 * these ids, or with a view of another class, throws while the binding is built. unbind may run
 * only once; a repeated call throws IllegalStateException.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  public SelectAddressDialog target;

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
    // Delegates with the decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressDialog_ViewBinding(SelectAddressDialog target, View source) {
    this.target = target;

    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The list must be an EasyRecyclerView, because initViews sets its layout manager and adapter
    // through that type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog target = this.target;
    // target is nulled before the fields, so a second unbind fails at once instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvinces = null;
    target.tvCity = null;
    target.tvArea = null;
    target.recyclerview = null;
    target.ivClose = null;
  }
}
