/*
 * Lists course history dates in a ListView, one row per date with its count, and draws the row at
 * the selected position in a highlight color. Rows are reused through a holder kept in each view's
 * tag, so each bind sets every color again.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseHistoryDate;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView Adapter for Course History List
 */
public class CourseHistoryDateListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, which the adapter keeps by
     * reference.
     */
    public List<CourseHistoryDate> dates = new ArrayList<>();
    public Context context;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    /**
     * Both colors are read from resources once, in the constructor.
     */
    public int currentColor;
    public int greyColor;

    public CourseHistoryDateListAdapter(Context context, List<CourseHistoryDate> dateList) {
        this.context = context;
        this.dates = dateList;
        currentColor = context.getResources().getColor(R.color.current_yellow);
        greyColor = context.getResources().getColor(R.color.grey);
    }

    /**
     * Does not redraw; the new highlight shows only after the adapter is notified or the rows are
     * bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row already carries its holder in the tag, so no view lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemHistoryDate.setText(dates.get(position).getDate());
        holder.tvItemHistoryCount.setText(dates.get(position).getCount());
        // The selected row gets the highlight on both texts; other rows get a black date and a
        // grey count, which also resets reused rows.
        if (position == selectedPosition) {
            holder.tvItemHistoryDate.setTextColor(currentColor);
            holder.tvItemHistoryCount.setTextColor(currentColor);
        } else {
            holder.tvItemHistoryDate.setTextColor(Color.BLACK);
            holder.tvItemHistoryCount.setTextColor(greyColor);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_history_date)
        public TextView tvItemHistoryDate;
        @BindView(R.id.tv_item_history_count)
        public TextView tvItemHistoryCount;
        @BindView(R.id.iv_item_history_detail)
        public ImageView ivItemHistoryDetail;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
