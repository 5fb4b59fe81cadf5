/*
 * Lists kindergarten history records in a RecyclerView, with a cover image fetched from the server
 * and the record's name, level and finish date in each row. setHistories copies a new list in and
 * refreshes, and onBindViewHolder fills a row from that copy. A tap on the row reaches the
 * listener through a throttled click stream. The listener field is read when a click arrives, not
 * at bind time, so it may be set or replaced at any point.
 */
package com.alvodex.stu.adapter;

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

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.KindergartenHistory;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.FrescoImageLoader;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class KindergartenHistoryAdapter extends RecyclerView.Adapter<KindergartenHistoryAdapter.ItemViewHolder> {

    /**
     * Cover size in pixels, read once from dimension resources and passed with every cover
     * request.
     */
    public int coverWidth;
    public int coverHeight;
    public List<KindergartenHistory> histories;
    public OnHistoryClickListener listener;

    public KindergartenHistoryAdapter() {
        histories = new ArrayList<>();
        coverWidth = CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d99);
        coverHeight = CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d66);
    }

    /**
     * 初始化数据
     */
    public void setHistories(List<KindergartenHistory> histories) {
        // A null or empty list is ignored, so the rows already shown stay, and this method cannot
        // clear the list.
        if (ListU.isEmpty(histories)) {
            return;
        }

        // The records are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the rows until setHistories is called again.
        this.histories.clear();
        this.histories.addAll(histories);

        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kindergarten_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        final KindergartenHistory history = histories.get(position);

        String cover = history.getCover();

        if (StringUtils.isNotEmpty(cover)) {

            // The cover name is appended to the server host and a fixed path, with the access
            // token as a query parameter. The request is sized by coverWidth and coverHeight.
            String imgPath = StudentApplication.getAppConfig().getServerHost() + "student/publication/data/data/" + cover + "?access=" + StudentApplication.getAccessToken();
            holder.sdvKindergartenHistoryCover.setController(FrescoImageLoader.buildSizedController(imgPath, coverWidth, coverHeight));

        } else {
            // Clearing the controller removes any cover left over from the record this recycled
            // holder showed before.
            holder.sdvKindergartenHistoryCover.setController(null);
        }

        holder.tvKindergartenHistoryTitle.setText(history.getName());

        holder.tvKindergartenHistoryLevel.setText(history.getLevel());

        holder.tvKindergartenHistoryDate.setText(history.getFinished_at());

        // throttleFirst lets only the first tap in any 500 ms window through, so a quick double
        // tap opens the record once.
        RxView.clicks(holder.rlKindergartenHistoryItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (listener != null) {
                        listener.onHistoryClick(history);
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_kindergarten_history_cover)
        public SimpleDraweeView sdvKindergartenHistoryCover;

        @BindView(R.id.tv_kindergarten_history_title)
        public TextView tvKindergartenHistoryTitle;

        @BindView(R.id.tv_kindergarten_history_level)
        public TextView tvKindergartenHistoryLevel;

        @BindView(R.id.tv_kindergarten_history_date)
        public TextView tvKindergartenHistoryDate;

        @BindView(R.id.rl_kindergarten_history_item)
        public RelativeLayout rlKindergartenHistoryItem;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnHistoryClickListener {

        void onHistoryClick(KindergartenHistory history);
    }
}
