/*
 * Shows a numbered list of writing advice from OCR results, with one row per AdvisesBean. Callers
 * pass a new list to replaceAdvises, which copies it into the adapter's own list and refreshes
 * every row. The RecyclerView then calls getItemCount and onBindViewHolder, which read that same
 * list by position. Each row gets a title built from its 1-based number and error type, plus
 * original and suggested text, each hidden when empty.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AdvisesBean;

import java.util.ArrayList;
import java.util.List;

public class OCRResultWritingAdapter extends RecyclerView.Adapter<OCRResultWritingAdapter.ViewHolder> {
    public List<AdvisesBean> advises;
    public Context context;

    public OCRResultWritingAdapter(Context context){
        this.context = context;
        this.advises = new ArrayList<>();
    }

    @Override
    public OCRResultWritingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(context).inflate(R.layout.item_ocr_result_writing, parent, false);
        return new OCRResultWritingAdapter.ViewHolder(holderView);

    }

    @Override
    public void onBindViewHolder(OCRResultWritingAdapter.ViewHolder holder, int position) {
        AdvisesBean advisesBean = advises.get(position);
        String wrongType = advisesBean.getWrong_type();
        // Numbers start at 1, so position 0 with wrong type "x" gives the title 问题 1 (x).
        String questionNum = (position + 1) + "";
        holder.tvWritingTitle.setText("问题 " + questionNum + " (" + wrongType + ")");
        // With one argument, isNoneEmpty is true only for a non-null, non-empty string. The text
        // is parsed as HTML so its markup is rendered.
        if (StringUtils.isNoneEmpty(advisesBean.getOriginal_text())) {
            holder.tvWritingOriginalText.setText(Html.fromHtml(advisesBean.getOriginal_text()));
            holder.tvWritingOriginal.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the text is cleared and tvWritingOriginal hidden here.
            // Without this, a row with no original text would show the previous row's content.
            holder.tvWritingOriginalText.setText("");
            holder.tvWritingOriginal.setVisibility(View.GONE);
        }
        if (StringUtils.isNoneEmpty(advisesBean.getReplacements())) {
            holder.tvWritingRecommendText.setText(Html.fromHtml(advisesBean.getReplacements()));
            holder.tvWritingRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.tvWritingRecommendText.setText("");
            holder.tvWritingRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(advises) ? 0 : advises.size();
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list. A
     * null argument makes addAll throw.
     */
    public void replaceAdvises(List<AdvisesBean> advisesBeans) {
        advises.clear();
        advises.addAll(advisesBeans);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_writing_title)
        public TextView tvWritingTitle;
        @BindView(R.id.tv_writing_original_text)
        public TextView tvWritingOriginalText;
        @BindView(R.id.tv_writing_recommend_text)
        public TextView tvWritingRecommendText;
        @BindView(R.id.tv_writing_recommend)
        public TextView tvWritingRecommend;
        @BindView(R.id.tv_writing_original)
        public TextView tvWritingOriginal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
