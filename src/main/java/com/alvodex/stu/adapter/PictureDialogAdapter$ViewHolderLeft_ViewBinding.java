/*
 * Binds the left-hand dialog row's avatar, script text, translation text and root layout into the
 * holder when it is constructed, and clears those four fields on unbind. The target field links
 * the two steps. Unbind reads it and nulls it before clearing the views, so a repeated unbind
 * throws IllegalStateException instead of touching a released holder.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class PictureDialogAdapter$ViewHolderLeft_ViewBinding implements Unbinder {
    public PictureDialogAdapter.ViewHolderLeft target;

    @UiThread
    public PictureDialogAdapter$ViewHolderLeft_ViewBinding(PictureDialogAdapter.ViewHolderLeft target, View source) {
        this.target = target;

        target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", ImageView.class);
        target.tvContentLeft = Utils.findRequiredViewAsType(source, R.id.tv_content_left, "field 'tvContentLeft'", TextView.class);
        target.tvTranslationLeft = Utils.findRequiredViewAsType(source, R.id.tv_translation_left, "field 'tvTranslationLeft'", TextView.class);
        // The adapter hides or shows this root layout by position, so its id must exist in the
        // left layout or binding throws.
        target.rlRootLeft = Utils.findRequiredViewAsType(source, R.id.rl_root_left, "field 'rlRootLeft'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureDialogAdapter.ViewHolderLeft target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatarLeft = null;
        target.tvContentLeft = null;
        target.tvTranslationLeft = null;
        target.rlRootLeft = null;
    }
}
