/*
 * Shows strings in a RecyclerView using the item_voice_draw row, with the whole text of each row
 * colored red through a span. setItems copies the given strings into the adapter's own list and
 * clearItems empties that list; both then refresh every row.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceRecognitionNotAdapter extends RecyclerView.Adapter<VoiceRecognitionNotAdapter.ItemViewHolder> {

    public Context      context;
    public List<String> items;

    public VoiceRecognitionNotAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.item_voice_draw, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String data = items.get(position);

        // 设置颜色为红色
        SpannableString spanString = new SpannableString(data);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The span runs from 0 to data.length(), which covers the whole string; for "abc" it
        // colors characters 0, 1 and 2. A new span is built on every bind, so recycled rows never
        // keep an old one.
        spanString.setSpan(colorSpan, 0, data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvItemDraw.setText(spanString);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        // Copies the strings rather than keeping the passed list, so the adapter's contents change
        // only through setItems and clearItems.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return ListU.notEmpty(items) ? items.size() : 0;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_draw)
        public TextView tvItemDraw;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
