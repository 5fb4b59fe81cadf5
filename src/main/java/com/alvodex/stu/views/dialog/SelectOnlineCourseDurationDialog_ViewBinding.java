/*
 * Looks up the dialog's list view and cancel button in its layout and stores them in the dialog's
 * fields, then clears them again on unbind.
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

public class SelectOnlineCourseDurationDialog_ViewBinding implements Unbinder {
  public SelectOnlineCourseDurationDialog target;

  @UiThread
  public SelectOnlineCourseDurationDialog_ViewBinding(SelectOnlineCourseDurationDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOnlineCourseDurationDialog_ViewBinding(SelectOnlineCourseDurationDialog target,
      View source) {
    this.target = target;

    // Throws if either view is missing or has another type, and the quoted field name appears in
    // that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOnlineCourseDurationDialog target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.btnCancel = null;
  }
}
