/*
 * Binds the teacher-selection row's date, time and waiting texts and its avatar view into the
 * holder's fields, and clears them on unbind. The constructor needs each id to exist with the
 * stated type. Unbind nulls the target first, so it works once and a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectTeacherAdapter$SelectTeacherViewHolder_ViewBinding implements Unbinder {
    public SelectTeacherAdapter.SelectTeacherViewHolder target;

    @UiThread
    public SelectTeacherAdapter$SelectTeacherViewHolder_ViewBinding(SelectTeacherAdapter.SelectTeacherViewHolder target, View source) {
        this.target = target;

        // A missing view or wrong type throws at bind time.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTeacherAdapter.SelectTeacherViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fields are cleared after the target reference is dropped, so the holder no
            // longer keeps the row's views reachable.
            this.target = null;
            target.tvDate = null;
            target.tvTime = null;
            target.tvWait = null;
            target.ivAvatar = null;
        }
    }
}
