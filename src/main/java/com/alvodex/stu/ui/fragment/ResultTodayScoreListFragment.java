/*
 * Shows today's score ranking and reports the current student's standing for today. The raw JSON
 * and a footer flag come from the arguments. initView reads the array under "list", optionally
 * adds a footer, shows the first entry's header, and fills the list. It then scrolls to the
 * student's own row and posts a ShareContent of type "today" on the OttoManager bus. An empty or
 * missing list stops initView before the footer, header and adapter are set.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.ResultTodayScoreListTypeToken;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.adapter.ScoreAdapter;
import app.di.component.AppComponent;
import app.event.ShareContent;

import java.util.List;

/**
 * 今日得分列表
 */

public class ResultTodayScoreListFragment extends BaseFragment {
    /**
     * Raw JSON that is parsed only in initView.
     */
    public String rankJson;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.lv)
    public ListView lv;
    /**
     * When true, initView adds the footer_today_score_result layout below the list.
     */
    public boolean addFooter;
    public List<ScoreListBean> scoreList;
    /**
     * Row of the current student, or -1 when absent.
     */
    public int myRank;

    public static ResultTodayScoreListFragment newInstance(String rankList, boolean addFooterResult) {
        ResultTodayScoreListFragment fragment = new ResultTodayScoreListFragment();
        Bundle args = new Bundle();
        args.putString("rank_today", rankList);
        args.putBoolean("add_footer_result", addFooterResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        rankJson = getArguments().getString("rank_today");
        // Defaults to false when the key is missing.
        addFooter = args.getBoolean("add_footer_result", false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_result_today_score_list;
    }

    @Override
    public void initView() {
        scoreList = GsonU.getListByKey(rankJson, "list", new ResultTodayScoreListTypeToken(this).getType());
        // Returning here leaves the header, the list and the footer untouched, and posts no event.
        if (scoreList == null || scoreList.isEmpty())
            return;
        if (addFooter) {
            View footer = LayoutInflater.from(context).inflate(R.layout.footer_today_score_result, null);
            // The footer is added before setAdapter, which older ListView versions require for
            // footers to show.
            lv.addFooterView(footer);
        }
        // The header uses the first entry, not the student's own row.
        ScoreListBean myInfo = scoreList.get(0);
        tvName.setText(myInfo.getNickname());
        String figureUrl = myInfo.getFigureUrl();
        if (StringUtils.isEmpty(figureUrl)) {
            // An empty figure URL uses the default figure at 50 by 50.
            ivAvatar.setController(FrescoImageLoader.buildSizedController(
                    StaticResources.getDefaultFigureUri(), 50, 50));
        } else {
            ivAvatar.setController(FrescoImageLoader.buildSizedController(
                    figureUrl, 50, 50));
        }
        ScoreAdapter scoreAdapter = new ScoreAdapter(context, scoreList);
        lv.setAdapter(scoreAdapter);
        // The last matching user id wins. With no match nothing is posted, so sharing shows the
        // share-failed tip.
        myRank = -1;
        for (int i = 0; i < scoreList.size(); i++) {
            if (scoreList.get(i).getUserId() == StudentApplication.getStudentId()) {
                myRank = i;
            }
        }
        if (myRank < 0) {
            return;
        }

        // Scrolls the list to the student's row.
        lv.setSelection(myRank);

        // The number field becomes the event's rank.
        final long totalTestNumber = scoreList.get(myRank).getNumber();
        final long myScore = scoreList.get(myRank).getScore();
        // Only strictly lower scores are counted. For example, scores 100, 90, 90 with mine 90
        // give 0.
        long betterCount = 0;
        for (ScoreListBean scoreListBean : scoreList) {
            if (scoreListBean.getScore() < myScore) {
                betterCount++;
            }
        }

        ShareContent content = new ShareContent();
        content.setType("today");
        content.setExceed(betterCount);
        content.setRank(totalTestNumber);
        content.setScore(myScore);
        // The "today" type lets subscribers tell this event apart from the overall list's "total"
        // event.
        OttoManager.getInstance().post(content);
    }

    @Override
    public void setListener() {

    }

}
