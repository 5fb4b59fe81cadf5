/*
 * Binds the back button, title text and content list of a ShowTermContentActivity to its public
 * fields by looking each one up by id in a source view, and clears them again on unbind. One
 * binding object serves one activity, and unbind can succeed only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ShowTermContentActivity_ViewBinding implements Unbinder {
    public ShowTermContentActivity target;

    @UiThread
    public ShowTermContentActivity_ViewBinding(ShowTermContentActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowTermContentActivity_ViewBinding(ShowTermContentActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or belongs to a
        // view of another type.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowTermContentActivity target = this.target;
        // Clearing target before nulling the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.rvShowContent = null;
    }
}
