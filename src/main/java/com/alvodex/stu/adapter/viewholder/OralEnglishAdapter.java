package com.alvodex.stu.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralTestEnglish;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 口语考试列表: one row per test with its cover, name, a done mark and a lock for locked tests.
 */
public class OralEnglishAdapter extends RecyclerView.Adapter<OralEnglishAdapter.OralEnglishHolder> {

    public interface OnOralItemClickListener {
        void onItemClick(OralTestEnglish english, boolean unlocked);
    }

    public Context context;
    public List<OralTestEnglish> items = new ArrayList<>();
    public OnOralItemClickListener listener;

    public OralEnglishAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnOralItemClickListener listener) {
        this.listener = listener;
    }

    public void replaceData(List<OralTestEnglish> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public OralEnglishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_oral_english, parent, false);
        return new OralEnglishHolder(view);
    }

    @Override
    public void onBindViewHolder(OralEnglishHolder holder, int position) {
        OralTestEnglish english = items.get(position);
        holder.sdvCover.setImageURI(english.getCover());
        holder.tvName.setText(english.getName());
        holder.tvLearned.setVisibility(english.isLearned() ? View.VISIBLE : View.GONE);
        holder.ivLock.setVisibility(english.isLock() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(english, !english.isLock());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OralEnglishHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvCover;
        TextView tvName;
        TextView tvLearned;
        ImageView ivLock;

        OralEnglishHolder(View itemView) {
            super(itemView);
            sdvCover = itemView.findViewById(R.id.sdv_oral_english_cover);
            tvName = itemView.findViewById(R.id.tv_oral_english_name);
            tvLearned = itemView.findViewById(R.id.tv_oral_english_learned);
            ivLock = itemView.findViewById(R.id.iv_oral_english_lock);
        }
    }
}
