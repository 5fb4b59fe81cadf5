/*
 * Supplies rows to a list view for a score ranking, each showing a count, avatar, member star,
 * nickname and score. getView reuses convertView with its tagged ViewHolder, then sets every
 * styled property in both branches so that a reused row does not keep another user's look. The
 * caller's list is kept as given, not copied.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ScoreListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FeatureGate;
import app.util.KindergartenMemberHelper;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

import java.util.List;

public class RankListAdapter extends BaseAdapter {
    public Context context;
    public List<ScoreListBean> items;

    public RankListAdapter(Context context, List<ScoreListBean> items) {
        this.context = context;
        // A null list makes getCount throw on its first call.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScoreListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids shift whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ScoreListBean scoreListBean = getItem(position);

        // Inflates and binds only when no reused row is given. The holder is stored as the tag so
        // that later calls skip the view lookups.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_rank_list,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvScore.setText(String.valueOf(""+scoreListBean.getScore()));
        viewHolder.scoreCount.setText(String.valueOf(""+scoreListBean.getNumber()));

        // The current student's row shows 我 in white on orange instead of the nickname. Other rows
        // reset to black on transparent, which is needed because rows are reused.
        if(scoreListBean.getUserId() == StudentApplication.getStudentId()){
            viewHolder.tvNickname.setText("我");
            viewHolder.rayScore.setBackgroundColor(context.getResources().getColor(R.color.scoreOrange));
            viewHolder.tvNickname.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.white));

        }else{
            viewHolder.tvNickname.setText(scoreListBean.getNickname());
            viewHolder.rayScore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            viewHolder.tvNickname.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.black));

        }

        String avatarUrl = scoreListBean.getFigureUrl();
        // Both sides are requested at a fixed 50, and an empty url falls back to the default
        // figure so that a reused row drops its old avatar.
        int pixeloffset = 50;
        if (StringUtils.isNotEmpty(avatarUrl)) {
            viewHolder.ivScorelistAvatarDefault.setController(FrescoImageLoader.buildSizedController(avatarUrl, pixeloffset, pixeloffset));
        } else {
            viewHolder.ivScorelistAvatarDefault.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), pixeloffset, pixeloffset));
        }

        String showType = scoreListBean.getShowType();
        // The member star is drawn by KindergartenMemberHelper only while FeatureGate.isBlocked()
        // is true. Otherwise the icon turns INVISIBLE and keeps its space.
        if (FeatureGate.isBlocked()) {
            KindergartenMemberHelper.showMemberStar(showType, viewHolder.ivUserVip);
        } else {
            viewHolder.ivUserVip.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.score_count)
        public TextView scoreCount;
        @BindView(R.id.iv_scorelist_avatar_default)
        public SimpleDraweeView ivScorelistAvatarDefault;
        @BindView(R.id.iv_user_vip)
        public ImageView ivUserVip;
        @BindView(R.id.tv_nickname)
        public TextView tvNickname;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.score_line)
        public View scoreLine;
        @BindView(R.id.ray_score)
        public RelativeLayout rayScore;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Returning false for every position makes no row selectable or clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

}
