/*
 * Links the seven view fields of the schedule-history item holder to children of the item view by
 * id and type, and clears them again in unbind. The holder stays in target until unbind, which
 * throws if it is called a second time.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SchoolClassScheduleHistorySection$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, marking the binding as cleared.
   */
  public SchoolClassScheduleHistorySection.ItemViewHolder target;

  @UiThread
  public SchoolClassScheduleHistorySection$ItemViewHolder_ViewBinding(SchoolClassScheduleHistorySection.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception whose message names the field.
    target.mIvToUpCourseCover = Utils.findRequiredViewAsType(source, R.id.mIvToUpCourseCover, "field 'mIvToUpCourseCover'", ImageView.class);
    target.mTvCourseToUpCourseName = Utils.findRequiredViewAsType(source, R.id.mTvCourseToUpCourseName, "field 'mTvCourseToUpCourseName'", TextView.class);
    target.mTvToUpCourseTitle = Utils.findRequiredViewAsType(source, R.id.mTvToUpCourseTitle, "field 'mTvToUpCourseTitle'", TextView.class);
    target.mTvToUpCourseType = Utils.findRequiredViewAsType(source, R.id.mTvToUpCourseType, "field 'mTvToUpCourseType'", TextView.class);
    target.mTvToUpCourseTime = Utils.findRequiredViewAsType(source, R.id.mTvToUpCourseTime, "field 'mTvToUpCourseTime'", TextView.class);
    // The view with this id is cast to LinearLayout, so the layout must use that type there or the
    // lookup fails.
    target.mRlToUpCourseContent = Utils.findRequiredViewAsType(source, R.id.mRlToUpCourseContent, "field 'mRlToUpCourseContent'", LinearLayout.class);
    target.mRlToUpCourse = Utils.findRequiredViewAsType(source, R.id.mRlToUpCourse, "field 'mRlToUpCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassScheduleHistorySection.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above.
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
