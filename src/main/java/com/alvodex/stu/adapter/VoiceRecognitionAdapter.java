/*
 * Shows a list of strings in a RecyclerView, one plain text row per string, built from the
 * item_voice_draw layout. The adapter owns its list: setItems copies the caller's strings into it
 * and clearItems empties it, and each then calls a full notifyDataSetChanged.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

/**
 * 语音识别的适配器
 */
public class VoiceRecognitionAdapter extends RecyclerView.Adapter<VoiceRecognitionAdapter.ItemViewHolder> {

    public Context      context;
    public List<String> items;

    public VoiceRecognitionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached to it, so the XML layout parameters apply
        // while the RecyclerView adds the row itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_voice_draw, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tvItemDraw.setText(items.get(position));
    }

    public void setItems(List<String> items) {
        this.items.clear();
        // The caller's list is copied rather than kept, so later changes to it do not reach the
        // adapter until setItems runs again.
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
