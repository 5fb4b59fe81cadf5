/*
 * Feeds a list of MemberComboDetail into a list view, one checkbox row per item showing its name
 * and checked flag. getView recycles rows through a ViewHolder kept in the row's tag and attaches
 * new click listeners that receive this adapter and the row's item. setItems swaps the list and
 * triggers a redraw, and hasChecked reports whether any item is checked.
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
import com.alvodex.stu.model.MemberComboDetail;

import app.adapter.MemberComboClickListener;
import app.adapter.MemberComboClickListenerAlt;

import java.util.List;

public class MemberBuyOnlineCourseAdapter extends BaseAdapter {

    public List<MemberComboDetail> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Stored only; no method in this class calls it, so whatever reads this public field decides
     * when it fires.
     */
    public ItemCheckListener listener;

    public MemberBuyOnlineCourseAdapter(Context context, List<MemberComboDetail> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<MemberComboDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list, as ListU.isEmpty judges it, yields zero rows.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public MemberComboDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Points at the holder of the row bound most recently; every getView call overwrites it.
     */
    public ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no row to recycle. A new row is inflated and its
        // holder stored in the tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_buy_online_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberComboDetail detail = items.get(position);
        holder.tvChannelName.setText(detail.getName());
        holder.checkBox.setChecked(detail.isChecked());
        // New listeners are made on every bind, so a recycled row acts on the item it now shows,
        // not the one it first held.
        holder.itemView.setOnClickListener(new MemberComboClickListener(this,detail));
        holder.checkBox.setOnClickListener(new MemberComboClickListenerAlt(this,detail));
        return convertView;
    }

    public void setListener(ItemCheckListener listener) {
        this.listener = listener;
    }

    public interface ItemCheckListener {
        void onItemChecked(MemberComboDetail t);
    }


    /**
     * Scans every item without stopping early; a null list, or one with nothing checked, gives
     * false.
     */
    public boolean hasChecked() {
        boolean checked = false;
        if (items != null) {
            for (MemberComboDetail detail : items) {
                if (detail.isChecked()) {
                    checked = true;
                }
            }
        }
        return checked;
    }


    static class ViewHolder {
        @BindView(R.id.tv_learn_course_channel_name)
        public TextView tvChannelName;
        @BindView(R.id.cb)
        public CheckBox checkBox;
        @BindView(R.id.rl_item_view)
        public LinearLayout itemView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


}
