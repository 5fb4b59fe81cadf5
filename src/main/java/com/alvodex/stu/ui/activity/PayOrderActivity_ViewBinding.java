/*
 * Binds each annotated view field of PayOrderActivity to its view and clears those fields again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * looks up every id under the given source. A missing id or a wrong view type makes the Butter
 * Knife lookup throw, with the field description in the message. unbind nulls each field and then
 * the target, and a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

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

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  public PayOrderActivity target;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Looks up views in the whole window, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target, View source) {
    this.target = target;

    // Each lookup is cast to the field's declared type. The quoted description names the field in
    // the error raised when the id is absent or the cast fails.
    target.sdwPayByAli = Utils.findRequiredViewAsType(source, R.id.sdw_pay_by_ali, "field 'sdwPayByAli'", SimpleDraweeView.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llNetcom = Utils.findRequiredViewAsType(source, R.id.ll_netcom, "field 'llNetcom'", LinearLayout.class);
    target.llPaybyQR = Utils.findRequiredViewAsType(source, R.id.ll_paybyQR, "field 'llPaybyQR'", LinearLayout.class);
    target.tvPayByAli = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_ali, "field 'tvPayByAli'", TextView.class);
    target.sdwPayByWechat = Utils.findRequiredViewAsType(source, R.id.sdw_pay_by_wechat, "field 'sdwPayByWechat'", SimpleDraweeView.class);
    target.tvPayByWechat = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_wechat, "field 'tvPayByWechat'", TextView.class);
    target.sdwPayByQr = Utils.findRequiredViewAsType(source, R.id.sdw_pay_by_qr, "field 'sdwPayByQr'", SimpleDraweeView.class);
    target.tvPayByQr = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_qr, "field 'tvPayByQr'", TextView.class);
    target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.llUseBalance = Utils.findRequiredViewAsType(source, R.id.ll_use_balance, "field 'llUseBalance'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", SimpleDraweeView.class);
    // These three fields are declared as plain View, so only the id's presence is checked, not the
    // view's type.
    target.viewNetcom = Utils.findRequiredView(source, R.id.view_netcom, "field 'viewNetcom'");
    target.viewQr = Utils.findRequiredView(source, R.id.view_qr, "field 'viewQr'");
    target.viewWechat = Utils.findRequiredView(source, R.id.view_wechat, "field 'viewWechat'");
    target.llDlg = Utils.findRequiredViewAsType(source, R.id.ll_dlg, "field 'llDlg'", LinearLayout.class);
    target.rlDlg = Utils.findRequiredViewAsType(source, R.id.rl_dlg, "field 'rlDlg'", LinearLayout.class);
    target.tvLastPayByNetcom = Utils.findRequiredViewAsType(source, R.id.tv_last_pay_by_netcom, "field 'tvLastPayByNetcom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Reading the target and clearing it first is what lets a repeated unbind be detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from a layout that is being torn
    // down.
    target.sdwPayByAli = null;
    target.llAliPay = null;
    target.llWechat = null;
    target.llNetcom = null;
    target.llPaybyQR = null;
    target.tvPayByAli = null;
    target.sdwPayByWechat = null;
    target.tvPayByWechat = null;
    target.sdwPayByQr = null;
    target.tvPayByQr = null;
    target.tvPayBalance = null;
    target.ivBalance = null;
    target.tvBalance = null;
    target.tvDot = null;
    target.llUseBalance = null;
    target.ivClose = null;
    target.viewNetcom = null;
    target.viewQr = null;
    target.viewWechat = null;
    target.llDlg = null;
    target.rlDlg = null;
    target.tvLastPayByNetcom = null;
  }
}
