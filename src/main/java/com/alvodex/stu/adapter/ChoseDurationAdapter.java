/*
 * Lists membership durations, each with a checkbox, in a plain BaseAdapter. getView binds each
 * MemberComboDuration's description and checked flag. It also attaches click handlers for the row
 * and for the checkbox, and each handler is handed this adapter and that duration.
 * hasCheckedDuration reads the same flags to tell whether any duration is chosen, and setDurations
 * swaps the list and redraws.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberComboDuration;

import app.adapter.ChoseDurationClickListener;
import app.adapter.ChoseDurationTapListener;

import java.util.List;

public class ChoseDurationAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Holds the holder of the row that getView bound most recently, not one holder per row; each
     * row's own holder lives in its view tag.
     */
    public ViewHolder holder;

    //tip 数据
    public List<MemberComboDuration> durations;

    public ChoseDurationAdapter(Context context, List<MemberComboDuration> durations) {
        this.context = context;
        this.durations = durations;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference itself, so the adapter reads that list directly from then
     * on.
     */
    public void setDurations(List<MemberComboDuration> durations) {
        this.durations = durations;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever ListU.isEmpty says the list is empty.
        return ListU.isEmpty(durations) ? 0 : durations.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_buy_online_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberComboDuration duration = durations.get(position);
        holder.tvChannelName.setText(duration.getDurationDescription());
        holder.checkBox.setChecked(duration.isChecked());
        // New listeners are attached on every bind because a recycled row now shows a different
        // duration, and its old listeners would still point at the previous one.
        holder.itemView.setOnClickListener(new ChoseDurationClickListener(this, duration));
        holder.checkBox.setOnClickListener(new ChoseDurationTapListener(this, duration));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_item_view)
        public LinearLayout itemView;
        @BindView(R.id.cb)
        public CheckBox checkBox;
        @BindView(R.id.tv_learn_course_channel_name)
        public TextView tvChannelName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDurationCheckedListener {
        void onDurationChecked(MemberComboDuration duration);
    }

    public OnDurationCheckedListener listener;

    public void setListener(OnDurationCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public MemberComboDuration getItem(int position) {
        return durations.get(position);
    }

    public boolean hasCheckedDuration() {
        boolean has = false;
        if (this.durations != null) {
            // Scans the whole list without stopping early. The result is true if at least one
            // duration is checked, and false for a null or empty list.
            for (MemberComboDuration duration : this.durations) {
                if (duration.isChecked())
                    has = true;
            }
        }
        return has;
    }
}
