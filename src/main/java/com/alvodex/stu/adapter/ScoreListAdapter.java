/*
 * Supplies the rows of a non-clickable score ranking list. Each row shows a rank taken from its
 * position, a nickname, a score and an avatar loaded with Picasso. Rows are recycled through a
 * ButterKnife-bound ViewHolder kept in the view's tag. Two flags fixed at construction choose
 * black or white text and whether the divider line is switched on. The row whose user id matches
 * the current user gets an orange background and white text, which overrides the highlight colour.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ScoreItem;
import app.util.StaticResources;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 排名列表Adapter
 *
 */
public class ScoreListAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreItem> items;
    /**
     * When true, row text is black; when false, it is white. No setter exists, so the choice holds
     * for the adapter's whole life.
     */
    private boolean highlighted = false;//是否高亮显示
    private boolean showScoreLine = false;//是否显示分界线

    /**
     * Both flags stay false, so text is white and the divider keeps whatever visibility the row
     * layout gives it.
     */
    public ScoreListAdapter(Context context, List<ScoreItem> items) {
        this.context = context;
        this.items = items;
    }

    public ScoreListAdapter(Context context, List<ScoreItem> items, boolean highlighted, boolean showScoreLine) {
        this.context = context;
        this.items = items;
        this.highlighted = highlighted;
        this.showScoreLine = showScoreLine;
    }

    @Override
    public int getCount() {
        // The list is kept as passed in, not copied, so every count and row read reflects its
        // current contents.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    //这里主要是显示页面逻辑
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. The holder goes into the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, 2130968744, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //高亮
        if (highlighted) {
            viewHolder.tvNickname.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            viewHolder.tvNickname.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.white));
        }
        // This only ever turns the divider on; it is never hidden here.
        if (showScoreLine) {
            viewHolder.scoreLine.setVisibility(View.VISIBLE);
        }
        //名字
        viewHolder.tvNickname.setText(items.get(position).getNickname());
        //分数
        viewHolder.tvScore.setText(items.get(position).getScore() + "");
        //位置序号
        viewHolder.scoreCount.setText((position + 1) + "");
        //当前用户
        if (String.valueOf(StudentApplication.getCurrentUserId()).equals(items.get(position).getUserId())) {
            viewHolder.rayScore.setBackgroundColor(context.getResources().getColor(R.color.scoreOrange));
            viewHolder.tvNickname.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Other rows are set back to transparent explicitly, because a recycled view may still
            // carry the orange background.
            viewHolder.rayScore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        //头像
        String figureUrl = items.get(position).getFigureUrl();
        // A null or empty URL falls back to the default figure. Both paths resize to 50x50 and
        // center-crop, giving the circular view a square source.
        if (StringUtils.isNotEmpty(figureUrl)) {
            Picasso.with(context)
                    .load(figureUrl)
                    .resize(50, 50)
                    .centerCrop()
                    .into(viewHolder.ivScorelistAvatarDefault);
        } else {
            Picasso.with(context)
                    .load(StaticResources.getDefaultFigureUrl())
                    .resize(50, 50)
                    .centerCrop()
                    .into(viewHolder.ivScorelistAvatarDefault);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes no row clickable or selectable.
        return false;//列表项不可点击
    }

    /**
     * ButterKnife fills these fields from the given row view's ids when the constructor runs.
     */
    class ViewHolder {
        @BindView(R.id.score_count)
        TextView scoreCount;    // 排名序号
        @BindView(R.id.iv_scorelist_avatar_default)
        CircleImageView ivScorelistAvatarDefault;//头像
        @BindView(R.id.tv_nickname)
        TextView tvNickname;//昵称
        @BindView(R.id.tv_score)
        TextView tvScore;//分数
        @BindView(R.id.score_line)
        View scoreLine;
        @BindView(R.id.ray_score)
        RelativeLayout rayScore;//背景

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
