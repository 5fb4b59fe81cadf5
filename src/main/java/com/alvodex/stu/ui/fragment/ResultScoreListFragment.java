/*
 * Shows the overall score ranking and reports the current student's standing. getArgs only keeps
 * the raw JSON; initView reads the array under "list", shows the first entry's name and avatar,
 * and fills the list through ScoreAdapter. When the student's id is found, initView scrolls to
 * that row and posts a ShareContent of type "total" on the OttoManager bus. The event carries the
 * row's score, its number field, and how many entries scored lower.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.ResultScoreListTypeToken;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.adapter.ScoreAdapter;
import app.di.component.AppComponent;
import app.event.ShareContent;

import java.util.List;

/**
 * 分数列表
 */

public class ResultScoreListFragment extends BaseFragment {
    /**
     * Raw JSON from the arguments; it is parsed only when initView runs.
     */
    public String rankListJson;
    public List<ScoreListBean> scoreList;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.lv_score_list)
    public ListView lvScoreList;
    /**
     * Row index of the current student, or -1 when absent; it is set only in initView.
     */
    public int myRank;

    public static ResultScoreListFragment newInstance(String scoreList) {
        ResultScoreListFragment fragment = new ResultScoreListFragment();
        Bundle args = new Bundle();
        args.putString("rank_list", scoreList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        rankListJson = getArguments().getString("rank_list");
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_result_score_list;
    }

    @Override
    public void initView() {
        scoreList = GsonU.getListByKey(rankListJson, "list", new ResultScoreListTypeToken(this).getType());
        if (ListU.notEmpty(scoreList)) {
            // The header always shows the first entry, which may not be the current student.
            ScoreListBean myInfo = scoreList.get(0);
            tvName.setText(myInfo.getNickname());
            String figureUrl = myInfo.getFigureUrl();
            if (StringUtils.isEmpty(figureUrl)) {
                // An empty figure URL falls back to the default figure. Both branches request a 50
                // by 50 sized controller.
                ivAvatar.setController(FrescoImageLoader.buildSizedController(
                        StaticResources.getDefaultFigureUri(), 50, 50));
            } else {
                ivAvatar.setController(FrescoImageLoader.buildSizedController(
                        figureUrl, 50, 50));
            }
            ScoreAdapter scoreAdapter = new ScoreAdapter(context, scoreList);
            lvScoreList.setAdapter(scoreAdapter);
            lvScoreList.setVisibility(View.VISIBLE);
            // myRank ends at the last entry whose user id matches. With no match nothing is
            // posted, so sharing shows the share-failed tip.
            myRank = -1;
            for (int i = 0; i < scoreList.size(); i++) {
                if (scoreList.get(i).getUserId() == StudentApplication.getStudentId()) {
                    myRank = i;
                }
            }
            if (myRank < 0) {
                return;
            }

            lvScoreList.setSelection(myRank);

            // The row's number field is sent as the share event's rank.
            final long totalTestNumber = scoreList.get(myRank).getNumber();
            final long myScore = scoreList.get(myRank).getScore();
            // Counts entries that score strictly lower, so ties and the student's own row are
            // excluded. For example, with scores 90, 80, 80, 70 and my score 80, the count is 1.
            long betterCount = 0;
            for (ScoreListBean scoreListBean : scoreList) {
                if (scoreListBean.getScore() < myScore) {
                    betterCount++;
                }
            }

            ShareContent content = new ShareContent();
            content.setType("total");
            content.setExceed(betterCount);
            content.setRank(totalTestNumber);
            content.setScore(myScore);
            // Posted on the shared OttoManager bus each time initView finds the student.
            OttoManager.getInstance().post(content);
        }
    }

    @Override
    public void setListener() {

    }

}
