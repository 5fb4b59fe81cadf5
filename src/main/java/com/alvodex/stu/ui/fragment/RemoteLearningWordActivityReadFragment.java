/*
 * Shows one word's picture and English text, lets the learner record themselves reading it, and
 * reports a score to the host activity as a remote command. getArgs() copies the word JSON from
 * the fragment arguments into answers, and initView() parses it and builds the page. recordState
 * (0 idle, 1 recording, 2 stopped and waiting) is set by the speech callbacks and drives
 * updateRecordView() and onPause(). Scores reach reportScore() from showSimilarity() or, after a
 * tap on the voice line, from startRandomScoring(). Both paths need listener, which onAttach()
 * takes from the host activity.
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
import app.di.PolicyModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 单词教学朗读页
 */
public class RemoteLearningWordActivityReadFragment extends BaseWordActivityFragment implements SpeechListenerAlt {


    /**
     * Filled by setupComponent() and null until that has run; onAudioRecognized() and onPause()
     * call into it.
     */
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
    @BindView(R.id.rl_read_sentence_bottom)
    public RelativeLayout rlReadSenterceBottom;

    @BindView(R.id.read_vlv)
    public VoiceLineView readVlv;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    /**
     * 0 is idle, 1 is recording (onRecordStart()) and 2 is stopped and waiting (onRecordStop());
     * onReleased(), onRecordingCancelled() and onRecordingFinished() each set it back to 0.
     */
    public int recordState = 0;
    /**
     * Shows the coins and score from showSimilarity() over the picture; the update is posted to
     * the UI thread.
     */
    public RecordCoinView coinsView;
    /**
     * The host activity, cast in onAttach(); reportScore() sends every score message through it.
     */
    public RemoteCommandCallback listener;
    /**
     * The expected text passed to evaluateText(), and its length bounds the random score in
     * startRandomScoring().
     */
    public String englishWord;
    public String recognizedText;

    /**
     * 视图是否已初始化
     */
    public boolean viewReady;

    /**
     * 构建RemoteLearningWordActivityReadFragment
     *
     * @param sentences 单词信息的JSON
     */
    public static RemoteLearningWordActivityReadFragment buildDiffBeans(String sentences) {
        RemoteLearningWordActivityReadFragment fragment = new RemoteLearningWordActivityReadFragment();
        Bundle bundle = new Bundle();
        // Stores the JSON under "word_info", the same key that getArgs() reads it back from.
        bundle.putString("word_info", sentences);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void showEvaluateResult(YZS event) {

    }

    @Override
    public void onPageVisible() {
        if (!viewReady || visibleToUser) {
            return;
        }
    }


    @Override
    public void getArgs(Bundle bundle) {
        if (null == bundle)
            return;
        answers = bundle.getString("word_info");
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the DI component with a PolicyModule wrapping this fragment and injects
        // presenter.
        RemoteLearningComponentImpl.builder().setComponent(appComponent).setDependency(new PolicyModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_read;
    }

    @Override
    public void initView() {
        // If parsing gives null, the method stops here, so viewReady stays false, coinsView stays
        // null and englishWord stays null; showSimilarity() and startRandomScoring() then do nothing.
        word = GsonU.convert(answers, WordBean.class);
        if (word == null) {
            return;
        }

        englishWord = word.getEnglish();

        // 显示图片
        String imgPath = StaticResources.getSaveFilePath(word.getImage());
        // Loads a sampled bitmap from the word's saved image file into the inherited bitmap field.
        bitmap = ImageUtils.loadSampledFile(imgPath);
        ivFrgSpell.setImageBitmap(bitmap);

        // 显示英文
        tvFrgSpell.setText(englishWord);

        // 在图片上方添加金币控件
        coinsView = new RecordCoinView(context);
        // Added on top of the picture; showSimilarity() can only show coins once this exists.
        rlFrgSpell.addView(coinsView);


        // 显示遥控提醒
        showVoiceRemind(R.string.read_en);

        viewReady = true;
        onPageVisible();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement RemoteCommandCallback;
        // reportScore() relies on this field.
        listener = (RemoteCommandCallback) activity;
    }

    @Override
    public void setListener() {
        // A record-button tap calls onRecordEnd(), replaces the button with the voice line and
        // shows the recording hint; throttleFirst passes the first tap and drops any others within
        // the next 500 ms.
        RxView.clicks(ibRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            onRecordEnd();
            ibRecord.setVisibility(View.GONE);
            readVlv.setVisibility(View.VISIBLE);
            showVoiceRemind(R.string.voice_remind);
        }, (Action1<Throwable>) Logger::reportThrowable);
        // 暂停朗读
        RxView.clicks(readVlv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // super. runs the base class's onRecordStart(), not this class's override, so
            // recordState is not set to 1 here.
            super.onRecordStart();
            ibRecord.setVisibility(View.VISIBLE);
            showVoiceRemind(R.string.read_en);
            readVlv.setVisibility(View.GONE);

            // Reports a random score for the attempt once the voice line is tapped.
            startRandomScoring();
        }, ((Action1<Throwable>) Logger::reportThrowable));
    }

    private void startRandomScoring() {

        if (StringUtils.isEmpty(englishWord)) return;

        // The bound is 60% of the word length, truncated: a 5-letter word gives (int)(5 * 0.6f) =
        // 3 and a 4-letter word gives 2.
        int i = (int) (englishWord.length() * 0.6f);
        int equal = RandomUtil.randomIntBetween(0, i);
        Double aDouble = new Double(Math.random());
        // Math.random() is always below 1, so longValue() truncates it to 0.
        long coins = aDouble.longValue();

        int scorelong = equal / 2;
        // equal fills the score parameter and coins fills the equal parameter of reportScore().
        reportScore(equal, coins);

    }

    @Override
    public void onReleased() {
        recordState = 0;
        updateRecordView();
        resetRecordIcon();

    }

    @Override
    public void onVolumeChanged(int rmsdb) {

        // Clamps the level to 0..70 and then doubles it for the voice line: 90 is drawn as 140 and
        // -5 is drawn as 0.
        if (rmsdb > 7 * 10) {
            rmsdb = 7 * 10;
        }

        if (rmsdb < 0) {
            rmsdb = 0;
        }

        final int finalRmsdb = rmsdb;
        // The view update is posted to the UI thread and checks readVlv, which unbind() sets to
        // null.
        activity.runOnUiThread(() -> {
            // State 1 is recording, set in onRecordStart().
            if (recordState == 1 && readVlv != null) {
                readVlv.setVolume(finalRmsdb * 2);
            }
        });

    }

    @Override
    public void onAudioRecognized(String msg, String type) {
        // 语音识别得到结果
        recognizedText = msg;

        // Sends the expected word and the recognized text to the presenter for evaluation;
        // englishWord is still null if initView() stopped early.
        presenter.evaluateText(englishWord, recognizedText);
    }

    @Override
    public void onError(String t, String f) {
        Logger.logInfo(t);
        // After the message is logged and shown as a tip, onRecordingCancelled() returns the state
        // to 0.
        resetRecordIcon();

        onTip(t);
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
    public void onRecordStop() {
        recordState = 2;
        // updateRecordView() changes nothing in state 2, so the current views stay as they are.
        updateRecordView();
    }

    //-----------------录音状态改变---------------------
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
        // Once the state is 1, onVolumeChanged() draws levels and onPause() releases the
        // presenter.
        recordState = 1;
    }

    @Override
    public void onRecordingFinished() {
        // Runs the base onRecordStart(), not this override, then returns to state 0 with the
        // record button shown.
        super.onRecordStart();
        recordState = 0;
        updateRecordView();
        resetRecordIcon();
    }

    @Override
    public void showSimilarity(Similarity similarity) {

        // Returns without showing or reporting anything unless the page is visible, a result
        // exists and initView() has created coinsView.
        if (!getUserVisibleHint() || similarity == null || coinsView == null) return;
        final long localCoins = similarity.getCoins();
        final long localScore = similarity.getCredit();

        // 显示金币
        if (getUserVisibleHint()) {
            // Only the coin display is posted to the UI thread; the report below is sent on the
            // calling thread.
            activity.runOnUiThread(() -> coinsView.showRecordResult(localCoins, localScore));

            // The credit is reported as the score, and getEqual() is cast to long and reported as
            // the equal entry.
            reportScore(localScore, (long) similarity.getEqual());
        }
    }

    private void reportScore(long score, long equals) {
        // Builds an "answer" message with command "reportReadingScore" that carries both values
        // and the page index and index read from RemoteCourseActivity, then hands it to the host.
        Map<String, Object> scoreMap = new HashMap<>();
        scoreMap.put("equal", equals);
        scoreMap.put("score", score);
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("answer");
        msg.setCommand("reportReadingScore");
        msg.setParameter(scoreMap);
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        listener.onRemoteCommand(msg);
    }

    private void updateRecordView() {
        // ibRecord is null after unbind(), so the method returns then.
        if (null == ibRecord) return;
        // Only state 0 changes the views, by restoring the record button and hiding the voice
        // line; state 2 leaves them as they are, and any other value, such as 1, only logs a
        // separator.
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
        // Shows the hint line and sets its text from a string resource; tvVoiceRemind must still
        // be bound.
        tvVoiceRemind.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText(resId);
    }

}
