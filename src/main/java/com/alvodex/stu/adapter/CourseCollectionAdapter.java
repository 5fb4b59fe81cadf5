/*
 * Fills list rows from a list of Collection items, showing each item's name, a difficulty rating
 * and its type. Each row view is inflated once and its ViewHolder is stored in the view's tag, so
 * recycled rows skip the view lookups.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Collection;
import com.alvodex.stu.utils.tools.DifficultyParser;

import java.util.List;

public class CourseCollectionAdapter extends BaseAdapter {

    private Context context;
    private List<Collection> collections;

    public CourseCollectionAdapter() {
    }

    public CourseCollectionAdapter(Context context, List<Collection> collections) {
        this.context = context;
        this.collections = collections;
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids only stay stable while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a fresh row: it is inflated and bound once. A recycled row gets
        // its cached holder back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItemHistoryInfoTitle.setText(collections.get(position).getName());

        String difficultyString = collections.get(position).getDiff();
        // A null difficulty string sets the rating to 0 explicitly, which also clears a rating
        // left over from a recycled row. Non-null strings go through DifficultyParser.
        if (difficultyString == null) {
            holder.rbItemHistoryInfoDifficulty.setRating(0);
        } else {
            holder.rbItemHistoryInfoDifficulty.setRating(DifficultyParser.parse(difficultyString));
        }

        holder.tvItemHistoryInfoType.setText(collections.get(position).getType());

        return convertView;
    }

    /**
     * Caches the three row views, bound by ButterKnife from the item layout's ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_history_info_title)
        TextView tvItemHistoryInfoTitle;
        @BindView(R.id.rb_item_history_info_difficulty)
        RatingBar rbItemHistoryInfoDifficulty;
        @BindView(R.id.tv_item_history_info_type)
        TextView tvItemHistoryInfoType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
