/*
 * Lists course history entries in a ListView, showing each course name and, when CourseHelper
 * gives one, a type label; the row at the selected position gets a highlighted title. Rows are
 * reused through a holder kept in the view tag, so each bind resets every view it may change.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseHistoryInfo;

import app.util.CourseHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseHistoryInfoAdapter extends BaseAdapter {
    public List<CourseHistoryInfo> infos = new ArrayList<>();
    public Context context;
    /**
     * -1 leaves every title in the default color.
     */
    public int selectedPosition = -1;
    public int currentColor;
    public int defaultColor;

    public CourseHistoryInfoAdapter(Context context, List<CourseHistoryInfo> infos) {
        this.context = context;
        this.infos = infos;
        currentColor = context.getResources().getColor(R.color.current_yellow);
        defaultColor = context.getResources().getColor(R.color.primary_text_black);
    }

    /**
     * Only stores the position; titles change color the next time the list redraws.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseHistoryInfo courseHistoryInfo = infos.get(position);
        holder.tvItemHistoryInfoTitle.setText(courseHistoryInfo.getCourseName());
        courseHistoryInfo.getLevel();
        String value = CourseHelper.getCourseTypeDisplay(courseHistoryInfo);
        // Set to visible first, because a reused row may have been hidden by an earlier entry that
        // had no type.
        holder.llType.setVisibility(View.VISIBLE);
        if(StringUtils.isEmpty(value)) {
            // INVISIBLE rather than GONE keeps the label's space, so rows keep the same layout;
            // the old type text is left in place but not shown.
            holder.llType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvItemHistoryInfoType.setText(value);
        }

        // Only the title is recolored; the type label's color is not set here.
        if (position == selectedPosition) {
            holder.tvItemHistoryInfoTitle.setTextColor(currentColor);
        } else {
            holder.tvItemHistoryInfoTitle.setTextColor(defaultColor);
        }

        return convertView;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.tv_item_history_info_title)
        public TextView tvItemHistoryInfoTitle;
        @BindView(R.id.tv_item_history_info_type)
        public TextView tvItemHistoryInfoType;
        @BindView(R.id.ll_item_learn_history_info_type)
        public LinearLayout llType;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
