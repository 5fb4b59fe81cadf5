/*
 * Finds the period dialog's list view and cancel button in its layout, assigns them to the dialog,
 * and nulls them on unbind.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SelectPeriodDialog_ViewBinding implements Unbinder {
  public SelectPeriodDialog target;

  @UiThread
  public SelectPeriodDialog_ViewBinding(SelectPeriodDialog target) {
    // Searches from the dialog window's decor view, so that window's content must already hold the
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPeriodDialog_ViewBinding(SelectPeriodDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPeriodDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.btnCancel = null;
  }
}
