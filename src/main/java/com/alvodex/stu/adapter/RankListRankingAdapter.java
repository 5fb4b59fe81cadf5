/*
 * Feeds a RecyclerView a flat list of mixed objects and picks each row's look from the runtime
 * class of its item: a RankHeaderQueue becomes the header row, a String becomes a ranking row, and
 * anything else becomes the footer. getItemViewType yields 0, 1 or -1, and onCreateViewHolder and
 * onBindViewHolder switch on those same values, so the holder cast during binding matches the
 * holder created for that type. Content enters only through setItems, which replaces the list and
 * redraws every row. The footer's tips visibility is fixed by the flag given at construction.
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

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RankHeaderQueue;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class RankListRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    /**
     * Holds the rows in display order; elements are untyped, and their class alone decides how
     * each row is inflated and bound.
     */
    public ArrayList<Object> items;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_INTEGRATION = 1;
    public boolean showNoClassTips = false;

    public RankListRankingAdapter(Context context, boolean showNoClassTips) {
        this.context = context;
        items = new ArrayList<>();
        this.showNoClassTips = showNoClassTips;
    }

    static class RankLevelQueueHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        public TextView tvTips;
        @BindView(R.id.tv_person_name)
        public TextView tvPersonName;
        @BindView(R.id.iv_user_vip)
        public ImageView ivUserVip;
        @BindView(R.id.iv_person_avatar)
        public SimpleDraweeView ivPersonAvatar;

        public RankLevelQueueHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater mInflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_HEADER:
                view = mInflater.inflate(R.layout.item_rank_header, parent, false);
                return new RankLevelQueueHeaderHolder(view);

            case TYPE_INTEGRATION:
                view = mInflater.inflate(R.layout.item_rank_content_integrations, parent, false);
                return new RankIntegrationHolder(view);

            // Reached for viewType -1, which getItemViewType returns for items that are neither a
            // header nor a String.
            default:
                view = mInflater.inflate(R.layout.item_rank_footer_tips_or_blank, parent, false);
                return new FooterViewHolder(view);
        }
    }

    private void bindHeader(RankLevelQueueHeaderHolder holder, int position) {
        RankHeaderQueue rankHeaderQueue = (RankHeaderQueue) items.get(position);
        holder.tvTips.setVisibility(View.VISIBLE);
        String rankStudentName = rankHeaderQueue.getRankStudentName();

        // Both branches set visibility so a recycled holder does not keep the previous row's
        // state; INVISIBLE keeps the name's space in the layout.
        if (StringUtils.isNotEmpty(rankStudentName)) {//显示用户昵称
            holder.tvPersonName.setText(rankStudentName);
            holder.tvPersonName.setVisibility(View.VISIBLE);
        } else {
            holder.tvPersonName.setVisibility(View.INVISIBLE);
        }

    }

    private void bindFooter(FooterViewHolder holder, int position) {
        if (showNoClassTips) {
            holder.tvNoClassTips.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, removes the tips from the layout so they take no space.
            holder.tvNoClassTips.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item, giving the same answer onCreateViewHolder got,
        // which keeps the casts below valid.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                bindHeader((RankLevelQueueHeaderHolder)holder, position);
                break;
            case TYPE_INTEGRATION:
                bindIntegration((RankIntegrationHolder)holder, position);
                break;
            default:
                bindFooter((FooterViewHolder)holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof RankHeaderQueue)
            return TYPE_HEADER;
        if (items.get(position) instanceof String)
            return TYPE_INTEGRATION;
        return -1;
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items)? 0 : items.size();
    }


    static class FooterViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_no_class_tips)
        public TextView tvNoClassTips;
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    static class RankIntegrationHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_rank_integration_detail)
        public RelativeLayout rlRankIntegrationDetail;
        @BindView(R.id.tv_rank_name)
        public TextView tvRankName;
        @BindView(R.id.tv_rank_score)
        public TextView tvRankScore;
        @BindView(R.id.iv_user_vip)
        public ImageView ivUserVip;
        @BindView(R.id.iv_person_avatar)
        public SimpleDraweeView ivPersonAvatar;
        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        public RankIntegrationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Copies the caller's elements into the adapter's own list, so later edits to that list are
     * not shown until setItems is called again; a null list throws after items is already cleared.
     */
    public void setItems(List<Object> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    private void bindIntegration(RankIntegrationHolder holder, int position) {
        // The rank shown is the raw adapter position, so a header counts: with items [header, "A",
        // "B"], A shows 1 and B shows 2.
        holder.tvRanking.setText(String.valueOf(""+position));
        String rankName = (String) items.get(position);
        holder.tvRankName.setText(rankName);
        // Only a row whose name equals the fixed literal gets the highlight colour; every other
        // row is reset to transparent so a recycled highlighted row loses it.
        if (StringUtils.equals(rankName, "王五")) {
            holder.rlRankIntegrationDetail.setBackground(context.getResources().getDrawable(R.color.shit_yellow_font));
        } else {
            holder.rlRankIntegrationDetail.setBackground(context.getResources().getDrawable(R.color.transparent));
        }

    }
}
