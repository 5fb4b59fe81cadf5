/*
 * Finds the five report-dialog views by id, assigns them to the dialog's public fields, and nulls
 * them on unbind. Binding must run on the UI thread.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnReportDialog_ViewBinding implements Unbinder {
  public LearnReportDialog target;

  @UiThread
  public LearnReportDialog_ViewBinding(LearnReportDialog target) {
    // Searches from the window decor view, so the dialog content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnReportDialog_ViewBinding(LearnReportDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view type differs, naming the field in the
    // error.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.llReport, "field 'llReport'", LinearLayout.class);
    target.sdvQr = Utils.findRequiredViewAsType(source, R.id.sdv_qr, "field 'sdvQr'", SimpleDraweeView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnReportDialog target = this.target;
    // Prevents a second unbind: target is checked, then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means later code such as showQrCode sees sdvQr as null and skips its
    // work.
    target.tvSubmit = null;
    target.llReport = null;
    target.sdvQr = null;
    target.ivClose = null;
    target.tvDes = null;
  }
}
