package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds eight fields from the source view. Every id must exist there with a matching type, or
 * binding fails through findRequiredView or castView.
 */
public class IndexItemRecommendFragment$$ViewBinder<T extends com.alvodex.stu.ui.fragment.IndexItemRecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same id is an ImageView in the history page, but here the view must be a
        // SimpleDraweeView or castView fails.
        view = finder.findRequiredView(source, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
        target.ivRecommendBackground = finder.castView(view, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
        view = finder.findRequiredView(source, R.id.iv_recommend_lock, "field 'ivRecommendLock'");
        target.ivRecommendLock = finder.castView(view, R.id.iv_recommend_lock, "field 'ivRecommendLock'");
        view = finder.findRequiredView(source, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'");
        target.tvRecommendItemTitle = finder.castView(view, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'");
        target.tvRecommendItemType = finder.castView(view, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'");
        view = finder.findRequiredView(source, R.id.rg_recommend_level, "field 'rgRecommendLevel'");
        target.rgRecommendLevel = finder.castView(view, R.id.rg_recommend_level, "field 'rgRecommendLevel'");
        view = finder.findRequiredView(source, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'");
        target.rlRecommendLesson = finder.castView(view, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'");
        view = finder.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite'");
        target.ivFavorite = finder.castView(view, R.id.iv_favorite, "field 'ivFavorite'");
        view = finder.findRequiredView(source, R.id.fl_page_cover, "field 'flPageCover'");
        target.flPageCover = finder.castView(view, R.id.fl_page_cover, "field 'flPageCover'");
    }

    @Override
    public void unbind(T target) {
        target.ivRecommendBackground = null;
        target.ivRecommendLock = null;
        target.tvRecommendItemTitle = null;
        target.tvRecommendItemType = null;
        target.rgRecommendLevel = null;
        target.rlRecommendLesson = null;
        target.ivFavorite = null;
        target.flPageCover = null;
    }
}
