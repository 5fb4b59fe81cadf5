/*
 * Fills the activity's nine view fields by looking each ID up under a root view, and clears them
 * again on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LookEvaluationActivity_ViewBinding implements Unbinder {
    public LookEvaluationActivity target;

    @UiThread
    public LookEvaluationActivity_ViewBinding(LookEvaluationActivity target) {
        // Uses the window's decor view as the root, so the IDs are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookEvaluationActivity_ViewBinding(LookEvaluationActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is missing or, for typed lookups, of the wrong
        // class; the description string names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.llDontKnow = Utils.findRequiredViewAsType(source, R.id.ll_dont_know, "field 'llDontKnow'", LinearLayout.class);
        target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.sdScheduleClassIcon = Utils.findRequiredViewAsType(source, R.id.sd_schedule_class_icon, "field 'sdScheduleClassIcon'", SimpleDraweeView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseLevle = Utils.findRequiredViewAsType(source, R.id.tv_course_levle, "field 'tvCourseLevle'", TextView.class);
        target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share1, "field 'ivShare'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookEvaluationActivity target = this.target;
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        target.mViewPager = null;
        target.llDontKnow = null;
        target.ivClose = null;
        target.sdScheduleClassIcon = null;
        target.tvCourseName = null;
        target.tvCourseLevle = null;
        target.tvCourseTime = null;
        target.ivLike = null;
        target.ivShare = null;
    }
}
