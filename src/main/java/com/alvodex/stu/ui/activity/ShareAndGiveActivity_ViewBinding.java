/*
 * Wires ShareAndGiveActivity's nine view fields, the header, image, coupon texts and both buttons,
 * to views found by resource id, and clears them on unbind. Every lookup is required and checked
 * against the expected widget type, so a layout that lacks one of these ids, or has the wrong kind
 * of view, fails while binding with a message naming the field. This happens before initView or
 * setListener can use a missing view.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareAndGiveActivity_ViewBinding implements Unbinder {
    public ShareAndGiveActivity target;

    @UiThread
    public ShareAndGiveActivity_ViewBinding(ShareAndGiveActivity target) {
        // Looks up the views in the window's decor view, so the activity's content layout must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareAndGiveActivity_ViewBinding(ShareAndGiveActivity target, View source) {
        this.target = target;

        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.sdvShareAndGiving = Utils.findRequiredViewAsType(source, R.id.sdv_share_and_giving, "field 'sdvShareAndGiving'", SimpleDraweeView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
        target.btGotIt = Utils.findRequiredViewAsType(source, R.id.bt_got_it, "field 'btGotIt'", Button.class);
        target.tvCouponRemark = Utils.findRequiredViewAsType(source, R.id.tv_coupon_remark, "field 'tvCouponRemark'", TextView.class);
        target.btSavaWallet = Utils.findRequiredViewAsType(source, R.id.bt_sava_wallet, "field 'btSavaWallet'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareAndGiveActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of silently nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree, so any later
        // use of these fields after unbind meets null.
        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.sdvShareAndGiving = null;
        target.tvCouponTitle = null;
        target.tvCouponContent = null;
        target.btGotIt = null;
        target.tvCouponRemark = null;
        target.btSavaWallet = null;
    }
}
