/*
 * Connects `CourseKHistoryFragment` to its layout. The constructor looks up its three views by id
 * in the inflated root and assigns them to the fragment's public fields; each lookup throws if the
 * view is missing or has another type. `unbind` clears those fields and detaches the fragment.
 */
package com.alvodex.stu.ui.fragment.kindergarden;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseKHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind`; a null value marks the bindings as already
     * cleared.
     */
    public CourseKHistoryFragment target;

    @UiThread
    public CourseKHistoryFragment_ViewBinding(CourseKHistoryFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error that is raised when the lookup fails.
        target.rvKindergartenHistory = Utils.findRequiredViewAsType(source, R.id.rv_kindergarten_history, "field 'rvKindergartenHistory'", RecyclerView.class);
        target.tvKindergartenNoHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_no_history_tip, "field 'tvKindergartenNoHistoryTip'", TextView.class);
        target.sdvKindergartenNoHistoryImage = Utils.findRequiredViewAsType(source, R.id.sdv_kindergarten_no_history_image, "field 'sdvKindergartenNoHistoryImage'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseKHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's `isActivityAlive` guards are what keep late presenter
        // callbacks away from these null fields.
        target.rvKindergartenHistory = null;
        target.tvKindergartenNoHistoryTip = null;
        target.sdvKindergartenNoHistoryImage = null;
    }
}
