/*
 * Simple list adapter that shows one sentence string per row and stripes rows one by one: odd
 * positions grey, even positions white. setItems replaces the contents and redraws the whole list.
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
 * 句子内容展示
 */
public class TermCombosDataSentenceAdapter extends RecyclerView.Adapter<TermCombosDataSentenceAdapter.AbilityCoverCourseViewHolder> {
    public List<String> sentences;
    public Context context;

    public TermCombosDataSentenceAdapter(Context context) {
        this.context = context;
        sentences = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AbilityCoverCourseViewHolder holder, int position) {
        // Example: positions 0 and 2 get white, 1 and 3 get c_f7f7f7. Both branches set a color,
        // so a recycled row never keeps its previous stripe.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c_f7f7f7));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.tvSentence.setText(sentences.get(position));
    }

    @Override
    public AbilityCoverCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_term_type_data_sentence, parent, false);
        return new TermCombosDataSentenceAdapter.AbilityCoverCourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(sentences) ? 0 : sentences.size();
    }


    /**
     * Copies the strings into the adapter's own list before notifying, so the adapter never shares
     * the caller's list.
     */
    public void setItems(List<String> sentences) {
        this.sentences.clear();
        this.sentences.addAll(sentences);
        notifyDataSetChanged();
    }

    static class AbilityCoverCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sentence)
        public TextView tvSentence;
        /**
         * Hides RecyclerView.ViewHolder's own itemView field. The constructor sets it to the same
         * view, so both names refer to one object.
         */
        public View itemView;

        public AbilityCoverCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
