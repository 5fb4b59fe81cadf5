/*
 * Binds PayByQRActivity's header, QR image and two share rows by id from a root view into its
 * public fields, and clears them on unbind. Each lookup is required, so a layout missing one id
 * fails at bind time rather than leaving a null field.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PayByQRActivity_ViewBinding implements Unbinder {
    public PayByQRActivity target;

    @UiThread
    public PayByQRActivity_ViewBinding(PayByQRActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayByQRActivity_ViewBinding(PayByQRActivity target, View source) {
        this.target = target;


        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.sdvQr = Utils.findRequiredViewAsType(source, R.id.sdv_qr, "field 'sdvQr'", SimpleDraweeView.class);
        target.llShareToAlipay = Utils.findRequiredViewAsType(source, R.id.ll_share_to_alipay, "field 'llShareToAlipay'", LinearLayout.class);
        target.llShareToAliwechat = Utils.findRequiredViewAsType(source, R.id.ll_share_to_aliwechat, "field 'llShareToAliwechat'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayByQRActivity target = this.target;
        // Unbinding twice throws because target is set to null on the first call; the views are
        // then released from the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.sdvQr = null;
        target.llShareToAlipay = null;
        target.llShareToAliwechat = null;
    }
}
