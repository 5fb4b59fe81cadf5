/*
 * Shows a list of strings in a list view, one text row each, and reuses row views through a holder
 * kept in each view's tag.
 */
package com.alvodex.stu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;

import java.util.List;

public class IndexHistoryAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given, not copied; it must be non-null, since getCount reads
     * its size.
     */
    public List<String> items;
    public LayoutInflater inflater;

    public IndexHistoryAdapter(List<String> items) {
        this.items = items;
        // Rows are inflated with the application context instead of an activity.
        inflater = LayoutInflater.from(CommApplication.getAppContext());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the row root's layout params are not resolved against
            // the list view.
            view = inflater.inflate(R.layout.item_index_history, null);
            viewHolder = new ViewHolder(view);
            viewHolder.tvHistoryDetailName = (TextView) view.findViewById(R.id.tv_history_detail_name);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag set when it was first inflated.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvHistoryDetailName.setText(getItem(i));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_history_detail_name)
        public TextView tvHistoryDetailName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
