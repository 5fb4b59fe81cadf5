/*
 * Butter Knife view binding for ContinueTeacherActivity. It fills the four bound fields from a
 * root view, clears them on unbind, and fails if unbind runs twice.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContinueTeacherActivity_ViewBinding implements Unbinder {
    public ContinueTeacherActivity target;

    @UiThread
    public ContinueTeacherActivity_ViewBinding(ContinueTeacherActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContinueTeacherActivity_ViewBinding(ContinueTeacherActivity target, View source) {
        this.target = target;

        target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", SimpleDraweeView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        // The two clickable areas are plain View fields, so they are looked up without a type
        // check.
        target.llOk = Utils.findRequiredView(source, R.id.ll_select_this_teacher, "field 'llOk'");
        target.llChangeTeacher = Utils.findRequiredView(source, R.id.ll_change_teacher, "field 'llChangeTeacher'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ContinueTeacherActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTeacher = null;
        target.tvTeacher = null;
        target.llOk = null;
        target.llChangeTeacher = null;
    }
}
