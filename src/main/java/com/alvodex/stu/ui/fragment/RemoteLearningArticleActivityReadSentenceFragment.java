/*
 * Shows a sentence for the student to read aloud during a remote lesson and reports a reading
 * score back to the host activity. The sentence arrives as argument text and is cleaned by three
 * TextFormatter steps. An injected MedalCallback presenter drives recording and text evaluation,
 * and its SpeechListenerAlt callbacks move recordState among 0 (idle), 1 (recording) and 2
 * (paused). Recognized speech is compared with the sentence, and the resulting Similarity is shown
 * on a RecordCoinView. Scores go out as "reportReadingScore" messages through the activity, which
 * must implement RemoteCommandCallback.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.views.VoiceLineView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.SpeechListenerAlt;
import app.ui.contract.RemoteCommandCallback;
import app.presenter.MedalCallback;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.TextFormatter;
import app.common.widget.RecordCoinView;
import app.di.component.AppComponent;
import app.di.component.RemoteLearningComponentImpl;
import app.di.PolicyModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 读句子
 */
public class RemoteLearningArticleActivityReadSentenceFragment extends BaseWordActivityFragment implements SpeechListenerAlt {

    @BindView(R.id.tv_read_sentence)
    public TextView tvReadSentence;
    @BindView(R.id.rl_read_sentence_bottom)
    public RelativeLayout rlReadSenterceBottom;
    @BindView(R.id.ib_read_sentence)
    public ImageButton ibReadSentence;
    @BindView(R.id.sv_read_sentence)
    public ScrollView svReadSentence;
    @BindView(R.id.read_vlv)
    public VoiceLineView readVlv;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    /**
     * Last recognized speech text. onAudioRecognized sets it.
     */
    public String userAnswer;
    /**
     * Null until initView runs with a non-empty sentence.
     */
    public String sentenceText;
    /**
     * Created in initView only when a sentence exists. showSimilarity returns early while it is
     * null.
     */
    public RecordCoinView waveView;

    /**
     * 0: 初始化
     * 1：进行中
     * 2：暂停中
     */
    public int recordState = 0;

    /**
     * Assigned by setupComponent through RemoteLearningComponentImpl.
     */
    @Inject
    public MedalCallback presenter;

    @Override
    public int setView() {
        return R.layout.frg_remote_read_sentence;
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first tap and ignores further taps for 500 ms. This tap ends
        // recording through the inherited onRecordEnd and switches to the voice-line view.
        RxView.clicks(ibReadSentence).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onRecordEnd();
            ibReadSentence.setVisibility(View.GONE);
            readVlv.setVisibility(View.VISIBLE);
            tvVoiceRemind.setVisibility(View.VISIBLE);
        });

        // Calls the base class's onRecordStart, not this class's override. It restores the record
        // button and then reports a random score. Errors from this stream are logged.
        RxView.clicks(readVlv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            super.onRecordStart();
            ibReadSentence.setVisibility(View.VISIBLE);
            readVlv.setVisibility(View.GONE);
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            evaluateRandomScore();
        }, Logger::logInfo);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        RemoteLearningComponentImpl.builder()
                .setComponent(appComponent)
                .setDependency(new PolicyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // Stored in the inherited answers field. Without arguments, it stays as it was.
            answers = bundle.getString("sentence_info");
        }
    }

    @Override
    public void initView() {
        // Without a sentence, no text is set and no waveView is created.
        if(StringUtils.isEmpty(answers)){
            return;
        }
        sentenceText = TextFormatter.trimSentence(answers);
        sentenceText = TextFormatter.normalizeSentence(sentenceText);
        sentenceText = TextFormatter.formatSentence(sentenceText);
        tvReadSentence.setText(sentenceText);
        waveView = new RecordCoinView(context);
        // The coin view is added to the bottom container, where it shows the result of each
        // evaluation.
        rlBottomView.addView(waveView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // RemoteCommandCallback. sendReadingScore relies on callback being set here.
        callback = (RemoteCommandCallback) activity;
    }

    public RemoteCommandCallback callback;

    @Override
    public void onRecordStart() {
        //录音开始
        ibReadSentence.setVisibility(View.GONE);
        // Switches to the voice line, which shows the live volume, and then marks the state as
        // recording.
        readVlv.setVisibility(View.VISIBLE);
        onRecordEnd();
        recordState = 1;
    }

    @Override
    public void onError(String s, String s1) {
        //录音失败
        Logger.logInfo(s);
        // Restores the icon, shows the error text as a tip, and returns to idle through
        // onRecordingCancelled.
        resetRecordIcon();
        onTip(s);
        onRecordingCancelled();
    }

    @Override
    public void onRecordingCancelled() {
        //录音结束
        recordState = 0;
        // With state 0, the record button comes back in place of the voice line.
        updateRecordView();
    }

    @Override
    public void onRecordStop() {
        //录音暂停
        recordState = 2;
        // State 2 is not 0, so the view stays as it is while paused.
        updateRecordView();
    }

    @Override
    public void onRecordingFinished() {
        // Uses the base class's onRecordStart, then returns to idle and resets the icon.
        super.onRecordStart();
        recordState = 0;
        updateRecordView();
        resetRecordIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A running recording (state 1) is released and a paused one (state 2) cancelled when the
        // fragment pauses; cancelRecording alone leaves a running recognizer listening.
        if (recordState == 1) {
            presenter.release();
        } else if (recordState == 2) {
            presenter.cancelRecording();
        }
    }

    @Override
    public void onVolumeChanged(int i) {
        //音量变化回调

        i = i > 70 ? 70 : i;
        // The volume is clamped to 0..70 and later doubled. For example, 85 becomes 70 and is
        // drawn as 140, and -5 becomes 0.
        final int volume = i < 0 ? 0 : i;
        // Posted to the UI thread because this callback may arrive off it. The volume is drawn
        // only while recording and while the voice line is still bound.
        activity.runOnUiThread(() -> {
            if (recordState == 1) {
                if (readVlv != null) {
                    readVlv.setVolume(volume * 2);
                }
            }
        });
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
    }

    private void resetRecordIcon() {
        // Null after unbind, so late callbacks do nothing.
        if (ibReadSentence != null) {
            ibReadSentence.setImageResource(R.drawable.ib_recorder);
        }
    }

    /**
     * 更新显示界面
     */
    private void updateRecordView() {
        // Acts only in the idle state. The recording and paused states keep their current views.
        if (ibReadSentence != null && recordState == 0) {
            ibReadSentence.setVisibility(View.VISIBLE);
            readVlv.setVisibility(View.GONE);
            ibReadSentence.setImageResource(R.drawable.ib_recorder);
        }
    }

    /**
     * Puts the sentence under "sentence_info", the key that getArgs reads.
     */
    public static RemoteLearningArticleActivityReadSentenceFragment buildDiffBeans(String dataString) {
        RemoteLearningArticleActivityReadSentenceFragment fragment = new RemoteLearningArticleActivityReadSentenceFragment();
        Bundle args = new Bundle();
        args.putString("sentence_info", dataString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 评估中随机上报分数
     */
    private void evaluateRandomScore() {
        if (StringUtils.isEmpty(sentenceText)) {
            return;
        }
        // The upper bound is 60% of the sentence length. For example, a 50-character sentence
        // gives (int) 30.0f = 30.
        int score = RandomUtil.randomIntBetween(0, (int) (sentenceText.length() * 0.6f));// 随机评分
        // Math.random() is in [0, 1), so longValue truncates it to 0.
        long equal = new Double(Math.random()).longValue();
        int coins = score / 2;
        sendReadingScore(score, equal);
    }

    @Override
    public void onReleased() {
        // The same reset as a finished recording: idle state, record button shown, and default
        // icon.
        recordState = 0;
        updateRecordView();
        resetRecordIcon();
    }

    @Override
    public void onAudioRecognized(String userAnswer, String path) {
        this.userAnswer = userAnswer;
        // The recognized text is evaluated against the displayed sentence, and the result returns
        // through showSimilarity.
        presenter.evaluateText(sentenceText, this.userAnswer);
    }


    @Override
    public void showSimilarity(Similarity similarity) {
        // Results are ignored while the page is not visible to the user.
        if (!getUserVisibleHint()) {
            return;
        }
        if (similarity == null) {
            return;
        }
        if (waveView == null) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        activity.runOnUiThread(() -> waveView.showRecordResult(coins, credit));
        // The credit is reported as the score, and getEqual is cast to long.
        sendReadingScore(credit, (long) similarity.getEqual());
    }

    private void sendReadingScore(long param1, long param2) {
        Map<String, Object> map = new HashMap<>();
        // param2 is sent as "equal" and param1 as "score".
        map.put("equal", param2);
        map.put("score", param1);
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("answer");
        msg.setCommand("reportReadingScore");
        msg.setParameter(map);
        // Page and item positions come from static state in RemoteCourseActivity, not from this
        // fragment.
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        Logger.logInfo(msg);
        // Throws NullPointerException if the fragment was never attached, because callback is set
        // only in onAttach.
        callback.onRemoteCommand(msg);
    }

}
