/*
 * Connects a MemberBuyActivity to its fragment container by id lookup in a source view, and clears
 * that field in unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MemberBuyActivity_ViewBinding implements Unbinder {
    public MemberBuyActivity target;

    @UiThread
    public MemberBuyActivity_ViewBinding(MemberBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberBuyActivity_ViewBinding(MemberBuyActivity target, View source) {
        this.target = target;

        // Throws if fl_fragment is missing or not a FrameLayout.
        target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberBuyActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFragment = null;
    }
}
