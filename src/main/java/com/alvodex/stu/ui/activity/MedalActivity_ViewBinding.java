/*
 * Connects a MedalActivity to the views of its window and later disconnects it. The constructor
 * looks up every required view by id in a source view and stores it in the matching activity
 * field, while unbind nulls those same fields again. Construction must happen after the layout is
 * in place, and unbind may run only once per binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MedalActivity_ViewBinding implements Unbinder {
    public MedalActivity target;

    @UiThread
    public MedalActivity_ViewBinding(MedalActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's whole
        // window can be found; the content must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalActivity_ViewBinding(MedalActivity target, View source) {
        // Kept so unbind can reach the same activity later; it is also the flag that tells whether
        // unbinding already happened.
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing or the view is not of the
        // given class, so a layout change that drops or retypes one of these ids fails here at
        // bind time.
        target.tvLookTeacherEvaluete = Utils.findRequiredViewAsType(source, R.id.tv_look_teacher_evaluate, "field 'tvLookTeacherEvaluete'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        // Fetched without a type check, unlike its neighbours.
        target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'llLeft'", LinearLayout.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'llRight'", LinearLayout.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'llCenter'", LinearLayout.class);
        target.tvMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'tvMedalNum'", TextView.class);
        target.llCourseDetail = Utils.findRequiredViewAsType(source, R.id.ll_course_detail, "field 'llCourseDetail'", LinearLayout.class);
        target.sdScheduleClassIcon = Utils.findRequiredViewAsType(source, R.id.sd_schedule_class_icon, "field 'sdScheduleClassIcon'", SimpleDraweeView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseLevle = Utils.findRequiredViewAsType(source, R.id.tv_course_levle, "field 'tvCourseLevle'", TextView.class);
        target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a reentrant or repeated call hits the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.tvLookTeacherEvaluete = null;
        target.tvShare = null;
        target.ivClose = null;
        target.llLeft = null;
        target.llRight = null;
        target.llCenter = null;
        target.tvMedalNum = null;
        target.llCourseDetail = null;
        target.sdScheduleClassIcon = null;
        target.tvCourseName = null;
        target.tvCourseLevle = null;
        target.tvCourseTime = null;
    }
}
