/*
 * Outer list adapter that shows term statistics as course-data rows and footer rows, all held in
 * one list of plain objects. Each TermCourseData item becomes a data row whose title is always
 * set. Its detail panel (count, nested percentage list drawn by TermCombosDataDetailAdapter,
 * view-all link) shows only with a non-zero count and a non-empty detail list, and under
 * hideEmptyDetail only with at least one non-zero scale. Any other object becomes a footer row
 * whose blank area follows showBlank. The view-all link opens an activity chosen by the item's
 * type, passing the item's content and the showPhoneCall flag.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alvodex.stu.model.TermCourseData;
import com.alvodex.stu.model.TermCourseDataDetail;
import com.alvodex.stu.model.TermCoursePhrase;
import com.alvodex.stu.model.TermCourseSentence;
import com.alvodex.stu.ui.activity.ShowTermContentActivity;
import com.alvodex.stu.ui.activity.ShowTermContentWordActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 术语样式
 */
public class TermCombosDataComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed list. getItemViewType picks each row's layout by runtime class alone, so any entry
     * that is not a TermCourseData renders as a footer.
     */
    public List<Object> items;
    public Context context;
    public boolean showBlank;//底部空白
    public boolean hideEmptyDetail;//隐藏度为0的术语
    public boolean showPhoneCall;

    public TermCombosDataComplexAdapter(Context context, boolean showBlank, boolean hideEmptyDetail, boolean showPhoneCall) {
        this.context = context;
        items = new ArrayList<>();
        this.showBlank = showBlank;
        this.hideEmptyDetail = hideEmptyDetail;
        this.showPhoneCall = showPhoneCall;

    }

    /**
     * The only named view type. onCreateViewHolder and onBindViewHolder treat every other value,
     * in practice the -1 from getItemViewType, as a footer.
     */
    public static final int TYPE_DATA = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType != TYPE_DATA) {
            View view = inflater.inflate(R.layout.item_term_footer, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_term_type_course_data, parent, false);
            viewHolder = new DataDetailViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast matches the holder built in onCreateViewHolder, because both branch on the
        // same view type for the position.
        if (getItemViewType(position) != TYPE_DATA) {
            bindFooter((FooterViewHolder) holder, position);
        } else {
            bindDataItem((DataDetailViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof TermCourseData) {
            return TYPE_DATA;
        }
        return -1;
    }

    private void bindDataItem(final DataDetailViewHolder holder, final int position) {
        TermCourseData courseData = (TermCourseData) items.get(position);
        final String type = courseData.getType();
        String typeTitle = courseData.getText();
        holder.tvTermTitle.setText(typeTitle);
        final int count = courseData.getCount();
        // A zero count hides the whole panel and skips the count text, nested list and click
        // wiring. The title set above still shows.
        if (count == 0) {
            holder.rlShowdetail.setVisibility(View.GONE);
            return;
        }
        // Example: details with scales 0, 0 and 40 stop the loop at 40 and bind the panel. Scales
        // 0 and 0 leave flag true and hide it.
        if (hideEmptyDetail) {//总数不为零，但是术语度有可能为0
            List<TermCourseDataDetail> details = courseData.getList();
            if (ListU.notEmpty(details)) {//术语列表不空
                boolean flag = true;//全为0
                for (TermCourseDataDetail detail : details) {
                    if (detail.getScale() != 0) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {//全为0
                    holder.rlShowdetail.setVisibility(View.GONE);
                } else {
                    bindDetailList(holder, courseData, type, count, details);
                }
            } else {//术语列表为空
                holder.rlShowdetail.setVisibility(View.GONE);
            }
        } else {//显示度为0的术语
            // Here zero-scale entries still reach the nested adapter, which hides those rows
            // itself. So the panel can show with fewer visible rows than details.
            List<TermCourseDataDetail> details = courseData.getList();
            if (ListU.notEmpty(details)) {
                bindDetailList(holder, courseData, type, count, details);
            } else {  //列表为空
                holder.rlShowdetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on every bind of a recycled holder. Each call shows the panel, builds a fresh layout
     * manager and TermCombosDataDetailAdapter, and wires the view-all click.
     */
    private void bindDetailList(DataDetailViewHolder holder, TermCourseData courseData,
                                final String type, final int count, List<TermCourseDataDetail> details) {
        holder.rlShowdetail.setVisibility(View.VISIBLE);
        // Count text is the number followed by the unit character, e.g. a count of 12 shows "12个".
        String termCount = String.valueOf(count + "个");
        holder.tvTermCount.setText(termCount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvShowData.setLayoutManager(layoutManager);
        // Nested rows are tinted with the item's color string. The nested adapter falls back to a
        // color resource when that string is empty.
        TermCombosDataDetailAdapter detailAdapter = new TermCombosDataDetailAdapter(context, courseData.getColor());
        detailAdapter.setItems(details);
        holder.rvShowData.setAdapter(detailAdapter);
        Bundle bundle = new Bundle();
        final Intent intent;
        // Type is upper-cased before comparing, so "phrase" and "Phrase" both match. The multiword
        // branch opens ShowTermContentWordActivity without a TERM_TYPE entry, while the other two
        // branches share ShowTermContentActivity and tell each other apart by TERM_TYPE.
        if (StringUtils.equals(type.toUpperCase(), "MULTIWORD")) {
            bundle.putSerializable("TERM_DATA_WORD_CONTENT", courseData.getMultiword());
            bundle.putBoolean("TERM_DATA_SHOW_PHONE_CALL", showPhoneCall);
            intent = new Intent(context, ShowTermContentWordActivity.class);
            intent.putExtras(bundle);
        } else if (StringUtils.equals(type.toUpperCase(), "PHRASE")) {
            TermCoursePhrase coursePhrase = courseData.getCoursePhrase();
            bundle.putString("TERM_TYPE", "TERM_PHRASE");
            bundle.putSerializable("TERM_DATA_PHASE_CONTENT", coursePhrase);
            bundle.putBoolean("TERM_DATA_SHOW_PHONE_CALL", showPhoneCall);
            intent = new Intent(context, ShowTermContentActivity.class);
            intent.putExtras(bundle);
        } else {
            // Any type other than MULTIWORD or PHRASE, including an unrecognised one, is treated
            // as a sentence.
            TermCourseSentence sentence = courseData.getSentence();
            bundle.putString("TERM_TYPE", "TERM_SENTENCE_TYPE");
            bundle.putSerializable("TERM_DATA_SENTENCE_CONTENT", sentence);
            bundle.putBoolean("TERM_DATA_SHOW_PHONE_CALL", showPhoneCall);
            intent = new Intent(context, ShowTermContentActivity.class);
            intent.putExtras(bundle);
        }
        // Only the first click in each one-second window passes, so a quick double tap starts the
        // activity once. The intent is built beforehand, and every passing click reuses it.
        RxView.clicks(holder.tvScanAll)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    context.startActivity(intent);
                });
    }

    /**
     * position is unused. Every footer row shows or hides its blank area by the adapter-wide
     * showBlank flag.
     */
    private void bindFooter(FooterViewHolder holder, int position) {
        if (showBlank) {
            holder.rlBlank.setVisibility(View.VISIBLE);
        } else {
            holder.rlBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Clears the adapter's own list and copies the entries in, so later adds or removes on the
     * caller's list do not reach the adapter. Then redraws every row.
     */
    public void setItems(List<Object> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView, so they are set by the time the
     * constructor returns.
     */
    static class DataDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_term_data_title)
        public TextView tvTermTitle;//术语标题
        @BindView(R.id.tv_term_data_count)
        public TextView tvTermCount;//术语总数
        @BindView(R.id.rv_show_data)
        public RecyclerView rvShowData;//术语度
        @BindView(R.id.tv_scan_all)
        public TextView tvScanAll;//查看所有
        @BindView(R.id.rl_show_detail)
        public RelativeLayout rlShowdetail;//显示术语度界面

        public DataDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_blank)
        public RelativeLayout rlBlank;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
