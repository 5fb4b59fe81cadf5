/*
 * Links the four view fields of the unfinished-pages dialog to views found in a given root view
 * and clears them on unbind. The one-argument constructor searches the dialog window's decor view,
 * so the window content must already be set.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiUnfinishDialog_ViewBinding implements Unbinder {
  public OCRAiUnfinishDialog target;

  @UiThread
  public OCRAiUnfinishDialog_ViewBinding(OCRAiUnfinishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRAiUnfinishDialog_ViewBinding(OCRAiUnfinishDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // name identifies the field.
    target.btnTakePic = Utils.findRequiredViewAsType(source, R.id.btn_take_picture, "field 'btnTakePic'", LinearLayout.class);
    target.tvUnSubmitPage = Utils.findRequiredViewAsType(source, R.id.tv_unsubmit_page, "field 'tvUnSubmitPage'", TextView.class);
    target.tvAllPaper = Utils.findRequiredViewAsType(source, R.id.tv_all_paper, "field 'tvAllPaper'", TextView.class);
    target.tvTakePic = Utils.findRequiredViewAsType(source, R.id.tv_take_pic, "field 'tvTakePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiUnfinishDialog target = this.target;
    // Only the first unbind succeeds; later calls throw because the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so its methods that touch them must not run.
    target.btnTakePic = null;
    target.tvUnSubmitPage = null;
    target.tvAllPaper = null;
    target.tvTakePic = null;
  }
}
