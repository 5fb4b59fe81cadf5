/*
 * Binds the three TextViews of a RemoteCourseDefaultFragement layout and clears them again. unbind
 * works only once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteCourseDefaultFragement_ViewBinding implements Unbinder {
    public RemoteCourseDefaultFragement target;

    @UiThread
    public RemoteCourseDefaultFragement_ViewBinding(RemoteCourseDefaultFragement target, View source) {
        // Kept for unbind.
        this.target = target;

        // Butter Knife throws if any of these ids is missing or is not a TextView, naming the
        // quoted field.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_waitng_teacher, "field 'textView'", TextView.class);
        target.tvChineseTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_title, "field 'tvChineseTitle'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_waiting_teacher, "field 'tv_message'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteCourseDefaultFragement target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the old layout can be freed.
        target.textView = null;
        target.tvChineseTitle = null;
        target.tv_message = null;
    }
}
