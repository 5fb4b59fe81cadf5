/*
 * Wires SelectTeacherActivity's four view fields to views found by resource id, and clears them
 * again on unbind. Each lookup is required, so a layout without one of these ids fails with a
 * message naming the field.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectTeacherActivity_ViewBinding implements Unbinder {
    public SelectTeacherActivity target;

    @UiThread
    public SelectTeacherActivity_ViewBinding(SelectTeacherActivity target) {
        // Looks up the views in the activity window's decor view, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTeacherActivity_ViewBinding(SelectTeacherActivity target, View source) {
        this.target = target;

        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.llOk = Utils.findRequiredView(source, R.id.ll_select_this_teacher, "field 'llOk'");
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTeacherActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call; the fields are then
        // nulled so the views are no longer referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.llOk = null;
        target.ibHeaderBack = null;
        target.mRecyclerView = null;
    }
}
