package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds the same eight header, list and empty-state views as the course screen. Any id missing
 * from the layout makes binding fail. Click handling is set up by the activity, not here.
 */
public class RecommendTeacherActivity$$ViewBinder<T extends RecommendTeacherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
        target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
        view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
        target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
        target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
        view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
        target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
        view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
        view = finder.findRequiredView(source, R.id.lv_teacher_recommend_course, "field 'lvTeacherRecommendCourse'");
        target.lvTeacherRecommendCourse = finder.castView(view, R.id.lv_teacher_recommend_course, "field 'lvTeacherRecommendCourse'");
        view = finder.findRequiredView(source, R.id.iv_no_recommend_tip, "field 'ivNoRecommendTip'");
        target.ivNoRecommendTip = finder.castView(view, R.id.iv_no_recommend_tip, "field 'ivNoRecommendTip'");
    }

    @Override
    public void unbind(T target) {
        // Clears all bound views. The event handler and list code in the activity need these
        // fields, so they must not run after unbinding.
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.ivLine = null;
        target.lvTeacherRecommendCourse = null;
        target.ivNoRecommendTip = null;
    }
}
