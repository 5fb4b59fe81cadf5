/*
 * Binds SelectMemberPeriodDialog's ListView and cancel button to views found by id, and nulls them
 * on unbind. Both lookups are required, so a missing id or a view of another class throws while
 * the binding is built. unbind may run only once; a repeated call throws IllegalStateException.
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

public class SelectMemberPeriodDialog_ViewBinding implements Unbinder {
  public SelectMemberPeriodDialog target;

  @UiThread
  public SelectMemberPeriodDialog_ViewBinding(SelectMemberPeriodDialog target) {
    // Searches the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberPeriodDialog_ViewBinding(SelectMemberPeriodDialog target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberPeriodDialog target = this.target;
    // target is cleared before the fields, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.btnCancel = null;
  }
}
