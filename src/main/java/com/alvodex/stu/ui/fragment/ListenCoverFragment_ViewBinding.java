/*
 * Looks up the title and summary text views of a ListenCoverFragment in the given root view and
 * assigns them to its fields. unbind later nulls both fields and drops the target reference.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ListenCoverFragment_ViewBinding implements Unbinder {
    public ListenCoverFragment target;

    @UiThread
    public ListenCoverFragment_ViewBinding(ListenCoverFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenCoverFragment target = this.target;
        // The target reference is cleared before the fields are nulled, so a second unbind call
        // fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSummary = null;
    }
}
