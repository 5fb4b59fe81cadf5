/*
 * Shows the cover of one course part: a title, a summary line and a logo, all taken from a JSON
 * string in the fragment arguments. newInstance stores the JSON, getArgs reads it back, and
 * initView parses it into partCover, fills the views, sets viewReady and calls onShown. onShown
 * posts its flags only once viewReady and visibleToUser both hold. sendAudioMessage derives an mp3
 * name from the same partCover and, if one results, plays it as a task.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningPartCover;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.ErrorView;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.event.TaskRecord;

import java.util.concurrent.TimeUnit;

public class LearnPartCoverBrivoVioFragment extends BaseCourseBrivoVioFragment implements ErrorView {
    //UI
    @BindView(R.id.tv_part_title)
    public TextView tvPartTitle;
    @BindView(R.id.tv_part_content)
    public TextView tvPartContent;
    @BindView(R.id.iv_part_logo)
    public SimpleDraweeView ivPartLogo;

    //接收参数
    public String moduleJson;
    /**
     * Filled in initView. buildAudioFileName treats null here as no audio.
     */
    public LearningPartCover partCover;
    public boolean viewReady;


    @Override
    public int setView() {
        return R.layout.frg_learn_part_cover;
    }

    public static LearnPartCoverBrivoVioFragment newInstance(String json) {
        LearnPartCoverBrivoVioFragment fragment = new LearnPartCoverBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onShown() {
        // Before initView sets viewReady this does nothing, so an early call posts no flags.
        if (viewReady && visibleToUser) {
            postLoginFlag(true);
            postFlags(false, true, false);
        }
    }


    /**
     * Example: title "Let's Go!" with summary "Words & Expressions" gives
     * "let_s_go_wordsexpressions.mp3". The summary contains Word and is replaced, then the text is
     * lower-cased and trimmed, spaces and apostrophes become underscores, and exclamation marks
     * are dropped. Returns an empty string when partCover or its title is missing.
     */
    private String buildAudioFileName() {
        if (partCover == null || StringUtils.isEmpty(partCover.getTitle())) {
            return "";
        }
        String title = partCover.getTitle();
        String summary = partCover.getSummary();
        // Any summary containing Word matches, since that test alone also covers Words and Words &
        // Expressions.
        if (StringUtils.isNotEmpty(summary) && (StringUtils.contains(summary, "Word") || StringUtils.contains(summary, "Words") || StringUtils.contains(summary, "Words & Expressions"))) {
            summary = "WordsExpressions";
        }
        String mediaPath = title + " " + summary;
        Logger.logInfo("mediaPath " + mediaPath);
        if (StringUtils.isNotEmpty(mediaPath)) {
            mediaPath = mediaPath.toLowerCase().trim();
            mediaPath = StringUtils.replace(mediaPath, " ", "_");
            mediaPath = StringUtils.replace(mediaPath, "!", "");
            mediaPath = StringUtils.replace(mediaPath, "'", "_");
            mediaPath = mediaPath + ".mp3";
        }
        Logger.logInfo("mediaPath mp3 " + mediaPath);
        return mediaPath;
    }


    public void sendAudioMessage() {
        if (!isActivityAlive())
            return;
        String mediaPath = buildAudioFileName();
        // An empty name only logs a debug event and plays nothing.
        if (StringUtils.isEmpty(mediaPath)) {
            EventTracker.reportDebug("\u5168\u80fd\u601d\u7ef4\u8bfe part \u9875\u9762\u6ca1\u6709\u97f3\u9891\uff0c\u7b49\u5f85\u8001\u5e08\u6d88\u606f");
        } else {
            EventTracker.reportDebug("\u5168\u80fd\u601d\u7ef4\u8bfe part \u9875\u9762\u6709\u97f3\u9891\uff0c\u7b49\u5f85\u8001\u5e08\u6d88\u606f");
            TaskRecord taskRecord = new TaskRecord();
            // The record carries type 1 and the derived file name. The completion callback passed
            // with it is empty.
            taskRecord.setType(1);
            taskRecord.setMediaPath(mediaPath);
            playTaskWithDone(taskRecord, () -> {
            });
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            moduleJson = bundle.getString("moduleJson");
        }

    }

    @Override
    public void initView() {
        // partCover is used right after parsing, with no null check.
        partCover = GsonU.convert(moduleJson, LearningPartCover.class);
        tvPartTitle.setText(partCover.getTitle());
        String summary = partCover.getSummary();
        String fileName = partCover.getSummary();
        // Summaries containing Word show a fixed label and load the logo named Words. Any other
        // summary is shown as it is and also names the logo image.
        if (StringUtils.isNotEmpty(summary) && (StringUtils.contains(summary, "Word") || StringUtils.contains(summary, "Words") || StringUtils.contains(summary, "Words & Expressions"))) {
            tvPartContent.setText("Words & Expressions");
            fileName = "Words";
        } else {
            tvPartContent.setText(summary);
        }

        ivPartLogo.setController(FrescoImageLoader.buildSizedController(StaticResources.getImageUri(fileName),  getResources().getDimensionPixelSize(R.dimen.d60), getResources().getDimensionPixelSize(R.dimen.d60)));
        // Set only after the views are filled, so the onShown call that follows can post its
        // flags.
        viewReady = true;
        onShown();
    }

    @Override
    public void setListener() {
        // logo clicks are throttled and otherwise ignored
        RxView.clicks(ivPartLogo)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                }, Logger::reportThrowable);
    }

    public void onTaskFinished() {

    }
}
