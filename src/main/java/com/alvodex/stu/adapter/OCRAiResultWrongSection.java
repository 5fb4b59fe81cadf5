/*
 * Shows one group of wrongly answered questions as a section of a sectioned RecyclerView: a header
 * with the group's English and Chinese labels, then one row per question with the recommended
 * answer, the recognized answer, an optional voice comment and a collapsible strip of answer
 * images. Rows read the question list passed at construction. Tapping a voice records its URL in
 * OcrVoiceUrlStore, which later binds use to hide the new marker, then hands playback to the
 * VoicePlayListener. As a ShareCallback, the class hides the loading dialog and queues an
 * OcrWrongQuestionSubmitTask on the UI thread, skipping both once the activity is finishing.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.ui.activity.ShowPicActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.ShareCallback;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.OcrVoiceUrlStore;
import app.util.StaticResources;
import app.adapter.OcrWrongQuestionSubmitTask;
import app.model.EMChatUser;
import app.log.CrashReporter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import org.json.JSONArray;

import rx.functions.Action1;

public class OCRAiResultWrongSection extends StatelessSection implements ShareCallback {

    /**
     * Host activity, used for resources, inflation, starting ShowPicActivity and toasts;
     * isActivityAlive checks it before the callbacks use it.
     */
    public Activity activity;
    /**
     * Zero gives the header spacer a white background; any other value gives it the light grey
     * colour.
     */
    public int background;
    /**
     * When false, getContentItemsTotal reports zero rows, hiding the questions while the list
     * itself stays in place.
     */
    public boolean visible = true;
    public String typeEnglish;
    public String typeChinese;
    public List<WrongsBean.WrongQuestionBean> questions;
    public String typeCode;
    public String sectionCode;


    /**
     * Receives play requests; when it is null, tapping a voice bubble does nothing, and the voice
     * is not recorded as heard either.
     */
    public VoicePlayListener voiceListener;

    public OCRAiResultWrongSection(Activity activity, VoicePlayListener voiceListener,String sectionCode, String typeCode, int background, String typeEnglish, String typeChinese, List<WrongsBean.WrongQuestionBean> questions) {
        // The item and header layouts are fixed here; the library inflates them and passes the
        // views to getItemViewHolder and getHeaderViewHolder.
        super(new SectionParameters.Builder(R.layout.item_ocr_ai_result_wrong)
                .headerResourceId(R.layout.item_ocr_ai_result_wrong_title)
                .build());
        this.activity = activity;
        this.typeEnglish = typeEnglish;
        this.typeChinese = typeChinese;
        this.questions = questions;
        this.background = background;
        this.typeCode = typeCode;
        this.sectionCode = sectionCode;
        this.voiceListener = voiceListener;
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pixel size handed to FrescoImageLoader.buildSizedController for each recognized answer
        // image in this row.
        int width = activity.getResources().getDimensionPixelOffset(R.dimen.d257);
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.d56);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Position is the index among this section's rows, so it maps straight into questions.
        final WrongsBean.WrongQuestionBean wrongQuestionsBean = questions.get(position);
        // The question content is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        viewHolder.question.setText(Html.fromHtml(wrongQuestionsBean.getQuestionContent()));
        // Recommended answers are joined one per line; for example ["A", "B"] becomes "A\nB".
        // Otherwise the fixed placeholder is shown.
        if (ListU.notEmpty(wrongQuestionsBean.getAnswersRecommendContent())) {
            String answer = null;
            for (String str : wrongQuestionsBean.getAnswersRecommendContent()) {
                if (answer == null) {
                    answer = str;
                } else {
                    answer += "\n" + str;
                }
            }
            viewHolder.rightAnswer.setText(answer);
        } else {
            viewHolder.rightAnswer.setText("No answer");
        }

        // An empty recognized answer clears the text explicitly, because the holder is recycled
        // and could still show a previous row's answer.
        if (StringUtils.isNoneEmpty(wrongQuestionsBean.getAnswerRecognizedContent())) {
            viewHolder.myAnswer.setText(wrongQuestionsBean.getAnswerRecognizedContent());
        } else {
            viewHolder.myAnswer.setText("");
        }

        if (StringUtils.isNotEmpty(wrongQuestionsBean.getSuperviseVoice())) {
            viewHolder.llVoice.setVisibility(View.VISIBLE);
            // The duration is in milliseconds. For example, 75500 ms gives 75 s, so minute 1 and
            // second 15, shown as 1'15''. Zero parts are left out, so 60000 ms shows only 1', and
            // anything under one second yields an empty string.
            long voiceSecond = wrongQuestionsBean.getVoiceDuration() / 1000;
            int minute = (int) (voiceSecond / 60);
            int second = (int) (voiceSecond % 60);
            String durationText = "";
            if (minute != 0) {
                durationText += minute + "'";
            }
            if (second != 0) {
                durationText += second + "''";
            }
            if (StringUtils.equals(durationText, "0")) {
                viewHolder.tvVoiceDuration.setVisibility(View.GONE);
            } else {
                viewHolder.tvVoiceDuration.setVisibility(View.VISIBLE);
                viewHolder.tvVoiceDuration.setText(durationText);
            }

            // Voices already played are no longer marked as new
            if (OcrVoiceUrlStore.getInstance().getUrls()==null||OcrVoiceUrlStore.getInstance().getUrls().size()==0){
                // A missing or empty store counts as nothing heard yet, so the new marker shows.
                viewHolder.imgNew.setVisibility(View.VISIBLE);
            }else {
                String url=wrongQuestionsBean.getSuperviseVoice();
                // Matching is by exact URL string, the same string the play click adds further
                // down.
                boolean contains=OcrVoiceUrlStore.getInstance().getUrls().contains(url);
                if (contains){
                    viewHolder.imgNew.setVisibility(View.GONE);
                }else {
                    viewHolder.imgNew.setVisibility(View.VISIBLE);
                }
            }
            // The voice bubble grows with the length of the recording, capped from one minute on
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.rlVoicePlay.getLayoutParams();
            // For example, 30 s gives 116 + 110*30/60 = 171 dp, and 59 s gives 116 + 6490/60 = 224
            // dp with integer division. Any full minute jumps to 226 dp.
            if (minute > 0) {
                params.width = DensityU.dip2px(activity, 226);
            } else {
                int len = 116 + (110 * second) / 60;
                params.width = DensityU.dip2px(activity, len);
            }
            viewHolder.rlVoicePlay.setLayoutParams(params);
        } else {
            viewHolder.llVoice.setVisibility(View.GONE);
        }
        // Reset on every bind because the holder is recycled, and this same bar is handed to the
        // listener when a voice plays.
        viewHolder.progressBar.setVisibility(View.INVISIBLE);


        // Image views from the holder's previous row are removed first; otherwise recycled rows
        // would pile up images.
        viewHolder.llImageGroup.removeAllViews();
        // Rows with images start expanded with the up arrow, and rows without images start
        // collapsed with the down arrow.
        if (ListU.notEmpty(wrongQuestionsBean.getAnswerRecognizedImage())) {
            viewHolder.llImageGroup.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_up);
            for (int i = 0; i < wrongQuestionsBean.getAnswerRecognizedImage().size(); i++) {
                // Each stored image name is appended to a fixed storage base URL.
                String pic = "http://alvodex-recognition-image.oss-cn-hangzhou.aliyuncs.com/" + wrongQuestionsBean.getAnswerRecognizedImage().get(i);

                LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the layout's root layout params are not applied;
                // addView then gives the view default ones.
                View view = vi.inflate(R.layout.view_img, null);
                SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_item_ocr_result_wrong_my_answer);
                sdv.setController(FrescoImageLoader.buildSizedController(pic, width, height));
                viewHolder.llImageGroup.addView(view);
                // finalI captures the loop index for the lambda; the viewer receives the whole
                // image list plus this index, so it can open at the tapped image.
                final int finalI = i;
                sdv.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, ShowPicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ocr_img_path", wrongQuestionsBean.getAnswerRecognizedImage());
                    bundle.putInt("ocr_img_path_position", finalI);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                });
            }
        } else {
            viewHolder.llImageGroup.setVisibility(View.GONE);
            viewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_down);
        }


        // Taps within 500 ms of the last accepted one are dropped. The toggle reads the group's
        // current visibility, so it flips correctly whichever state binding left it in.
        RxView.clicks(viewHolder.ivArrow)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (viewHolder.llImageGroup.getVisibility() == View.GONE) {
                        viewHolder.llImageGroup.setVisibility(View.VISIBLE);
                        viewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_up);
                    } else {
                        viewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_down);
                        viewHolder.llImageGroup.setVisibility(View.GONE);
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);
        // The URL is stored before the listener runs, so the next bind of this row hides the new
        // marker.
        RxView.clicks(viewHolder.rlVoicePlay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (voiceListener!=null){
                        OcrVoiceUrlStore.getInstance().addUrl(wrongQuestionsBean.getSuperviseVoice());
                        voiceListener.onPlayVoice(wrongQuestionsBean.getSuperviseVoice(),viewHolder.ivVoice,viewHolder.progressBar);

                    }
                }, (Action1<Throwable>) Logger::reportThrowable);

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.typeEn.setText(typeEnglish);
        // The Chinese label is hidden when it is null or empty, leaving only the English label in
        // the header.
        if (StringUtils.isNoneEmpty(typeChinese)) {
            headerViewHolder.typeCh.setText(typeChinese);
            headerViewHolder.typeCh.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.typeCh.setVisibility(View.GONE);
        }
        if (background == 0) {
            headerViewHolder.viewEmpty.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            headerViewHolder.viewEmpty.setBackgroundColor(activity.getResources().getColor(R.color.c_f5f5f5));
        }
    }

    @Override
    public int getContentItemsTotal() {
        return visible ? questions.size() : 0;
    }


    /**
     * The toast is skipped when the activity is gone or finishing, since a toast needs a live
     * context.
     */
    @Override
    public void onDownloadFailed() {
        if (!isActivityAlive()) return;
        Toast.makeText(activity, "下载图片失败", Toast.LENGTH_LONG).show();
    }

    /**
     * True only while an activity is set and not finishing; the callbacks check this first so
     * their work is skipped once the screen is closing.
     */
    public boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Hides the loading dialog only when the host is a BaseActivity, then passes all five strings
     * and the URL list unchanged to postResult.
     */
    @Override
    public void share(String first, String second, String third, String fourth, String fifth, List<String> urls) {
        if (!isActivityAlive()) return;
        if (activity instanceof BaseActivity){
            ((BaseActivity)activity).hideLoadingDialog();
        }
        postResult(first, second, third, fourth, fifth, urls);
    }

    /**
     * Re-checks the activity, because the dialog step above may have taken time, then queues a
     * task built from this section and every argument; runOnUiThread runs it at once if the caller
     * is already on the UI thread.
     */
    private void postResult(String first, String second, String third, String fourth, String fifth, List<String> urls) {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(new OcrWrongQuestionSubmitTask(this, first, second, third, fourth, fifth, urls));
    }

    /**
     * Returns the section's activity field as it stands, which may be null.
     */
    public static Activity getActivity(OCRAiResultWrongSection self) {
        return self.activity;
    }

    /**
     * Builds a customer-service chat user from the bundled config/kf.json text. When enable is
     * false or the list is absent, the user keeps its defaults. Each list entry writes into the
     * same object, so the last entry's values remain. Any exception is reported and the partly
     * filled user is still returned, never null.
     */
    public EMChatUser loadCustomerService() {
        EMChatUser customerService = new EMChatUser();
        try {
            String text = StaticResources.readStaticText("config/kf.json");
            if (BaseJson.getBoolean(text, "enable")) {
                JSONArray array = BaseJson.getJsonArray(text, "list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        String item = array.getString(i);
                        customerService.setEasemob_username(BaseJson.getString(item, "easemob_username"));
                        // user_id is read as a number and stored as its decimal string.
                        customerService.setId(String.valueOf(BaseJson.getLong(item, "user_id")));
                        customerService.setNickname(BaseJson.getString(item, "nickname"));
                        // The nickname fills both the nickname and the username.
                        customerService.setUsername(BaseJson.getString(item, "nickname"));
                        customerService.setFigure_url(BaseJson.getString(item, "figure_url"));
                        customerService.setType("CustomerService");
                        customerService.setSort_letters(activity.getResources().getString(R.string.customer_service));
                    }
                }
            }
        } catch (Exception ex) {
            CrashReporter.reportException(ex);
        }
        return customerService;
    }

    /**
     * Header row views, filled by ButterKnife.bind from the ids in their annotations.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_ocr_result_wrong_type_en)
        public TextView typeEn;
        @BindView(R.id.tv_item_ocr_result_wrong_type_ch)
        public TextView typeCh;
        @BindView(R.id.view_empty)
        public View viewEmpty;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item row views; each field is looked up by the id in its annotation when ButterKnife.bind
     * runs.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_ocr_result_wrong_question)
        public TextView question;
        @BindView(R.id.tv_item_ocr_result_wrong_right)
        public TextView rightAnswer;
        @BindView(R.id.tv_item_ocr_result_wrong_my)
        public TextView myAnswer;
        @BindView(R.id.iv_arrow)
        public ImageView ivArrow;
        @BindView(R.id.img_group)
        public LinearLayout llImageGroup;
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Implemented by the host to play a voice URL; it receives the row's voice icon and progress
     * bar so it can update them during playback.
     */
    public interface VoicePlayListener {
        void onPlayVoice(String url,ImageView imgVoice, ProgressBar progressBar);

    }


}
