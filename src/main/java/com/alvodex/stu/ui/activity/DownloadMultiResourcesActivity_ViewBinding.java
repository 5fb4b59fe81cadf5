/*
 * Butter Knife binding for the download screen: it finds nine required views by id in a root view
 * and stores them in the activity's public fields, and unbind clears those fields again.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.ParallaxImageView;
import com.alvodex.stu.views.progressbar.NumberProgressBar;

public class DownloadMultiResourcesActivity_ViewBinding implements Unbinder {
    public DownloadMultiResourcesActivity target;

    @UiThread
    public DownloadMultiResourcesActivity_ViewBinding(DownloadMultiResourcesActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadMultiResourcesActivity_ViewBinding(DownloadMultiResourcesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another view type, so the
        // layout must contain each of these ids.
        target.npbDownload = Utils.findRequiredViewAsType(source, R.id.npb_download, "field 'npbDownload'", NumberProgressBar.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.ivTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_left, "field 'ivTitleBtnLeft'", ImageButton.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.tvDownloadSchma = Utils.findRequiredViewAsType(source, R.id.tv_download_schma, "field 'tvDownloadSchma'", TextView.class);
        target.tvDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_download_speed, "field 'tvDownloadSpeed'", TextView.class);
        target.ivDownloadImage = Utils.findRequiredViewAsType(source, R.id.iv_download_image, "field 'ivDownloadImage'", ParallaxImageView.class);
        target.tvDownloadText = Utils.findRequiredViewAsType(source, R.id.tv_download_text, "field 'tvDownloadText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadMultiResourcesActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, then each view field is nulled so the activity no
        // longer holds the views.
        this.target = null;

        target.npbDownload = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.ivTitleBtnLeft = null;
        target.btnHeaderRight = null;
        target.tvDownloadSchma = null;
        target.tvDownloadSpeed = null;
        target.ivDownloadImage = null;
        target.tvDownloadText = null;
    }
}
