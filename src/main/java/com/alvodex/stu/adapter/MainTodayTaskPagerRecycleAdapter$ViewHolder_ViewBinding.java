/*
 * Wires a MainTodayTaskPagerRecycleAdapter.ViewHolder to its inflated item layout and later
 * releases it. The constructor looks up each of the holder's 22 view fields by resource id inside
 * source, casts it to the field's type and stores it. unbind then sets the same 22 fields back to
 * null. Between the two calls the binding keeps the holder in target, and that reference is how a
 * second unbind is detected.
 */
package com.alvodex.stu.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements the Unbinder contract, so a caller can keep this object and release the holder's
 * views without knowing its fields.
 */
public class MainTodayTaskPagerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs and is null afterwards, which marks the binding as
     * spent.
     */
    public MainTodayTaskPagerRecycleAdapter.ViewHolder target;

    /**
     * Must run on the UI thread because it touches views. Every lookup is required: if an id is
     * missing from source or the view has another type, ButterKnife throws, and the quoted field
     * name appears in that error message.
     */
    @UiThread
    public MainTodayTaskPagerRecycleAdapter$ViewHolder_ViewBinding(MainTodayTaskPagerRecycleAdapter.ViewHolder target, View source) {
        this.target = target;

        // The order of these lookups does not matter, but each id must exist in the layout the
        // adapter inflates. Adding a field to the holder needs a line here and a matching null in
        // unbind.
        target.svCourseTodayTaskLearn = Utils.findRequiredViewAsType(source, R.id.sdv_today_task, "field 'svCourseTodayTaskLearn'", SimpleDraweeView.class);
        target.tvCourseTodayTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_course_title, "field 'tvCourseTodayTaskTitle'", TextView.class);
        target.tvCourseTodayTaskKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvCourseTodayTaskKnowledge'", TextView.class);
        target.tvCourseTodayTaskInternationalKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_international_knowledge, "field 'tvCourseTodayTaskInternationalKnowledge'", TextView.class);
        target.tvCourseTodayTaskTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_today_task_type, "field 'tvCourseTodayTaskTypeContent'", TextView.class);
        target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
        target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tv_learn_more, "field 'tvLearnMore'", TextView.class);
        target.rlTaskLabel = Utils.findRequiredViewAsType(source, R.id.rl_task_label, "field 'rlTaskLabel'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvDescriptionTask = Utils.findRequiredViewAsType(source, R.id.tv_description_task, "field 'tvDescriptionTask'", TextView.class);
        target.tvTaskCourseToday = Utils.findRequiredViewAsType(source, R.id.tv_task_course_today, "field 'tvTaskCourseToday'", TextView.class);
        target.rlFinishCourse = Utils.findRequiredViewAsType(source, R.id.rl_finish_course, "field 'rlFinishCourse'", RelativeLayout.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.rlNotFinishCourse = Utils.findRequiredViewAsType(source, R.id.rl_not_finish_course, "field 'rlNotFinishCourse'", RelativeLayout.class);
        target.ivNotFinish = Utils.findRequiredViewAsType(source, R.id.iv_not_finish, "field 'ivNotFinish'", ImageView.class);
        target.tvNoFinishResult = Utils.findRequiredViewAsType(source, R.id.tv_no_finish_result, "field 'tvNoFinishResult'", TextView.class);
        target.tvDescResult = Utils.findRequiredViewAsType(source, R.id.tv_desc_result, "field 'tvDescResult'", TextView.class);
        target.tvGoToPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_to_practice, "field 'tvGoToPractice'", TextView.class);
        target.llNewCourse = Utils.findRequiredViewAsType(source, R.id.ll_new_course, "field 'llNewCourse'", LinearLayout.class);
        target.cvCourseTodayTaskLearn = Utils.findRequiredViewAsType(source, R.id.cv_course_today_task_learn, "field 'cvCourseTodayTaskLearn'", CardView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.ivCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'ivCourseType'", ImageView.class);
    }

    /**
     * A subclass that overrides this must call through, because this method is what clears the
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainTodayTaskPagerRecycleAdapter.ViewHolder target = this.target;
        // A second call finds target already null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the holder as soon as
        // unbinding starts.
        this.target = null;

        // Dropping every view reference lets the item layout be collected even if the holder
        // itself stays reachable.
        target.svCourseTodayTaskLearn = null;
        target.tvCourseTodayTaskTitle = null;
        target.tvCourseTodayTaskKnowledge = null;
        target.tvCourseTodayTaskInternationalKnowledge = null;
        target.tvCourseTodayTaskTypeContent = null;
        target.tvCourseType = null;
        target.tvLearnMore = null;
        target.rlTaskLabel = null;
        target.ivImage = null;
        target.tvDescriptionTask = null;
        target.tvTaskCourseToday = null;
        target.rlFinishCourse = null;
        target.ivFinish = null;
        target.rlNotFinishCourse = null;
        target.ivNotFinish = null;
        target.tvNoFinishResult = null;
        target.tvDescResult = null;
        target.tvGoToPractice = null;
        target.llNewCourse = null;
        target.cvCourseTodayTaskLearn = null;
        target.llType = null;
        target.ivCourseType = null;
    }
}
