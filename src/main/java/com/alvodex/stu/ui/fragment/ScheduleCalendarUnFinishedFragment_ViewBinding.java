/*
 * Binds and releases the five views that ScheduleCalendarUnFinishedFragment declares with
 * @BindView, in the ButterKnife binder form.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ScheduleCalendarUnFinishedFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind clears it.
     */
    public ScheduleCalendarUnFinishedFragment target;

    @UiThread
    public ScheduleCalendarUnFinishedFragment_ViewBinding(ScheduleCalendarUnFinishedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or the view has another
        // type; the quoted field name goes into that error message.
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", EasyRecyclerView.class);
        target.scheduleIcon = Utils.findRequiredViewAsType(source, R.id.schedule_icon, "field 'scheduleIcon'", SimpleDraweeView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleCalendarUnFinishedFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once;
        // nulling the fields drops the fragment's view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClass = null;
        target.scheduleIcon = null;
        target.llGroup = null;
        target.tvTotal = null;
        target.llTotal = null;
    }
}
