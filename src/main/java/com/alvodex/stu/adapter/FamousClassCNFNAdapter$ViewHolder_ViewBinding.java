/*
 * Looks up each view of one course card by id in the given root view and stores it in the matching
 * public field of FamousClassCNFNAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor runs when ButterKnife.bind is called from the holder's constructor, and that holder
 * becomes the target. unbind nulls the target reference before clearing the views, so the binding
 * can be released only once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamousClassCNFNAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    public FamousClassCNFNAdapter.ViewHolder target;

    /**
     * Each lookup throws IllegalStateException, naming the quoted field, if source lacks the id or
     * the view is not of the requested class. The item layout must therefore contain all eighteen
     * ids with compatible view types.
     */
    @UiThread
    public FamousClassCNFNAdapter$ViewHolder_ViewBinding(FamousClassCNFNAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
        target.mTvAiKnowledge = Utils.findRequiredViewAsType(source, R.id.mTvAiKnowledge, "field 'mTvAiKnowledge'", TextView.class);
        target.tvNotToday = Utils.findRequiredViewAsType(source, R.id.tv_not_today, "field 'tvNotToday'", TextView.class);
        target.tvNotTodaySmall = Utils.findRequiredViewAsType(source, R.id.tv_not_today_small, "field 'tvNotTodaySmall'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
        target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
        target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
        target.mIvCallTeacher = Utils.findRequiredViewAsType(source, R.id.mIvCallTeacher, "field 'mIvCallTeacher'", ImageView.class);
        // Fetched as a plain ViewGroup, so any container type in the layout satisfies this
        // binding.
        target.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
        target.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
        target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
        target.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
        target.ivCoverContent = Utils.findRequiredViewAsType(source, R.id.iv_cover_content, "field 'ivCoverContent'", SimpleDraweeView.class);
    }

    /**
     * The target is copied to a local and the field nulled before the views are cleared, so a
     * repeated call reaches the null check and throws instead of running twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        FamousClassCNFNAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling every field means the holder no longer keeps the inflated card views
            // reachable through them.
            target.tvClassTittle = null;
            target.mTvAiKnowledge = null;
            target.tvNotToday = null;
            target.tvNotTodaySmall = null;
            target.tvTag1 = null;
            target.tvWeek = null;
            target.tvDate = null;
            target.sdvAvatar = null;
            target.tvTeacherName = null;
            target.tvPrepareCourse = null;
            target.tvCourseOver = null;
            target.ivCourseCover = null;
            target.mIvCallTeacher = null;
            target.llCourseContent = null;
            target.flStartCourse = null;
            target.ivStartCourse = null;
            target.ivFinishCourse = null;
            target.ivCoverContent = null;
        }
    }
}
