/*
 * Binds the schedule header holder's date TextView from its row view and releases it on unbind.
 * The constructor looks the view up once. Unbind nulls both the holder reference and the holder's
 * field, and it works only once per binding.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SchoolClassScheduleSection$HeaderViewHolder_ViewBinding implements Unbinder {
    public SchoolClassScheduleSection.HeaderViewHolder target;

    @UiThread
    public SchoolClassScheduleSection$HeaderViewHolder_ViewBinding(SchoolClassScheduleSection.HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied before this.target is set to null so its view field can still be
        // cleared. A second call finds null and throws.
        SchoolClassScheduleSection.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvDate = null;
        }
    }
}
