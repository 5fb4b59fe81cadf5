package com.alvodex.stu.ui.activity;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class MyCourseScoreActivity$$ViewBinder<T extends MyCourseScoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ibHeaderBack = finder.castView(finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'"), R.id.ib_header_back, "field 'ibHeaderBack'");
        target.tvHeaderLeft = finder.castView(finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'"), R.id.tv_header_left, "field 'tvHeaderLeft'");
        target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.btnHeaderRight = finder.castView(finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'"), R.id.btn_header_right, "field 'btnHeaderRight'");
        target.ibHeaderRight = finder.castView(finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'"), R.id.ib_header_right, "field 'ibHeaderRight'");
        target.ivLine = finder.castView(finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'"), R.id.iv_line, "field 'ivLine'");
        target.wvQueryCollect = finder.castView(finder.findRequiredView(source, R.id.wv_query_collect, "field 'wvQueryCollect'"), R.id.wv_query_collect, "field 'wvQueryCollect'");
    }

    @Override public void unbind(T target) {
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.ivLine = null;
        target.wvQueryCollect = null;
    }
}
