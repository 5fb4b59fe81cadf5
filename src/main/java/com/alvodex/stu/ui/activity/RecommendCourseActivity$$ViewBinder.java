package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds the header, list and empty-state views shared by the recommend layouts. Each id must exist
 * or binding fails. This binder sets no listeners; the activity adds them in initViews and
 * bindListeners.
 */
public class RecommendCourseActivity$$ViewBinder<T extends RecommendCourseActivity> implements ButterKnife.ViewBinder<T> {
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
        // Nulls every bound field. Activity code that touches these views after this point sees
        // null.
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
