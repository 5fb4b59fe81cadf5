/*
 * Connects the view fields of DownloadActivity to their layout ids. Unlike the plain lookups, it
 * also attaches a click listener to the back button and keeps that view, so unbind can remove the
 * listener. Each lookup runs under the given root, and unbind nulls every field before detaching
 * the listener.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.ParallaxImageView;
import com.alvodex.stu.views.progressbar.NumberProgressBar;

import app.ui.callback.DownloadViewClickListener;

public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity target;
    /**
     * Held only so unbind can remove the click listener it set.
     */
    public View viewTitleBtnLeft;

    /**
     * Searches the activity's whole window by using its decor view as the root.
     */
    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing or has another view type, so the layout
     * must provide all of them.
     */
    @UiThread
    public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
        this.target = target;

        // Reused for the one view that is both stored in a field and given a listener.
        View view;
        target.npbDownload = Utils.findRequiredViewAsType(source, R.id.npb_download, "field 'npbDownload'", NumberProgressBar.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        // Looked up as a plain View first, so the same object can be cast into the field and
        // stored as the listener holder.
        view = Utils.findRequiredView(source, R.id.ib_header_back, "field 'ivTitleBtnLeft' and method 'onViewClick'");
        target.ivTitleBtnLeft = Utils.castView(view, R.id.ib_header_back, "field 'ivTitleBtnLeft'", ImageButton.class);
        viewTitleBtnLeft = view;
        // DownloadViewClickListener gets both this binding and the activity.
        view.setOnClickListener(new DownloadViewClickListener(this, target));
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.ibtnHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibtnHeaderRight'", ImageButton.class);
        target.tvDownloadSchma = Utils.findRequiredViewAsType(source, R.id.tv_download_schma, "field 'tvDownloadSchma'", TextView.class);
        target.tvDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_download_speed, "field 'tvDownloadSpeed'", TextView.class);
        target.ivDownloadImage = Utils.findRequiredViewAsType(source, R.id.iv_download_image, "field 'ivDownloadImage'", ParallaxImageView.class);
        target.tvDownloadText = Utils.findRequiredViewAsType(source, R.id.tv_download_text, "field 'tvDownloadText'", TextView.class);
        target.tvDownloadTip = Utils.findRequiredViewAsType(source, R.id.tv_download_tip, "field 'tvDownloadTip'", TextView.class);
    }

    /**
     * A second call finds target null and throws. Nothing is cleared twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        DownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.npbDownload = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.ivTitleBtnLeft = null;
        target.btnHeaderRight = null;
        target.ibtnHeaderRight = null;
        target.tvDownloadSchma = null;
        target.tvDownloadSpeed = null;
        target.ivDownloadImage = null;
        target.tvDownloadText = null;
        target.tvDownloadTip = null;

        // The listener is removed after the fields are nulled, and the stored view is then
        // dropped, so this binding holds no views.
        viewTitleBtnLeft.setOnClickListener(null);
        viewTitleBtnLeft = null;
    }
}
