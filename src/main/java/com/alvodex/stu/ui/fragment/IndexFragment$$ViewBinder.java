package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id is required, so the layout must contain all of them. Otherwise bind throws at
        // the first missing id, and the fields after it stay unset.
        view = finder.findRequiredView(source, R.id.iv_index_bg, "field 'ivIndexBg'");
        // castView checks the view against the field's declared type, so changing a field's type
        // means changing the view in the layout as well.
        target.ivIndexBg = finder.castView(view, R.id.iv_index_bg, "field 'ivIndexBg'");
        view = finder.findRequiredView(source, R.id.tv_index_myrote, "field 'tvIndexMyrote'");
        target.tvIndexMyrote = finder.castView(view, R.id.tv_index_myrote, "field 'tvIndexMyrote'");
        view = finder.findRequiredView(source, R.id.pbd_index, "field 'pbdIndex'");
        target.pbdIndex = finder.castView(view, R.id.pbd_index, "field 'pbdIndex'");
        view = finder.findRequiredView(source, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'");
        target.tvIndexHavafinish = finder.castView(view, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'");
        view = finder.findRequiredView(source, R.id.tv_index_goal, "field 'tvIndexGoal'");
        target.tvIndexGoal = finder.castView(view, R.id.tv_index_goal, "field 'tvIndexGoal'");
        view = finder.findRequiredView(source, R.id.ll_index_finish_and_goal, "field 'llIndexFinishAndGoal'");
        target.llIndexFinishAndGoal = finder.castView(view, R.id.ll_index_finish_and_goal, "field 'llIndexFinishAndGoal'");
        view = finder.findRequiredView(source, R.id.ll_index_myrote, "field 'llIndexMyrote'");
        target.llIndexMyrote = finder.castView(view, R.id.ll_index_myrote, "field 'llIndexMyrote'");
        view = finder.findRequiredView(source, R.id.ll_index_recommend, "field 'llIndexRecommend'");
        target.llIndexRecommend = finder.castView(view, R.id.ll_index_recommend, "field 'llIndexRecommend'");
        view = finder.findRequiredView(source, R.id.iv_history_load, "field 'ivHistoryLoad'");
        target.ivHistoryLoad = finder.castView(view, R.id.iv_history_load, "field 'ivHistoryLoad'");
        view = finder.findRequiredView(source, R.id.vp_index, "field 'vpIndex'");
        target.vpIndex = finder.castView(view, R.id.vp_index, "field 'vpIndex'");
        view = finder.findRequiredView(source, R.id.tv_index_recommend_tip, "field 'tvIndexRecommendTip'");
        target.tvIndexRecommendTip = finder.castView(view, R.id.tv_index_recommend_tip, "field 'tvIndexRecommendTip'");
        view = finder.findRequiredView(source, R.id.tv_index_error_tip, "field 'tvIndexErrorTip'");
        target.tvIndexErrorTip = finder.castView(view, R.id.tv_index_error_tip, "field 'tvIndexErrorTip'");
        view = finder.findRequiredView(source, R.id.tv_index_recommend_back, "field 'tvIndexRecommendBack'");
        target.tvIndexRecommendBack = finder.castView(view, R.id.tv_index_recommend_back, "field 'tvIndexRecommendBack'");
        view = finder.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle'");
        target.rlMiddle = finder.castView(view, R.id.rl_middle, "field 'rlMiddle'");
        view = finder.findRequiredView(source, R.id.rv_index_2, "field 'rvIndex2'");
        target.rvIndex2 = finder.castView(view, R.id.rv_index_2, "field 'rvIndex2'");
        view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
        target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    }

    /**
     * After this every view field is null, so anything that touches these views later must first
     * check that they are still bound.
     */
    @Override public void unbind(T target) {
        // Fields are cleared in the same order they were bound; the order carries no dependency.
        target.ivIndexBg = null;
        target.tvIndexMyrote = null;
        target.pbdIndex = null;
        target.tvIndexHavafinish = null;
        target.tvIndexGoal = null;
        target.llIndexFinishAndGoal = null;
        target.llIndexMyrote = null;
        target.llIndexRecommend = null;
        target.ivHistoryLoad = null;
        target.vpIndex = null;
        target.tvIndexRecommendTip = null;
        target.tvIndexErrorTip = null;
        target.tvIndexRecommendBack = null;
        target.rlMiddle = null;
        target.rvIndex2 = null;
        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.swipeContainer = null;
    }
}
