/*
 * Phrase list adapter that stripes rows in bands rather than one by one, so cells laid out
 * together share a background. The band width depends on the mode string: exactly "TERM_MULIT"
 * gives bands of three positions, and any other value, null included, gives bands of two. Both
 * text and background are set on every bind.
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

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 短语和句子 以采用不同规则来进行着色
 */
public class TermCombosGridContentAdapter extends RecyclerView.Adapter<TermCombosGridContentAdapter.PhraseContentViewHolder> {
    public List<String> phrases;
    public Context context;
    public String mode;

    public TermCombosGridContentAdapter(Context context, String mode) {
        this.context = context;
        phrases = new ArrayList<>();
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(PhraseContentViewHolder holder, int position) {
        // Example, bands of three: positions 0 to 2 are white, 3 to 5 grey, 6 to 8 white. Bands of
        // two: 0 and 1 white, 2 and 3 grey, 4 and 5 white.
        if (StringUtils.equals(mode,"TERM_MULIT")){
            if ((position / 3) % 2 != 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c_f7f7f7));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }else {
            if ((position / 2) % 2 != 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c_f7f7f7));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
        holder.tvPhrase.setText(phrases.get(position));
    }

    @Override
    public PhraseContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_term_phrase_content, parent, false);
        return new PhraseContentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(phrases) ? 0 : phrases.size();
    }


    /**
     * Clears the owned list, copies the given strings in, and redraws every row so all stripes are
     * recomputed.
     */
    public void setItems(List<String> phrases) {
        this.phrases.clear();
        this.phrases.addAll(phrases);
        notifyDataSetChanged();
    }

    static class PhraseContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phrase)
        public TextView tvPhrase;
        /**
         * Hides the base holder's itemView field. The constructor sets it to the same view that
         * super receives.
         */
        public View itemView;

        public PhraseContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
