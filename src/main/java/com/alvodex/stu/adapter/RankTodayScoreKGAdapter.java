/*
 * Shows one ranking row per ScoreListBean in a RecyclerView: rank number, avatar, member star,
 * display name and score. setData replaces the adapter's own list and redraws everything.
 * onCreateViewHolder inflates a row whose views are bound through ButterKnife, and
 * onBindViewHolder fills it from the bean at that position. The row of the student returned by
 * StudentInfoHelper gets a highlighted background, and the bean's last flag picks which of two
 * dividers appears.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ScoreListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.model.UserProfile;
import app.util.KindergartenMemberHelper;
import app.util.StaticResources;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class RankTodayScoreKGAdapter extends RecyclerView.Adapter<RankTodayScoreKGAdapter.RankTodayScoreKGHolder> {
    public Context context;
    /**
     * Created empty in the constructor, and setData copies the caller's elements into it. Later
     * edits to the caller's list are not seen until setData runs again.
     */
    public List<ScoreListBean> items;


    public RankTodayScoreKGAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RankTodayScoreKGHolder holder, int position) {
        ScoreListBean bean = items.get(position);
        holder.tvRanking.setText("" + bean.getNumber());
        String figureUrl = bean.getFigureUrl();
        // The avatar is requested at the d34 dimension in pixels for both width and height. A null
        // or empty figure URL falls back to the default figure URI.
        int d34 = context.getResources().getDimensionPixelOffset(R.dimen.d34);
        if (StringUtils.isNotEmpty(figureUrl)) {
            holder.ivPersonAvatar.setController(FrescoFactory.resize(figureUrl, d34, d34));
        } else {
            holder.ivPersonAvatar.setController(FrescoFactory.resize(StaticResources.getDefaultFigureUri(), d34, d34));
        }
        KindergartenMemberHelper.showMemberStar(bean.getShowType(), holder.ivUserVip);
        String nickName  = bean.getNickname();

        // Rows are recycled, so each branch sets the visibility again. An empty nickname falls
        // back to the real name; with neither, the name view turns INVISIBLE and still keeps its
        // space in the row.
        if (StringUtils.isNotEmpty(nickName)) {
            holder.tvRankName.setText(nickName);
            holder.tvRankName.setVisibility(View.VISIBLE);
        } else {
            String realName  = bean.getRealName();
            if (StringUtils.isNotEmpty(realName)) {
                holder.tvRankName.setText(realName);
                holder.tvRankName.setVisibility(View.VISIBLE);
            } else {
                holder.tvRankName.setVisibility(View.INVISIBLE);
            }
        }
        holder.tvRankScore.setText(bean.getScore() + "");
        // The highlight compares the current student's id with the bean's user id; e.g. student id
        // 42 and userId 42 gives the c_ffd857 background. Any other id, or no current student,
        // resets the background to transparent so a recycled row does not keep an old highlight.
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            if (userProfile.getId() == bean.getUserId()) {
                holder.rlRankKg.setBackgroundResource(R.color.c_ffd857);
            } else {
                holder.rlRankKg.setBackgroundResource(R.color.transparent);
            }
        } else {
            holder.rlRankKg.setBackgroundResource(R.color.transparent);
        }
        // Exactly one divider is visible: vLineLast for the bean flagged last, vLine for all other
        // beans.
        if (bean.isLast()) {
            holder.vLine.setVisibility(View.GONE);
            holder.vLineLast.setVisibility(View.VISIBLE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
            holder.vLineLast.setVisibility(View.GONE);
        }
    }

    @Override
    public RankTodayScoreKGHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_content_today_score_kg, parent, false);
        return new RankTodayScoreKGHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * A null list throws from addAll after the old items have already been cleared.
     */
    public void setData(List<ScoreListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }


    static class RankTodayScoreKGHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.iv_person_avatar)
        public SimpleDraweeView ivPersonAvatar;
        @BindView(R.id.iv_user_vip)
        public ImageView ivUserVip;
        @BindView(R.id.tv_rank_name)
        public TextView tvRankName;
        @BindView(R.id.tv_rank_score)
        public TextView tvRankScore;
        @BindView(R.id.rl_rank_kg)
        public RelativeLayout rlRankKg;
        @BindView(R.id.v_line)
        public View vLine;
        @BindView(R.id.v_line_last)
        public View vLineLast;

        public RankTodayScoreKGHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
