/*
 * Shows a list of strings, one per row, each styled in two parts split at its first dot. setWords
 * copies the strings and triggers a rebind, and onBindViewHolder passes the row's string through
 * buildSpannable.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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

public class TranslateWordAdapter extends RecyclerView.Adapter<TranslateWordAdapter.MainTodayTaskKnowledgeViewHolder> {
    public Context context;

    public TranslateWordAdapter(Context context) {
        this.context = context;
        words = new ArrayList<>();
    }

    @Override
    public TranslateWordAdapter.MainTodayTaskKnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_translate_word, parent, false);
        return new MainTodayTaskKnowledgeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(words) ? 0 : words.size();
    }

    /**
     * Adapter-owned list, filled by copying in setWords; a null argument there makes addAll throw.
     */
    public List<String> words;

    public void setWords(List<String> words) {
        this.words.clear();
        this.words.addAll(words);
        notifyDataSetChanged();
    }

    private SpannableString buildSpannable(String content) {
        SpannableString spannable  = new SpannableString(content);
        // The split point is just after the first dot. For "n. apple" the dot is at index 1, so
        // "n." gets 0.83 relative size and the first colour, while " apple" gets full size and the
        // second colour. Without a dot, indexOf gives -1 and the split becomes 0. The first range
        // is then the empty 0..0 and the whole string takes the second style.
        int firstDotIndex = StringUtils.indexOf(content, ".") + 1;
        RelativeSizeSpan sizeSpanSmall = new RelativeSizeSpan(0.83f);
        RelativeSizeSpan sizeSpanBig = new RelativeSizeSpan(1f);


        // SPAN_EXCLUSIVE_EXCLUSIVE keeps these spans from growing over text later inserted at
        // their edges.
        spannable .setSpan(sizeSpanSmall, 0, firstDotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanSmall = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannable .setSpan(colorSpanSmall, 0, firstDotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable .setSpan(sizeSpanBig, firstDotIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanBig = new ForegroundColorSpan(Color.parseColor("#000000"));
        spannable .setSpan(colorSpanBig, firstDotIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable ;
    }

    @Override
    public void onBindViewHolder(MainTodayTaskKnowledgeViewHolder holder, int position) {
        holder.tvContent.setText(buildSpannable(words.get(position)));
    }


    static class MainTodayTaskKnowledgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public MainTodayTaskKnowledgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
