/*
 * Shows today's score ranking: initView asks the presenter to load it, and the presenter calls
 * showScoreList back with the entries. The first entry fills the header with avatar, member star
 * and name, the whole list goes to a vertical RecyclerView, and for long lists the view scrolls to
 * the current student. It then finds the student's own entry, counts how many entries scored
 * lower, and posts these figures as a ShareContent event on the Otto bus.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.RankTodayScoreKGAdapter;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.contract.ScoreListView;
import app.presenter.BackView;
import app.util.StudentInfoHelper;
import app.util.KindergartenMemberHelper;
import app.util.StaticResources;
import app.di.component.TodayScoreRankComponent2;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.ShareContent;
import app.di.ConfigModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TodayScoreRankKinderGardenFragment extends BaseFragment implements ScoreListView {
    @Inject public BackView presenter;
    @BindView(R.id.iv_person_avatar) public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.iv_user_vip) public ImageView ivUserVip;
    @BindView(R.id.tv_person_name) public TextView tvPersonName;
    @BindView(R.id.rv_rank_content) public RecyclerView rvRankContent;


    @Override
    public void setupComponent(AppComponent appComponent) {
          // Injects the presenter, handing this fragment to ConfigModule.
          TodayScoreRankComponent2.builder().appComponent(appComponent).rankModule(new ConfigModule(this)).build().inject(this);
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public int setView() {
        return R.layout.frg_today_score_rank_kg;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // Requests the ranking; the results come back through showScoreList.
        presenter.loadScoreRank();
    }

    @Override
    public void showScoreList(List<ScoreListBean> scoreListBeanList) {
        // Skips all work when the hosting activity is gone, since the result may arrive after it
        // has closed.
        if (!isActivityAlive())
            return;
        if (ListU.notEmpty(scoreListBeanList)){
            ScoreListBean topScoreBean = scoreListBeanList.get(0);
            // The avatar is decoded at a d68 square; with no figure URL the default figure is used
            // at the same size.
            int sideLength = this.getResources().getDimensionPixelOffset(R.dimen.d68);//正方形边长
            String teacherFigureUrl = topScoreBean.getFigureUrl();
            if(StringUtils.isNotEmpty(teacherFigureUrl)){
                ivPersonAvatar.setController(FrescoFactory.resize(teacherFigureUrl,sideLength,sideLength));
            }else{
                ivPersonAvatar.setController(FrescoFactory.resize(StaticResources.getDefaultFigureUri(), sideLength, sideLength));
            }
            String showType = topScoreBean.getShowType();

            KindergartenMemberHelper.showMemberStar(showType, ivUserVip);

            // The name falls back from nickname to real name; with neither, the view is INVISIBLE,
            // so it keeps its space in the layout.
            String nickName = topScoreBean.getNickname();
            if (StringUtils.isNotEmpty(nickName)) {
                tvPersonName.setText(nickName);
                tvPersonName.setVisibility(View.VISIBLE);
            } else {
                String realName = topScoreBean.getRealName();
                if (StringUtils.isNotEmpty(realName)) {
                    tvPersonName.setText(realName);
                    tvPersonName.setVisibility(View.VISIBLE);
                } else {
                    tvPersonName.setVisibility(View.INVISIBLE);
                }
            }
            ArrayList<ScoreListBean> rvScoreList = new ArrayList<>();
            // Flags the final entry on the bean itself, so the caller's list sees the change too;
            // the adapter gets a new list holding the same beans.
            ScoreListBean lastPlace = scoreListBeanList.get(scoreListBeanList.size() - 1);
            lastPlace.setLast(true);
            rvScoreList.addAll(scoreListBeanList);
            RankTodayScoreKGAdapter adapter = new RankTodayScoreKGAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRankContent.setLayoutManager(linearLayoutManager);
            adapter.setData(rvScoreList);
            rvRankContent.setAdapter(adapter);

            UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
            //排名大于10且当前学生不是第一名时排名需要滚动至相应位置
            int scrolledPosition = 0;//滚动的位置
            // Scrolls only when the list has at least ten entries and the current student is found
            // past index 0; index 0 and a missing student both leave scrolledPosition at 0 and
            // skip the scroll. Example: with 15 entries and the student at index 12, the list
            // scrolls to 12.
            if (null != currentStudent) {
                long studentId = currentStudent.getId();
                if (scoreListBeanList.size() > 9) {
                    for (int i = 0, size = scoreListBeanList.size(); i < size; i++) {
                        ScoreListBean scoreBean = scoreListBeanList.get(i);
                        long studentId1 = scoreBean.getUserId();
                        if (studentId == studentId1) {
                            scrolledPosition = i;
                            break;
                        }
                    }
                }
            }
            if (scrolledPosition != 0){
                linearLayoutManager.scrollToPositionWithOffset(scrolledPosition,0);//LinearLayoutManager可以滑动到指定位置
                // Stack-from-end is turned on only in the scrolled case.
                linearLayoutManager.setStackFromEnd(true);
            }

            // Looks up the student's own entry by StudentApplication's id; when no entry matches,
            // rank stays 0 and the first entry's number and score are used.
            int rank = 0;
            long studentId = StudentApplication.getStudentId();
            for (int i = 0, l = scoreListBeanList.size(); i < l; i++) {
                ScoreListBean bean = scoreListBeanList.get(i);
                if (bean.getUserId() == studentId) {
                    rank = i;
                    break;
                }
            }

            long ranking = scoreListBeanList.get(rank).getNumber();
            long mySelfScore = scoreListBeanList.get(rank).getScore();
            long notRankingRate = 0;
            // Counts entries with a strictly lower score than the student's own. Example: scores
            // 90, 80, 80, 70 with an own score of 80 give 1, because ties do not count.
            for (ScoreListBean singleDayScoreListBean : scoreListBeanList) {
                long scoreLong = singleDayScoreListBean.getScore();
                if (scoreLong < mySelfScore)
                    notRankingRate = notRankingRate + 1;
            }

            // Posted on the shared Otto bus for any subscriber; the type "today" marks it as
            // today's ranking.
            ShareContent shareContent = new ShareContent();
            shareContent.setType("today");
            shareContent.setExceed(notRankingRate);
            shareContent.setRank(ranking);
            shareContent.setScore(mySelfScore);
            OttoManager.getInstance().post(shareContent);
        }
    }
}
