/*
 * Binds the single WebView of ScheduleSmartClassUnloginFragment from its layout and clears it
 * again on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ScheduleSmartClassUnloginFragment_ViewBinding implements Unbinder {
    public ScheduleSmartClassUnloginFragment target;

    @UiThread
    public ScheduleSmartClassUnloginFragment_ViewBinding(ScheduleSmartClassUnloginFragment target, View source) {
        this.target = target;

        // Throws if wb_smart_class is missing from source or is not a WebView; the quoted field
        // name goes into that error.
        target.wbSmartClass = Utils.findRequiredViewAsType(source, R.id.wb_smart_class, "field 'wbSmartClass'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleSmartClassUnloginFragment target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbSmartClass = null;
    }
}
