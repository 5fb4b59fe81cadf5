package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.alvodex.stu.views.viewpager.MultiViewPager;
import android.widget.RelativeLayout;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

    @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;
        View view;
        // Every id is required, so the layout must contain all of them. Otherwise bind throws at
        // the first missing id, and the fields after it stay unset.
        view = Utils.findRequiredView(source, R.id.iv_index_bg, "field 'ivIndexBg'");
        // castView checks the view against the field's declared type, so changing a field's type
        // means changing the view in the layout as well.
        target.ivIndexBg = Utils.castView(view, R.id.iv_index_bg, "field 'ivIndexBg'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tv_index_myrote, "field 'tvIndexMyrote'");
        target.tvIndexMyrote = Utils.castView(view, R.id.tv_index_myrote, "field 'tvIndexMyrote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pbd_index, "field 'pbdIndex'");
        target.pbdIndex = Utils.castView(view, R.id.pbd_index, "field 'pbdIndex'", RoundCornerProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'");
        target.tvIndexHavafinish = Utils.castView(view, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_index_goal, "field 'tvIndexGoal'");
        target.tvIndexGoal = Utils.castView(view, R.id.tv_index_goal, "field 'tvIndexGoal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_index_finish_and_goal, "field 'llIndexFinishAndGoal'");
        target.llIndexFinishAndGoal = Utils.castView(view, R.id.ll_index_finish_and_goal, "field 'llIndexFinishAndGoal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_index_myrote, "field 'llIndexMyrote'");
        target.llIndexMyrote = Utils.castView(view, R.id.ll_index_myrote, "field 'llIndexMyrote'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_index_recommend, "field 'llIndexRecommend'");
        target.llIndexRecommend = Utils.castView(view, R.id.ll_index_recommend, "field 'llIndexRecommend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_history_load, "field 'ivHistoryLoad'");
        target.ivHistoryLoad = Utils.castView(view, R.id.iv_history_load, "field 'ivHistoryLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.vp_index, "field 'vpIndex'");
        target.vpIndex = Utils.castView(view, R.id.vp_index, "field 'vpIndex'", MultiViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_index_recommend_tip, "field 'tvIndexRecommendTip'");
        target.tvIndexRecommendTip = Utils.castView(view, R.id.tv_index_recommend_tip, "field 'tvIndexRecommendTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_index_error_tip, "field 'tvIndexErrorTip'");
        target.tvIndexErrorTip = Utils.castView(view, R.id.tv_index_error_tip, "field 'tvIndexErrorTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_index_recommend_back, "field 'tvIndexRecommendBack'");
        target.tvIndexRecommendBack = Utils.castView(view, R.id.tv_index_recommend_back, "field 'tvIndexRecommendBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle'");
        target.rlMiddle = Utils.castView(view, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_index_2, "field 'rvIndex2'");
        target.rvIndex2 = Utils.castView(view, R.id.rv_index_2, "field 'rvIndex2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
        target.ibHeaderBack = Utils.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = Utils.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = Utils.castView(view, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    /**
     * After this every view field is null, so anything that touches these views later must first
     * check that they are still bound.
     */
    @Override public void unbind() {
    IndexFragment target = this.target;
    this.target = null;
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
