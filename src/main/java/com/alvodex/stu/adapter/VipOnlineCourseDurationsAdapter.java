/*
 * Lists course periods from a VipCourseFrequencyBean list, one row per period showing
 * getCourseFrequencyDesc, with a divider under every row except the last. setDurations swaps the
 * list and redraws it. The LayoutInflater is created once in the constructor and reused for every
 * new row.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipCourseFrequencyBean;

import java.util.List;

/**
 * 在线精品课期数列表的适配器
 */
public class VipOnlineCourseDurationsAdapter extends BaseAdapter {
    public Context                    context;
    public List<VipCourseFrequencyBean> durations;
    public LayoutInflater             inflater;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it only reflects
     * the last row drawn.
     */
    public ViewHolder                 holder;


    public void setDurations(List<VipCourseFrequencyBean> durations) {
        this.durations = durations;
        notifyDataSetChanged();
    }


    public VipOnlineCourseDurationsAdapter(Context context, List<VipCourseFrequencyBean> durations) {
        this.context = context;
        this.durations = durations;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // Reports 0 when ListU.isEmpty says there are no durations, so the list asks for no rows.
        return ListU.isEmpty(durations) ? 0 : durations.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with no parent, so layout parameters from the row's XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_online_course_duration, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VipCourseFrequencyBean duration = durations.get(position);
        holder.tvItemTitle.setText(duration.getCourseFrequencyDesc());

        // The divider is hidden only at position getCount()-1; with 3 periods, rows 0 and 1 show
        // it and row 2 hides it. Both branches set visibility because recycled rows keep their
        // last state.
        if (position == getCount() - 1)     ///最后一个没有分隔线
            holder.viewLine.setVisibility(View.GONE);
        else
            holder.viewLine.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public VipCourseFrequencyBean getItem(int position) {
        return durations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder {
        @BindView(R.id.tv_item_title)
        public TextView tvItemTitle;
        @BindView(R.id.view_line)
        public View     viewLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
