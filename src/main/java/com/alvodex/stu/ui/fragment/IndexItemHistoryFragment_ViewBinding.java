package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Looks up each bound field by id in source. findRequiredView fails when an id is absent, and
 * castView fails when the view is not the field's type. The field names appear only in those error
 * messages.
 */
public class IndexItemHistoryFragment_ViewBinding implements Unbinder {
  private IndexItemHistoryFragment target;

    @UiThread
    public IndexItemHistoryFragment_ViewBinding(final IndexItemHistoryFragment target, View source) {
      this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
        target.ivRecommendBackground = Utils.castView(view, R.id.iv_recommend_background, "field 'ivRecommendBackground'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_recomment_history_date, "field 'tvRecommentHistoryDate'");
        target.tvRecommentHistoryDate = Utils.castView(view, R.id.tv_recomment_history_date, "field 'tvRecommentHistoryDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recomment_history_total, "field 'tvRecommentHistoryTotal'");
        target.tvRecommentHistoryTotal = Utils.castView(view, R.id.tv_recomment_history_total, "field 'tvRecommentHistoryTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lv_recommend_history, "field 'lvRecommendHistory'");
        target.lvRecommendHistory = Utils.castView(view, R.id.lv_recommend_history, "field 'lvRecommendHistory'", ListView.class);
        view = Utils.findRequiredView(source, R.id.fl_page_cover, "field 'flPageCover'");
        target.flPageCover = Utils.castView(view, R.id.fl_page_cover, "field 'flPageCover'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    IndexItemHistoryFragment target = this.target;
    this.target = null;
        target.ivRecommendBackground = null;
        target.tvRecommentHistoryDate = null;
        target.tvRecommentHistoryTotal = null;
        target.lvRecommendHistory = null;
        target.flPageCover = null;
    }
}
