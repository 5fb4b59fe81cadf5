package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Looks up each bound field by id in source. findRequiredView fails when an id is absent, and
 * castView fails when the view is not the field's type. The field names appear only in those error
 * messages.
 */
public class IndexItemHistoryFragment$$ViewBinder<T extends com.alvodex.stu.ui.fragment.IndexItemHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
        target.ivRecommendBackground = finder.castView(view, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
        view = finder.findRequiredView(source, R.id.tv_recomment_history_date, "field 'tvRecommentHistoryDate'");
        target.tvRecommentHistoryDate = finder.castView(view, R.id.tv_recomment_history_date, "field 'tvRecommentHistoryDate'");
        view = finder.findRequiredView(source, R.id.tv_recomment_history_total, "field 'tvRecommentHistoryTotal'");
        target.tvRecommentHistoryTotal = finder.castView(view, R.id.tv_recomment_history_total, "field 'tvRecommentHistoryTotal'");
        view = finder.findRequiredView(source, R.id.lv_recommend_history, "field 'lvRecommendHistory'");
        target.lvRecommendHistory = finder.castView(view, R.id.lv_recommend_history, "field 'lvRecommendHistory'");
        view = finder.findRequiredView(source, R.id.fl_page_cover, "field 'flPageCover'");
        target.flPageCover = finder.castView(view, R.id.fl_page_cover, "field 'flPageCover'");
    }

    @Override
    public void unbind(T target) {
        target.ivRecommendBackground = null;
        target.tvRecommentHistoryDate = null;
        target.tvRecommentHistoryTotal = null;
        target.lvRecommendHistory = null;
        target.flPageCover = null;
    }
}
