/*
 * Plain list adapter that shows one phrase string per row in the item_term_phrase layout, with no
 * styling or click handling. The adapter owns its list: setItems clears it, copies in the given
 * strings and redraws all rows, and getItemCount reports its size.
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

public class TermCombosGridAdapter extends RecyclerView.Adapter<TermCombosGridAdapter.PhraseContentViewHolder> {
    public List<String> phrases;
    public Context context;

    public TermCombosGridAdapter(Context context) {
        this.context = context;
        phrases = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(PhraseContentViewHolder holder, int position) {
        // Each bind sets only the text, so nothing else on a recycled row needs resetting.
        holder.tvPhrase.setText(phrases.get(position));
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(phrases) ? 0 : phrases.size();
    }


    /**
     * Only element references are copied; later adds or removes on the caller's list change
     * nothing shown until setItems is called again.
     */
    public void setItems(List<String> phrases) {
        this.phrases.clear();
        this.phrases.addAll(phrases);
        notifyDataSetChanged();
    }

    @Override
    public PhraseContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_term_phrase, parent, false);
        return new PhraseContentViewHolder(view);
    }

    static class PhraseContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phrase)
        public TextView tvPhrase;

        public PhraseContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
