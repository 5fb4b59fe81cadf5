/*
 * Finds the avatar, voice icon and name views of one speak-list row by their ids inside the row
 * view, casts them and stores them in the holder's fields. unbind clears those fields again, and
 * the stored target marks whether the binding is still live.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class SpeakStudentAdapter$SpeakViewHolder_ViewBinding implements Unbinder {
    public SpeakStudentAdapter.SpeakViewHolder target;

    @UiThread
    public SpeakStudentAdapter$SpeakViewHolder_ViewBinding(SpeakStudentAdapter.SpeakViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name labels that error.
        target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.ivStudentAvatar, "field 'ivStudentAvatar'", CircleImageView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpeakStudentAdapter.SpeakViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStudentAvatar = null;
        target.ivVoice = null;
        target.tvStudentName = null;
    }
}
