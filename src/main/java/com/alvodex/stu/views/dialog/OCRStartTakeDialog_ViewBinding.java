/*
 * Links the four view fields of the start dialog to views found in a given root view and clears
 * them on unbind. The one-argument constructor searches the dialog window's decor view, so the
 * window content must already be set.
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

public class OCRStartTakeDialog_ViewBinding implements Unbinder {
  public OCRStartTakeDialog target;

  @UiThread
  public OCRStartTakeDialog_ViewBinding(OCRStartTakeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRStartTakeDialog_ViewBinding(OCRStartTakeDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.btnTakePic = Utils.findRequiredViewAsType(source, R.id.btn_take_picture, "field 'btnTakePic'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvAllPaper = Utils.findRequiredViewAsType(source, R.id.tv_all_paper, "field 'tvAllPaper'", TextView.class);
    target.tvTakePic = Utils.findRequiredViewAsType(source, R.id.tv_take_pic, "field 'tvTakePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRStartTakeDialog target = this.target;
    // Only the first unbind succeeds; a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field it assigned, so the dialog no longer holds these views.
    target.btnTakePic = null;
    target.tvTotal = null;
    target.tvAllPaper = null;
    target.tvTakePic = null;
  }
}
