/*
 * Binds the views of PayByNetcomActivity by id from a root view into its public fields, and clears
 * them again on unbind. Each lookup is required, so a layout lacking one of the ids fails at bind
 * time rather than leaving a null field.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class PayByNetcomActivity_ViewBinding implements Unbinder {
    public PayByNetcomActivity target;

    @UiThread
    public PayByNetcomActivity_ViewBinding(PayByNetcomActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayByNetcomActivity_ViewBinding(PayByNetcomActivity target, View source) {
        this.target = target;


        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayByNetcomActivity target = this.target;
        // A second unbind throws because target is nulled on the first call; the fields are then
        // nulled so the activity no longer holds these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
    }
}
