/*
 * Adapts a list of Combo objects for a list view, drawing each as a row with the combo's category
 * name and a checkbox that mirrors its checked state. It inflates the same row layout as
 * MemberBuyOnlineCourseAdapter and follows the same pattern. Rows are recycled through a tagged
 * ViewHolder, and each bind attaches new listeners that hold this adapter and the row's Combo.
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
import com.alvodex.stu.model.Combo;

import app.adapter.ComboClickListener;
import app.adapter.ComboClickListenerAlt;

import java.util.List;

public class MemberBuyOnlineCourseAwardAdapter extends BaseAdapter {

    public List<Combo> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Set through setListener; nothing in this class invokes it.
     */
    public ItemCheckListener listener;

    public MemberBuyOnlineCourseAwardAdapter(Context context, List<Combo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<Combo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows when ListU.isEmpty says the list is empty; otherwise one row per Combo.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Combo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared field that each getView call reassigns, so it refers to the row bound most recently.
     */
    public ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Combo combo;
        if (convertView == null) {
            // Inflating with a null parent leaves the row unattached. The holder goes into the
            // tag, so recycled rows skip the lookups.
            convertView = inflater.inflate(R.layout.item_member_buy_online_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        combo = items.get(position);
        // The row is labelled with the category name, not a per-combo name.
        holder.tvChannelName.setText(combo.getComboCategoryName());
        holder.checkBox.setChecked(combo.isChecked());
        holder.itemView.setOnClickListener(new ComboClickListener(this, combo));
        holder.checkBox.setOnClickListener(new ComboClickListenerAlt(this, combo));
        return convertView;
    }


    public void setListener(ItemCheckListener listener) {
        this.listener = listener;
    }

    public interface ItemCheckListener {
        void onItemChecked(Combo t);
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
