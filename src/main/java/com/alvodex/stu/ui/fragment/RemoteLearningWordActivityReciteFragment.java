/*
 * Shows a word's picture with its English text hidden so the learner can recite it from memory,
 * and reports a score to the host activity as a remote command. getArgs() takes the word JSON from
 * the arguments, and initView() parses it, hides the text and adds the coin view. recordState (0
 * idle, 1 recording, 2 stopped and waiting) follows the speech callbacks and drives
 * updateRecordView() and onPause(). The text becomes visible again when a tap on the voice line
 * produces a score or when showSimilarity() runs, and it is hidden again when a page-change event
 * arrives through Otto.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.WordBean;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.views.VoiceLineView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.SpeechListenerAlt;
import app.ui.contract.RemoteCommandCallback;
import app.presenter.MedalCallback;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.StaticResources;
import app.util.ImageUtils;
import app.common.widget.RecordCoinView;
import app.di.component.AppComponent;
import app.di.component.RemoteLearningComponentImpl;
import app.event.LearningModelPageChangeEvent;
import app.di.PolicyModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 单词教学背诵页
 */
public class RemoteLearningWordActivityReciteFragment extends BaseWordActivityFragment implements SpeechListenerAlt {

    /**
     * 视图是否已初始化
     */
    public boolean viewReady;

    //-----------------逻辑处理变量-------------------------
    @Inject
    public MedalCallback presenter;
    @BindView(R.id.iv_frg_spell)
    public ImageView ivFrgSpell;
    @BindView(R.id.tv_frg_spell)
    public TextView tvFrgSpell;
    @BindView(R.id.ib_record)
    public ImageButton ibRecord;
    @BindView(R.id.rl_frg_spell)
    public RelativeLayout rlFrgSpell;
    @BindView(R.id.read_vlv)
    public VoiceLineView readVlv;
    @BindView(R.id.rl_read_sentence_bottom)
    public RelativeLayout rlReadSentenceBottom;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    /**
     * Shows the coins and score from showSimilarity() over the picture.
     */
    public RecordCoinView coinsView;
    /**
     * 0 is idle, 1 is recording (onRecordStart()) and 2 is stopped and waiting (onRecordStop());
     * the release, cancel and finish callbacks set it back to 0.
     */
    public int recordState = 0;
    /**
     * The host activity, cast in onAttach(); every reportScore() call goes through it.
     */
    public RemoteCommandCallback listener;
    /**
     * The expected answer for evaluateText(), and its length bounds the random score.
     */
    public String englishWord;
    public String recognizedText;

    /**
     * 构建RemoteLearningWordActivityReciteFragment
     *
     * @param word 单词信息的JSON
     */
    public static RemoteLearningWordActivityReciteFragment buildDiffBeans(String word) {
        RemoteLearningWordActivityReciteFragment fragment = new RemoteLearningWordActivityReciteFragment();
        Bundle bundle = new Bundle();
        // Stored under "word_info", the key that getArgs() reads into answers.
        bundle.putString("word_info", word);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void showEvaluateResult(YZS event) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (null == bundle)
            return;
        answers = bundle.getString("word_info");
    }


    @Override
    public int setView() {
        return R.layout.frg_recite;
    }

    @Override
    public void initView() {

        // If parsing gives null, the method stops here, so viewReady stays false, coinsView stays
        // null and englishWord stays null; showSimilarity() and startRandomScoring() then do nothing.
        word = GsonU.convert(answers, WordBean.class);
        if (word == null) {
            return;
        }

        // 显示图片
        String imgPath = StaticResources.getSaveFilePath(word.getImage());
        // Loads a sampled bitmap from the word's saved image file into the inherited bitmap field.
        bitmap = ImageUtils.loadSampledFile(imgPath);
        ivFrgSpell.setImageBitmap(bitmap);

        // 显示英文
        englishWord = word.getEnglish();
        tvFrgSpell.setText(englishWord);
        // INVISIBLE hides the word but keeps its space in the layout; showEnglishText() reveals it
        // later.
        tvFrgSpell.setVisibility(View.INVISIBLE);

        // 在图片上加金币
        coinsView = new RecordCoinView(context);
        rlFrgSpell.addView(coinsView);

        // 显示遥控提示
        showVoiceRemind(R.string.recite_en);

        viewReady = true;
        onPageVisible();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement RemoteCommandCallback.
        listener = (RemoteCommandCallback) activity;
    }

    @Override
    public void onReleased() {
        recordState = 0;
        updateRecordView();
        resetRecordIcon();

    }

    @Override
    public void onAudioRecognized(String msg, String type) {
        // 语音识别得到结果
        recognizedText = msg;

        // Hands the expected word and the recognized text to the presenter; englishWord is null if
        // parsing failed in initView().
        presenter.evaluateText(englishWord, recognizedText);
    }

    @Override
    public void onError(String t, String f) {
        Logger.logInfo(t);
        resetRecordIcon();

        onTip(t);
        // Logs the message, shows it as a tip and then returns to state 0.
        onRecordingCancelled();
    }

    @Override
    public void onPause() {
        super.onPause();
        // State 1 is recording (onRecordStart()) and is released; state 2 is waiting
        // (onRecordStop()) and is cancelled.
        if (recordState == 1) {
            presenter.release();
        } else if (recordState == 2) {
            presenter.cancelRecording();
        }
    }

    @Override
    public void onVolumeChanged(int rmsdb) {

        // Clamps to 0..70 before doubling, so a level of 100 is drawn as 140.
        if (rmsdb > 7 * 10) {
            rmsdb = 7 * 10;
        }

        if (rmsdb < 0) {
            rmsdb = 0;
        }

        final int finalRmsdb = rmsdb;
        // Posted to the UI thread; readVlv is checked because unbind() clears it.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (recordState == 1 && readVlv != null) {
                    readVlv.setVolume(finalRmsdb * 2);
                }
            }
        });
    }

    @Override
    public void setListener() {
        // 开始录音
        RxView.clicks(ibRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // A record-button tap calls onRecordEnd(), swaps the button for the voice line, shows
            // the recording hint and keeps the word hidden; throttleFirst drops any taps within
            // 500 ms of the one it passes.
            onRecordEnd();
            ibRecord.setVisibility(View.GONE);
            readVlv.setVisibility(View.VISIBLE);
            showVoiceRemind(R.string.voice_remind);
            tvFrgSpell.setVisibility(View.INVISIBLE);
        }, ((Action1<Throwable>) Logger::reportThrowable));
        // 暂停朗读
        RxView.clicks(readVlv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Calls the base class's onRecordStart(), not this override, so recordState does not
            // change here.
            super.onRecordStart();
            ibRecord.setVisibility(View.VISIBLE);
            readVlv.setVisibility(View.GONE);
            showVoiceRemind(R.string.recite_en);
            // Reveals the word before reporting a random score for the attempt.
            showEnglishText();

            startRandomScoring();
        }, ((Action1<Throwable>) Logger::reportThrowable));
    }
    //-----------------逻辑处理方法---------------------
    @Override
    public void onRecordingCancelled() {
        recordState = 0;
        updateRecordView();
    }

    @Override
    public void onRecordStart() {
        ibRecord.setVisibility(View.GONE);
        readVlv.setVisibility(View.VISIBLE);
        onRecordEnd();
        // State 1 lets onVolumeChanged() draw levels and makes onPause() release the presenter.
        recordState = 1;
    }

    @Override
    public void onRecordingFinished() {
        // Runs the base onRecordStart(), then returns to state 0 with the record button restored.
        super.onRecordStart();
        recordState = 0;
        updateRecordView();
        resetRecordIcon();
    }

    @Override
    public void onPageVisible() {
        // Does nothing until the view is built and the page is visible; initView() calls it again
        // after setting viewReady.
        if (!viewReady || !visibleToUser) {
            return;
        }

        super.onPageVisible();

        if (!isActivityAlive()) {
            return;
        }

    }

//-----------------语音评分---------------------

    @Override
    public void showSimilarity(Similarity similarity) {
        // Coins are shown and the score is reported only when the page is visible, a result exists
        // and coinsView was created.
        if (getUserVisibleHint() && similarity != null && coinsView != null) {
            final long localCoins = similarity.getCoins();
            final long localScore = similarity.getCredit();

            // 显示金币
            if (getUserVisibleHint()) {
                activity.runOnUiThread(() -> coinsView.showRecordResult(localCoins, localScore));

                // The credit is sent as the score and getEqual() is sent as the equal entry.
                reportScore(localScore, (long) similarity.getEqual());
            }
        }
        // This runs even when the guard above fails, so the word is revealed for a null result
        // too.
        showEnglishText();
    }

    @Subscribe
    public void changePageEvent(LearningModelPageChangeEvent event) {
        // Hides the word again when Otto delivers a page-change event; hideEnglishText() tolerates
        // an unbound view.
        hideEnglishText();
    }

    private void reportScore(long score, long equals) {
        // Builds an "answer" message with command "reportReadingScore", the two values and the
        // page index and index from RemoteCourseActivity, logs it and passes it to the host.
        Map<String, Object> scoreMap = new HashMap<>();
        scoreMap.put("equal", equals);
        scoreMap.put("score", score);
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("answer");
        msg.setCommand("reportReadingScore");
        msg.setParameter(scoreMap);
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        Logger.logInfo(msg);
        listener.onRemoteCommand(msg);
    }

    private void startRandomScoring() {
        if (StringUtils.isEmpty(englishWord)) return;

        // A 5-letter word gives (int)(5 * 0.6f) = 3 as the upper bound, and a 4-letter word gives
        // 2.
        int i = (int) (englishWord.length() * 0.6f);
        int equal = RandomUtil.randomIntBetween(0, i);
        Double aDouble = new Double(Math.random());
        // Math.random() is below 1, so this is always 0.
        long coins = aDouble.longValue();

        int scorelong = equal * 2 / 2;
        // The random count fills the score parameter and coins fills the equal parameter.
        reportScore(equal, coins);
    }

    private void showEnglishText() {
        tvFrgSpell.setVisibility(View.VISIBLE);
    }

    private void hideEnglishText() {
        if (tvFrgSpell != null) {
            tvFrgSpell.setVisibility(View.INVISIBLE);
        }
    }

    private void updateRecordView() {
        if (ibRecord == null) return;
        // Only state 0 restores the record button and hides the voice line; state 2 keeps the
        // views, and any other value only logs.
        switch (recordState) {
            case 0: {
                ibRecord.setVisibility(View.VISIBLE);
                readVlv.setVisibility(View.GONE);
                ibRecord.setImageResource(R.drawable.ib_recorder);
            }
            break;
            case 2: {

            }
            break;
            default:
                Logger.logSeparator();
        }
    }

    private void resetRecordIcon() {

        if (ibRecord != null) {
            ibRecord.setImageResource(R.drawable.ib_recorder);
        }

    }

    private void showVoiceRemind(int resId) {
        // Shows the hint line and sets its text; tvVoiceRemind must be bound.
        tvVoiceRemind.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText(resId);
    }

    @Override
    public void onRecordStop() {
        recordState = 2;
        // State 2 makes no layout change, and onPause() will cancel the recording in this state.
        updateRecordView();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injects presenter through a component built with a PolicyModule that wraps this
        // fragment.
        RemoteLearningComponentImpl.builder().setComponent(appComponent).setDependency(new PolicyModule(this)).build().inject(this);
    }

}
