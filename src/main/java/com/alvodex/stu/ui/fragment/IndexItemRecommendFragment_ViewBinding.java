package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds eight fields from the source view. Every id must exist there with a matching type, or
 * binding fails through findRequiredView or castView.
 */
public class IndexItemRecommendFragment_ViewBinding implements Unbinder {
  private IndexItemRecommendFragment target;

    @UiThread
    public IndexItemRecommendFragment_ViewBinding(final IndexItemRecommendFragment target, View source) {
      this.target = target;
        View view;
        // The same id is an ImageView in the history page, but here the view must be a
        // SimpleDraweeView or castView fails.
        view = Utils.findRequiredView(source, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
        target.ivRecommendBackground = Utils.castView(view, R.id.iv_recommend_background, "field 'ivRecommendBackground'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.iv_recommend_lock, "field 'ivRecommendLock'");
        target.ivRecommendLock = Utils.castView(view, R.id.iv_recommend_lock, "field 'ivRecommendLock'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'");
        target.tvRecommendItemTitle = Utils.castView(view, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'");
        target.tvRecommendItemType = Utils.castView(view, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rg_recommend_level, "field 'rgRecommendLevel'");
        target.rgRecommendLevel = Utils.castView(view, R.id.rg_recommend_level, "field 'rgRecommendLevel'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'");
        target.rlRecommendLesson = Utils.castView(view, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite'");
        target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_page_cover, "field 'flPageCover'");
        target.flPageCover = Utils.castView(view, R.id.fl_page_cover, "field 'flPageCover'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    IndexItemRecommendFragment target = this.target;
    this.target = null;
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
