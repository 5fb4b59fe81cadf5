/*
 * Binds each view field of the adapter's ViewHolder to its view in an inflated page layout, and
 * releases those references again on unbind. The constructor does all lookups at once, and unbind
 * reverses them field by field. Unbind may run only once per binding, because the second call
 * finds target already null and throws.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamousClassForeignAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It stays set until unbind, and a null value marks the bindings as
     * cleared.
     */
    public com.alvodex.stu.adapter.FamousClassForeignAdapter.ViewHolder target;

    @UiThread
    public FamousClassForeignAdapter$ViewHolder_ViewBinding(com.alvodex.stu.adapter.FamousClassForeignAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches under source by id and checks the view's type. If the view is
        // missing or of another type, ButterKnife throws, and the quoted field name appears in the
        // message. Adding a field to the holder means adding a matching line here and in unbind.
        target.tvClassTittle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTittle'", TextView.class);
        target.tvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tvNational'", TextView.class);
        target.tvInternational = Utils.findRequiredViewAsType(source, R.id.tv_international, "field 'tvInternational'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvPrepareCourse = Utils.findRequiredViewAsType(source, R.id.tv_prepare_course, "field 'tvPrepareCourse'", TextView.class);
        target.tvCourseOver = Utils.findRequiredViewAsType(source, R.id.tv_course_over, "field 'tvCourseOver'", TextView.class);
        target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", SimpleDraweeView.class);
        target.flStartCourse = Utils.findRequiredViewAsType(source, R.id.fl_start_course, "field 'flStartCourse'", FrameLayout.class);
        target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_start_course, "field 'ivStartCourse'", SimpleDraweeView.class);
        target.ivFinishCourse = Utils.findRequiredViewAsType(source, R.id.iv_finish_course, "field 'ivFinishCourse'", SimpleDraweeView.class);
        target.ivCoverContent = Utils.findRequiredViewAsType(source, R.id.iv_cover_content, "field 'ivCoverContent'", SimpleDraweeView.class);
        target.llCourseContent = Utils.findRequiredViewAsType(source, R.id.ll_course_content, "field 'llCourseContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied into a local and the field is nulled before the views are cleared,
        // so a repeated unbind fails fast and does not clear a holder twice.
        com.alvodex.stu.adapter.FamousClassForeignAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping the page's views alive after
        // unbinding.
        target.tvClassTittle = null;
        target.tvNational = null;
        target.tvInternational = null;
        target.tvTag1 = null;
        target.tvWeek = null;
        target.tvDate = null;
        target.sdvAvatar = null;
        target.tvTeacherName = null;
        target.tvPrepareCourse = null;
        target.tvCourseOver = null;
        target.ivCourseCover = null;
        target.flStartCourse = null;
        target.ivStartCourse = null;
        target.ivFinishCourse = null;
        target.ivCoverContent = null;
        target.llCourseContent = null;
    }
}
