/*
 * Feeds a RecyclerView with rows of plain strings, each shown in one TextView. The type given at
 * construction picks the row layout in onCreateViewHolder and the text size in onBindViewHolder,
 * so one adapter instance keeps a single style. setItems replaces the whole list and redraws.
 * onBindViewHolder turns the marker string INTERNATIONAL_KNOWLEDGE into a heading from string
 * resources with wider margins, and shows any other string as it is.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 外教课  评测详情知识点
 */

public class MainTodayTaskForeignStudyCourseKnowledgeAdapter extends RecyclerView.Adapter<MainTodayTaskForeignStudyCourseKnowledgeAdapter.MainTodayTaskKnowledgeViewHolder> {

    public Context context;
    public List<String> items;
    public int type;
    public static final int TYPE_STUDY = 1;
    public static final int TYPE_WORD = 2;
    public String category;

    public MainTodayTaskForeignStudyCourseKnowledgeAdapter(Context context, int type) {
        this.context = context;
        items = new ArrayList<>();
        this.type = type;
    }

    @Override
    public MainTodayTaskKnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because the layout depends only on type. Any value other than
        // TYPE_STUDY or TYPE_WORD falls back to the today-task detail row.
        View detailView = null;
        if (type == TYPE_STUDY)
            detailView = LayoutInflater.from(context).inflate(R.layout.item_result_study_detail_no_white,parent,false);
        else if (type == TYPE_WORD)
            detailView = LayoutInflater.from(context).inflate(R.layout.item_result_word_detail_no_white,parent,false);
        else
            detailView = LayoutInflater.from(context).inflate(R.layout.item_main_today_task_detail,parent,false);
        return new MainTodayTaskKnowledgeViewHolder(detailView);
    }

    @Override
    public void onBindViewHolder(MainTodayTaskKnowledgeViewHolder holder, int position) {

        String item = items.get(position);
        // A new params object is built on each bind, and both branches set margins, text size and
        // text. A recycled holder therefore never keeps the styling of the row it showed before.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // StringUtils.equals accepts a null item, so a null entry goes to the else branch like any
        // ordinary text.
        if (StringUtils.equals(item, "INTERNATIONAL_KNOWLEDGE")) {
            //添加国际视野标签的样式
            params.setMargins(0,context.getResources().getDimensionPixelOffset(R.dimen.d14),0,context.getResources().getDimensionPixelOffset(R.dimen.d6));
            holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            holder.tvContent.setLayoutParams(params);
            holder.tvContent.setText(context.getString(R.string.result_international_knowledge));
        } else {
            //添加 非国际视野标签的样式
            params.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.d2), 0, context.getResources().getDimensionPixelOffset(R.dimen.d2));
            // TYPE_STUDY gives 13sp, TYPE_WORD gives 12sp and any other type gives 10sp. The
            // heading above always uses 10sp.
            if (type == TYPE_STUDY) holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            else if (type == TYPE_WORD) holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            else holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            holder.tvContent.setLayoutParams(params);
            holder.tvContent.setText(item);
        }
    }

    /**
     * 设置文本加钻石的样式
     */
    private SpannableString withDiamondIcon(String text) {
        SpannableString spannableString = new SpannableString(text + " 钻石");
        Drawable diamond = context.getResources().getDrawable(R.drawable.icon_diaicon);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.d16);
        int height  = context.getResources().getDimensionPixelOffset(R.dimen.d14);
        diamond.setBounds(0, 0, width,height);
        ImageSpan span = new ImageSpan(diamond);
        spannableString.setSpan(span,spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so the RecyclerView requests no rows.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list. Later
     * changes to the argument are not shown until setItems is called again, and the argument must
     * not be null.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Holder for one row. ButterKnife.bind fills its tvContent through the matching view-binding
     * class.
     */
    static class MainTodayTaskKnowledgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        public MainTodayTaskKnowledgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
