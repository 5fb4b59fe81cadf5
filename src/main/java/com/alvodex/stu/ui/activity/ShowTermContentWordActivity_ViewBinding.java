/*
 * Binds the back button, title text and content list of a ShowTermContentWordActivity to its
 * public fields by id lookups in a source view, and nulls them on unbind. The activity's initView
 * relies on these fields being set before it runs.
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

public class ShowTermContentWordActivity_ViewBinding implements Unbinder {
    public ShowTermContentWordActivity target;

    @UiThread
    public ShowTermContentWordActivity_ViewBinding(ShowTermContentWordActivity target) {
        // The decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowTermContentWordActivity_ViewBinding(ShowTermContentWordActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws an exception that names the field.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowTermContentWordActivity target = this.target;
        // Nulling target before the fields makes a second unbind fail fast instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.rvShowContent = null;
    }
}
