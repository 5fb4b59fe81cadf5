/*
 * Shows one sentence for offline read-aloud practice and keeps a read state that the lifecycle
 * callbacks set: 0 idle, 1 in progress, 2 interrupted. The factory stores the raw sentence under
 * SENTENCE_INFO, getArgs reads it back into answers, and initView formats it for display, adds a
 * RecordCoinView to the bottom layout and marks the view initialized. When the page changes or the
 * fragment pauses, dispatchReadState reports the state to the injected presenter. It calls
 * onPhaseTwo for in progress and onPhaseFour for interrupted, and reports nothing when the state
 * is idle.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.VoiceLineView;
import com.squareup.otto.Subscribe;

import app.ui.contract.CallbackView;
import app.presenter.StepCallback;
import app.util.TextFormatter;
import app.common.widget.RecordCoinView;
import app.event.LearningModelPageChangeEvent;
import app.di.component.AppComponent;

import javax.inject.Inject;

public class BLearningArticleActivityReadSentenceOfflineReadingFragment extends BaseWordActivityFragment implements CallbackView {

    @BindView(R.id.tv_read_sentence)
    public TextView tvReadSentence;
    @BindView(R.id.sv_read_sentence)
    public ScrollView svReadSentence;
    @BindView(R.id.read_vlv)
    public VoiceLineView readVlv;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.rl_read_sentence_bottom)
    public RelativeLayout rlReadSenterceBottom;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    //0：初始化状态，1：进行中，2：被打断
    public int readState = 0;

    public RecordCoinView waveView;
    public boolean initialized;
    public String sentenceText;

    @Inject
    public StepCallback presenter;

    /**
     * The sentence goes into the arguments bundle under SENTENCE_INFO, the same key getArgs reads,
     * so both must change together.
     */
    public static BLearningArticleActivityReadSentenceOfflineReadingFragment buildDiffBeans(String s) {
        BLearningArticleActivityReadSentenceOfflineReadingFragment fragment = new BLearningArticleActivityReadSentenceOfflineReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SENTENCE_INFO", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onReadStart() {
        readState = 0;
        refreshState();
        resetAll();
    }

    @Override
    public void onPause2() {
        // Stores the interrupted state, so the next page change or onPause reports onPhaseFour.
        readState = 2;
        refreshState();
    }

    @Override
    public void onResume2() {
        readVlv.setVisibility(View.VISIBLE);
        tvVoiceRemind.setVisibility(View.VISIBLE);
        onRecordStart();
        // The state becomes 1 only after recording has started, so from then on dispatchReadState
        // reports onPhaseTwo.
        readState = 1;
    }

    public void onReadStop() {
        readState = 0;
        refreshState();
        hideVoiceRemind();
    }

    @Override
    public void onFinish() {
        onRecordEnd();
        readState = 0;
        refreshState();
        hideVoiceRemind();
        resetAll();
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            answers = bundle.getString("SENTENCE_INFO");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_read_sentence_offline_reading;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // With no sentence the method returns before the wave view is added and before initialized
        // is set. hideVoiceRemind then stays a no-op.
        if(StringUtils.isEmpty(answers)) return;
        sentenceText = TextFormatter.toDisplayText(TextFormatter.cleanSentence(TextFormatter.extractSentence(answers)));
        tvReadSentence.setText(sentenceText);
        waveView = new RecordCoinView(context);
        rlBottomView.addView(waveView);
        initialized = true;
    }

    @Override
    public void onError(String error) {
        // onReadStop runs after the tip and sets the state back to 0, so a later pause or page
        // change reports nothing for the failed attempt.
        resetAll();
        onTip(error);
        onReadStop();
        hideVoiceRemind();
    }

    @Override
    public void onTapAction() {

    }

    @Subscribe
    public void onPageChangeEvent(LearningModelPageChangeEvent learningModelPageChangeEvent) {
        // Any page change in the learning model reports the current read state, just as pausing
        // does.
        dispatchReadState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing initialized before the dispatch makes hideVoiceRemind do nothing until initView
        // runs again.
        initialized = false;
        dispatchReadState();
    }

    private void dispatchReadState() {
        if (readState == 1) {
            presenter.onPhaseTwo();
        } else if(readState == 2) {
            presenter.onPhaseFour();
        }
    }

    private void updateVoiceLevel(final long tid,final long value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waveView.showRecordResult(tid, value);
            }
        });
    }

    private void resetAll() {

    }

    private void refreshState() {

    }

    private void hideVoiceRemind() {
        // Skips the call when the views were never set up or have been unbound. Otherwise the hide
        // is posted to the UI thread, so callers on other threads can use it.
        if(!initialized || tvVoiceRemind == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvVoiceRemind.setVisibility(View.INVISIBLE);
            }
        });
    }
}
