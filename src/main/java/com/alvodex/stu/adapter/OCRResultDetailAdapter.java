/*
 * Lists answered questions one row each, showing the question's number and a success or fail icon
 * depending on whether the answer was correct. The adapter owns its list: setItems copies the
 * given entries into it and refreshes every row, so later changes to the caller's list are not
 * seen.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.QuestionsBean;

import java.util.ArrayList;

public class OCRResultDetailAdapter extends RecyclerView.Adapter<OCRResultDetailAdapter.ViewHolder> {

    public ArrayList<QuestionsBean> items;
    public Context context;

    public void setItems(ArrayList<QuestionsBean> items) {
        // Clearing and then adding keeps the same list object, so the adapter never holds the
        // caller's list.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public OCRResultDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ocr_result_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuestionsBean questionsBean = items.get(position);
        holder.question.setText(questionsBean.getNumber()+"题");
        // A correct answer gets the success icon and any other answer gets the fail icon, set on
        // every bind so recycled rows never keep a stale icon.
        if (questionsBean.isCorrect()) {
            holder.answer.setImageResource(R.drawable.icon_ocr_result_success);
        } else {
            holder.answer.setImageResource(R.drawable.icon_ocr_result_fail);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return ListU.isEmpty(items)?0:items.size();
    }


    /**
     * Row views, bound from the item layout by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_ocr_result_detail_question)
        public TextView question;
        @BindView(R.id.tv_item_ocr_result_detail_answer)
        public ImageView answer;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
