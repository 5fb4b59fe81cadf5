/*
 * Shows a list of writing advice in a RecyclerView, one row per AdvisesBean, with a title numbered
 * from 1 and original and replacement texts rendered from HTML. A row with a voice url also gets a
 * voice bubble, whose width and duration label come from the voice length. A "new" mark on it
 * depends on whether the shared OcrVoiceUrlStore already holds that url. setAdvises replaces the
 * data and redraws, onCreateViewHolder inflates rows, and onBindViewHolder fills them. A click on
 * the bubble records the url in the store and passes the url, the row's icon and its progress bar
 * to the OnVoicePlayListener for playback.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AdvisesBean;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.OcrVoiceUrlStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OCRAiResultWritingAdapter extends RecyclerView.Adapter<OCRAiResultWritingAdapter.ViewHolder> {
    public Context context;
    /**
     * Owned by the adapter and created empty in the constructor; callers change it only through
     * setAdvises, which copies their items in.
     */
    public List<AdvisesBean> advises;
    /**
     * May be null, in which case bubble clicks do nothing.
     */
    public OnVoicePlayListener listener;

    public OCRAiResultWritingAdapter(Context context,OnVoicePlayListener listener) {
        this.context = context;
        advises = new ArrayList<>();
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AdvisesBean bean = advises.get(position);
        String tips = bean.getWrong_type();
        holder.tvWritingTitle.setText((position + 1) + "建议 -" + tips);

        if (StringUtils.isNotEmpty(bean.getOriginal_text())){
            holder.tvWritingOriginal.setVisibility(View.VISIBLE);
            holder.tvWritingOriginalText.setText(Html.fromHtml(bean.getOriginal_text()));
        }else {
            // Holders are recycled, so both branches set the text and the label visibility;
            // without the else, a row with no original text would show the previous item's text.
            holder.tvWritingOriginalText.setText("");
            holder.tvWritingOriginal.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(bean.getReplacements())){
            holder.tvWritingRecommend.setVisibility(View.VISIBLE);
            holder.tvWritingRecommendText.setText(Html.fromHtml(bean.getReplacements()));
        }else {
            holder.tvWritingRecommendText.setText("");
            holder.tvWritingRecommend.setVisibility(View.GONE);
        }
        // Reset on every bind so that a recycled holder does not show a loading state left over
        // from another row.
        holder.progressBar.setVisibility(View.INVISIBLE);
        if (StringUtils.isNotEmpty(bean.getSuperviseVoice())){
            holder.llVoice.setVisibility(View.VISIBLE);
            String time = "";
            // The duration in milliseconds is cut down to whole seconds, e.g. 75500 ms gives 75 s,
            // which is 1 minute and 15 seconds, and the label becomes 1'15''.
            long againSeconds = bean.getVoiceDuration() / 1000;
            int minutes = (int) (againSeconds / 60);
            int seconds = (int) ((againSeconds % 60));
            if (minutes != 0) {
                time = time + minutes + "'";
            }
            if (seconds != 0) {
                time = time + seconds + "''";
            }
            // Durations under one second leave both parts zero, so the label stays empty and is
            // hidden.
            if (StringUtils.isEmpty(time)){
                holder.tvVoiceDuration.setVisibility(View.GONE);
            }else {
                holder.tvVoiceDuration.setVisibility(View.VISIBLE);
                holder.tvVoiceDuration.setText(time);
            }
            // Voices already played are not marked as new
            if (OcrVoiceUrlStore.getInstance().getUrls() == null || OcrVoiceUrlStore.getInstance().getUrls().size() == 0){
                holder.imgNew.setVisibility(View.VISIBLE);
            }else {
                // The mark is shown only when the store has urls but not this one, with the match
                // made by equals on the url string.
                String currentUrl = bean.getSuperviseVoice();
                if (OcrVoiceUrlStore.getInstance().getUrls().contains(currentUrl)){
                    holder.imgNew.setVisibility(View.GONE);
                }else {
                    holder.imgNew.setVisibility(View.VISIBLE);
                }
            }
            // Bubble width grows with the duration, full width from one minute on
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rlVoicePlay.getLayoutParams();
            if (minutes > 0){
                lp.width = DensityU.dip2px(context, 226);
            }else {
                // Under a minute the width is 116 dp plus a share of 110 dp, using integer
                // division, e.g. 30 s gives 116 + 3300 / 60 = 171 dp and 59 s gives 116 + 108 =
                // 224 dp, just under the 226 dp used from one minute on.
                int extra = 116;
                int width = extra + seconds * 110 / 60;
                lp.width = DensityU.dip2px(context, width);
            }
            // Setting the params again makes the changed width take effect in the layout.
            holder.rlVoicePlay.setLayoutParams(lp);
        }else {
            holder.llVoice.setVisibility(View.GONE);
        }
        // throttleFirst lets the first click through and drops any further clicks for 500 ms after
        // it, and stream errors go to Logger.reportThrowable.
        RxView.clicks(holder.rlVoicePlay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (listener != null){
                // The url is stored as played before playback starts, so the next bind of this row
                // hides its new mark.
                OcrVoiceUrlStore.getInstance().addUrl(bean.getSuperviseVoice());
                listener.playVoice(bean.getSuperviseVoice(),holder.ivVoice,holder.progressBar);
            }
        }, (Action1<Throwable>) Logger::reportThrowable);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ocr_ai_result_writing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(advises) ? 0 : advises.size();
    }

    /**
     * Clears the list first and then copies the new items in, and notifyDataSetChanged then
     * rebinds every row; a null argument makes addAll throw after the old items are already gone.
     */
    public void setAdvises(List<AdvisesBean> advises) {
        this.advises.clear();
        this.advises.addAll(advises);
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
        @BindView(R.id.ll_voice)
        public LinearLayout llVoice;
        @BindView(R.id.rl_voice_play)
        public RelativeLayout rlVoicePlay;
        @BindView(R.id.tv_voice_duration)
        public TextView tvVoiceDuration;
        @BindView(R.id.iv_voice)
        public ImageView ivVoice;
        @BindView(R.id.img_new)
        public ImageView imgNew;
        @BindView(R.id.pb_sending)
        public ProgressBar progressBar;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Gets the voice url along with the clicked row's icon and progress bar, so that playback
     * state can be shown in that row.
     */
    public interface OnVoicePlayListener{
        void playVoice(String url, ImageView imageView, ProgressBar progressBar);
    }
}
