/*
 * Shows one pager page per element of pages. Each page is a map whose key is a
 * RankCourseLevelDetail describing the group and a person, and whose value is the ranking list for
 * that group. onBindViewHolder walks the map: it fills the group title, avatar and display name
 * from the key, picks backgrounds from transparentBackground, and builds a fresh
 * RankLevelRankingDetailAdapter in a vertical list for the value. When the current student appears
 * after first place in a list longer than nine, that list is laid out to bring the student's row
 * into view. setPages and addPage change pages, then redraw every page.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.alvodex.stu.model.RankCourseLevelDetail;
import com.facebook.drawee.view.SimpleDraweeView;

import app.model.UserProfile;
import app.util.StaticResources;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankPagerRecycleAdapter extends RecyclePagerAdapter<RankPagerRecycleAdapter.ViewHolder> {

    /**
     * Each map is bound entry by entry onto the same views, so with more than one entry the last
     * one in the map's iteration order stays on screen.
     */
    public List<Map<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> pages;
    public Context context;
    /**
     * Set once at construction and passed on to every nested ranking adapter, so pages and their
     * lists share one background style.
     */
    public boolean transparentBackground;

    public RankPagerRecycleAdapter(Activity activity, boolean transparentBackground) {
        context = activity;
        pages = new ArrayList<>();
        this.transparentBackground = transparentBackground;
    }

    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.tv_rank_class)
        public TextView tvRankClass;
        @BindView(R.id.rv_rank_content)
        public RecyclerView rvRankContent;
        @BindView(R.id.iv_person_avatar)
        public SimpleDraweeView ivPersonAvatar;
        @BindView(R.id.iv_user_vip)
        public ImageView ivUserVip;
        @BindView(R.id.tv_person_name)
        public TextView tvPersonName;
        @BindView(R.id.tv_tips)
        public TextView tvTips;
        @BindView(R.id.rl_more_pager_round)
        public RelativeLayout rlMorePagerRound;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces all pages with the caller's maps; the list is copied, so changing it afterwards has
     * no effect until the next call.
     */
    public void setPages(List<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> list) {
        pages.clear();
        pages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_level_more_pages, parent, false);
        return new ViewHolder(view);
    }

    public void addPage(HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> page) {
        int index = pages.size();
        // Inserting at index size() appends the page at the end.
        pages.add(index, page);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(pages) ? 0 : pages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> temp = pages.get(position);
        for (Map.Entry<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> item : temp.entrySet()) {
            holder.tvTips.setVisibility(View.INVISIBLE);
            RankCourseLevelDetail rankCourseLevelDetail = item.getKey();
            holder.tvRankClass.setText(rankCourseLevelDetail.getGroupName());

            //set persion avatar
            String personAvatar = rankCourseLevelDetail.getFigureUrl();
            // The same pixel size is used for both width and height of the resized avatar request.
            int resolution = context.getResources().getDimensionPixelOffset(R.dimen.d68);
            if (StringUtils.isNotEmpty(personAvatar)) {
                holder.ivPersonAvatar.setController(FrescoFactory.resize(personAvatar, resolution, resolution));
            } else {
                // An empty or null figure URL falls back to the default figure, so a rebound page
                // does not keep a previous page's avatar.
                holder.ivPersonAvatar.setController(FrescoFactory.resize(StaticResources.getDefaultFigureUri(), resolution, resolution));
            }

            String personNickName = rankCourseLevelDetail.getNickname();
            // The name falls back from nickname to real name to username; for example, an empty
            // nickname with a real name present shows the real name, and if all three are empty
            // the name is hidden but keeps its space.
            if (StringUtils.isNotEmpty(personNickName)) {//显示用户昵称
                holder.tvPersonName.setText(personNickName);
                holder.tvPersonName.setVisibility(View.VISIBLE);
            } else {
                String personRealName = rankCourseLevelDetail.getRealName();
                if (StringUtils.isNotEmpty(personRealName)) {//显示真实姓名
                    holder.tvPersonName.setText(personRealName);
                    holder.tvPersonName.setVisibility(View.VISIBLE);
                } else {
                    String userName = rankCourseLevelDetail.getUsername();
                    if (StringUtils.isNotEmpty(userName)) {//显示用户name
                        holder.tvPersonName.setText(userName);
                        holder.tvPersonName.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPersonName.setVisibility(View.INVISIBLE);
                    }
                }
            }

            //背景图
            if (transparentBackground) {
                holder.rvRankContent.setBackgroundResource(R.color.transparent);
                holder.rlMorePagerRound.setBackground(context.getResources().getDrawable(R.drawable.rl_rank_background_shape_default));
            } else {
                holder.rvRankContent.setBackgroundResource(R.color.c_99ffffff);
                holder.rlMorePagerRound.setBackground(context.getResources().getDrawable(R.drawable.rl_rank_background_shape));
            }

            ArrayList<RankCourseLevelDetail> rankCourseLevelDetails = item.getValue();
            // A new adapter and layout manager are created for each entry bound, so a rebound page
            // gets its own list rather than the previous page's.
            RankLevelRankingDetailAdapter rankingDetailAdapter = new RankLevelRankingDetailAdapter(context, transparentBackground);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvRankContent.setLayoutManager(layoutManager);
            rankingDetailAdapter.setData(rankCourseLevelDetails);
            holder.rvRankContent.setAdapter(rankingDetailAdapter);

            //当前用户排名置后显示 ----begin----
            int index = 0;
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            if (null != profile) {
                long userId = profile.getId();
                // For example, a list of 9 rows is never searched, while a list of 15 is.
                if (rankCourseLevelDetails.size() > 9) {//当数据超过9个时才排名置后,开始进行条件判断
                    for (int i = 0; i < rankCourseLevelDetails.size(); i++) {
                        if (userId == rankCourseLevelDetails.get(i).getUserId()) {
                            index = i;
                            // The first matching row wins if the same user id appears more than
                            // once.
                            break;
                        }
                    }
                }
            }
            if (index != 0) {//存在且不在首位
                // For a match at index 12, the manager is asked to position row 12 with zero
                // offset and to stack items from the end; both take effect at the next layout.
                layoutManager.scrollToPositionWithOffset(index, 0);
                layoutManager.setStackFromEnd(true);
            }
            //当前用户排名置后显示 ----end----
        }
    }

}
