/*
 * Lists channels with one checkbox each, checked from each item's select flag. With mode 1 every
 * row is disabled and read-only. Any other mode attaches separate click listeners to the row and
 * the checkbox, each built from this adapter and the item. Row holders are kept in the view tag
 * for recycling. OnCourseChannelListener is the callback type stored in the public listener field.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PreferenceData;

import app.adapter.SettingCourseClickListener;
import app.adapter.SettingCourseClickListenerAlt;

import java.util.List;

/**
 * 显示课程对应的频道
 */

public class SettingOnlineCourseAdapter extends BaseAdapter {
    public Context context;
    public List<PreferenceData> items;
    /**
     * A value of 1 makes the list read-only; any other value allows selection.
     */
    public int mode;
    public LayoutInflater inflater;
    public OnCourseChannelListener listener;
    /**
     * Holds only the holder of the row bound last, since getView replaces it on every call.
     */
    public ViewHolder viewHolder;

    public void setListener(OnCourseChannelListener listener) {
        this.listener = listener;
    }

    public SettingOnlineCourseAdapter(Context context, List<PreferenceData> channels, int type) {
        this.context = context;
        items = channels;
        mode = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public PreferenceData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_online_course_channel, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PreferenceData item = items.get(position);

        viewHolder.tvChannelName.setText(item.getText());
        // The check state is set from the item on every bind, so a recycled row does not keep the
        // previous item's state.
        viewHolder.checkBox.setChecked(item.isSelect());
        if (mode == 1) {
            // Both the row and the checkbox are disabled, and no click listeners are attached in
            // this mode.
            viewHolder.itemView.setEnabled(false);
            viewHolder.checkBox.setEnabled(false);
        } else {
            // Each bind replaces the listeners left from the row's previous item, so clicks act on
            // the item now shown.
            viewHolder.itemView.setOnClickListener(new SettingCourseClickListener(this, item));
            viewHolder.checkBox.setOnClickListener(new SettingCourseClickListenerAlt(this, item));
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.cb)
        public CheckBox checkBox;
        @BindView(R.id.rl_item_view)
        public RelativeLayout itemView;

        @BindView(R.id.tv_learn_course_channel_name)
        public TextView tvChannelName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCourseChannelListener {
        void onCourseSelected(PreferenceData course);
    }
}
