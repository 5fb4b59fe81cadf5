/*
 * Looks up seven views in a schedule item row, stores them in the item holder's fields, and
 * releases them on unbind. The constructor needs the inflated row and runs on the UI thread.
 * Unbind clears the target reference before the fields, so calling it again throws
 * IllegalStateException instead of doing nothing.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SchoolClassScheduleSection$ItemViewHolder_ViewBinding implements Unbinder {
    public SchoolClassScheduleSection.ItemViewHolder target;

    @UiThread
    public SchoolClassScheduleSection$ItemViewHolder_ViewBinding(SchoolClassScheduleSection.ItemViewHolder target, View source) {
        this.target = target;

        // A missing view or wrong type throws here, so the layout must contain all seven.
        target.mIvToUpCourseCover = Utils.findRequiredViewAsType(source, R.id.mIvToUpCourseCover, "field 'mIvToUpCourseCover'", ImageView.class);
        target.mTvCourseToUpCourseName = Utils.findRequiredViewAsType(source, R.id.mTvCourseToUpCourseName, "field 'mTvCourseToUpCourseName'", TextView.class);
        target.mTvToUpCourseTitle = Utils.findRequiredViewAsType(source, R.id.mTvToUpCourseTitle, "field 'mTvToUpCourseTitle'", TextView.class);
        target.mTvToUpCourseType = Utils.findRequiredViewAsType(source, R.id.mTvToUpCourseType, "field 'mTvToUpCourseType'", TextView.class);
        target.mTvToUpCourseTime = Utils.findRequiredViewAsType(source, R.id.mTvToUpCourseTime, "field 'mTvToUpCourseTime'", TextView.class);
        // Each id must have the same type in the layout as the holder's field: this one a
        // LinearLayout, and mRlToUpCourse below a RelativeLayout.
        target.mRlToUpCourseContent = Utils.findRequiredViewAsType(source, R.id.mRlToUpCourseContent, "field 'mRlToUpCourseContent'", LinearLayout.class);
        target.mRlToUpCourse = Utils.findRequiredViewAsType(source, R.id.mRlToUpCourse, "field 'mRlToUpCourse'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolClassScheduleSection.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the reference first makes any later unbind fail fast. Clearing each field
            // afterwards stops the holder from keeping the row's views reachable.
            this.target = null;
            target.mIvToUpCourseCover = null;
            target.mTvCourseToUpCourseName = null;
            target.mTvToUpCourseTitle = null;
            target.mTvToUpCourseType = null;
            target.mTvToUpCourseTime = null;
            target.mRlToUpCourseContent = null;
            target.mRlToUpCourse = null;
        }
    }

}
