/*
 * Binds the right-hand dialog row's avatar, script text, translation text and root layout into the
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

public class PictureDialogAdapter$ViewHolderRight_ViewBinding implements Unbinder {
    public PictureDialogAdapter.ViewHolderRight target;

    @UiThread
    public PictureDialogAdapter$ViewHolderRight_ViewBinding(PictureDialogAdapter.ViewHolderRight target, View source) {
        this.target = target;

        target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", ImageView.class);
        target.tvContentRight = Utils.findRequiredViewAsType(source, R.id.tv_content_right, "field 'tvContentRight'", TextView.class);
        target.tvTranslationRight = Utils.findRequiredViewAsType(source, R.id.tv_translation_right, "field 'tvTranslationRight'", TextView.class);
        // The adapter collapses or shows this root layout by position, so its id must exist in the
        // right layout or binding throws.
        target.rlRootRight = Utils.findRequiredViewAsType(source, R.id.rl_root_right, "field 'rlRootRight'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureDialogAdapter.ViewHolderRight target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatarRight = null;
        target.tvContentRight = null;
        target.tvTranslationRight = null;
        target.rlRootRight = null;
    }
}
