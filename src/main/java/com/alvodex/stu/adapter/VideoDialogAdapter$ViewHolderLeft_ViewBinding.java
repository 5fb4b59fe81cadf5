/*
 * Binds the three views of a left-side dialog row onto a VideoDialogAdapter.ViewHolderLeft, and
 * clears them again later. The constructor looks each view up by id in the inflated row and casts
 * it to the field's type. unbind releases the references and may run only once.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoDialogAdapter$ViewHolderLeft_ViewBinding implements Unbinder {
    public VideoDialogAdapter.ViewHolderLeft target;

    @UiThread
    public VideoDialogAdapter$ViewHolderLeft_ViewBinding(VideoDialogAdapter.ViewHolderLeft target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the row has no view with that
        // id, or if the view has a different type.
        target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_dialog_avatar, "field 'ivAvatarLeft'", SimpleDraweeView.class);
        target.tvContentLeft = Utils.findRequiredViewAsType(source, R.id.tv_dialog_script, "field 'tvContentLeft'", SPAnnotationTextView.class);
        target.tvTranslationLeft = Utils.findRequiredViewAsType(source, R.id.tv_dialog_translation, "field 'tvTranslationLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDialogAdapter.ViewHolderLeft target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call reaches the null check
        // and throws instead of clearing twice.
        this.target = null;

        target.ivAvatarLeft = null;
        target.tvContentLeft = null;
        target.tvTranslationLeft = null;
    }
}
