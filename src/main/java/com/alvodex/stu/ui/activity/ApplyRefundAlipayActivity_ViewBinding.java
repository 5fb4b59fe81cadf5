/*
 * Looks up the thirteen views of ApplyRefundAlipayActivity under a root view, stores them in the
 * activity's fields, and nulls them again on unbind. The binding holds the activity in target
 * until unbind, which may be called at most once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ApplyRefundAlipayActivity_ViewBinding implements Unbinder {
  public ApplyRefundAlipayActivity target;

  /**
   * Takes the window's decor view as the root, so ids anywhere in the activity's layout are found.
   */
  @UiThread
  public ApplyRefundAlipayActivity_ViewBinding(ApplyRefundAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundAlipayActivity_ViewBinding(ApplyRefundAlipayActivity target, View source) {
    this.target = target;

    // Each call checks both presence and class: if the layout drops an id or changes a view's
    // type, binding throws with a message naming the field, before any activity code uses it.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    // These two input fields are the ones the confirm handler reads and checks.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserAlipay = Utils.findRequiredViewAsType(source, R.id.edt_user_alipay, "field 'edtUserAlipay'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvNoAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_no_alipay_account, "field 'tvNoAlipayAccount'", TextView.class);
    target.tvRefundRmb = Utils.findRequiredViewAsType(source, R.id.tv_refund_rmb, "field 'tvRefundRmb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundAlipayActivity target = this.target;
    // target is cleared before the view fields, so a second call fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's fields no longer point at its views.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.ivLine = null;
    target.tvRmb = null;
    target.edtUserName = null;
    target.edtUserAlipay = null;
    target.btnConfirm = null;
    target.tvNoAlipayAccount = null;
    target.tvRefundRmb = null;
  }
}
