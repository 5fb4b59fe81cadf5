/*
 * Fills a list widget with one row per keyword string, each showing the keyword's 1-based number
 * and the keyword itself. getView inflates a row only when no recycled view is offered. Otherwise
 * it reuses the ViewHolder stored in the row's tag, so each row's views are looked up only once.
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

import com.alvodex.stu.R;

import java.util.List;

public class KeyWordsAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<String> keywords;
    /**
     * Overwritten on every getView call, so it refers only to the holder of the row bound most
     * recently.
     */
    public ViewHolder currentHolder;
    public Context context;
    public KeyWordsAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflating with a null root means the layout parameters on the row layout's own root
            // are not applied.
            convertView = inflater.inflate(R.layout.item_keywords_cell, null);
            currentHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip inflation and binding on its
            // next use.
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        // Numbers count from 1, so position 0 shows "1." and position 4 shows "5.".
        currentHolder.tvKeywordsNum.setText((position + 1) + ".");
        currentHolder.tvKeywords.setText(keywords.get(position));
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_keywords_num)
        public TextView tvKeywordsNum;

        @BindView(R.id.tv_keywords)
        public TextView tvKeywords;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
