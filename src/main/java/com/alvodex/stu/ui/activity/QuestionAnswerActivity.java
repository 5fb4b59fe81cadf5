/*
 * Runs one spoken question-and-answer exercise: the question arrives as JSON in the launch bundle,
 * its audio plays a second after setup, and when playback ends the record button and a guide tip
 * appear. A tap on the button asks the injected presenter to record and score the answer against
 * the first cloud voice URL. The presenter reports back through the ShowView callbacks, which move
 * recordState and the recording flag and fill recordBean and questionProperty. A score shows stars
 * and a praise icon, and the screen then returns both objects as its result after three seconds or
 * on a background tap.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralTestMlGrammar;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.model.QuestionAnswer;
import com.alvodex.stu.model.QuestionProperty;
import com.alvodex.stu.model.ScoreResult;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.RippleSpreadView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.ShowView;
import app.presenter.ScaleView;
import app.util.ScoreCalculator;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.ui.guide.GuideManager;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.di.ui.QuestionAnswerComponentImpl;
import app.di.factory.QuestionAnswerModule;
import app.event.EnabledFlag;
import app.event.TaskRecord;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QuestionAnswerActivity extends BaseActivity implements ShowView{
    /**
     * Message codes for QuestionAnswerHandler: return the result and finish, play the question
     * audio, and restore the record controls once that audio ends.
     */
    public static final int MSG_FINISH = 0;
    public static final int MSG_PLAY_QUESTION = 1;
    public static final int MSG_RESET_RECORD = 2;

    @BindView(R.id.iv_question_avatar)
    public SimpleDraweeView ivQuestionAvatar;
    @BindView(R.id.btn_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.ib_close)
    public ImageButton ibClose;
    @BindView(R.id.rs_view)
    public RippleSpreadView rvView;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.iv_hand)
    public ImageView ivHand;
    /**
     * Indexed by the level from presenter.getScoreLevel: 0 picks the great image, 1 the perfect
     * one.
     */
    public int[] handIcons = {R.drawable.speech_result_great, R.drawable.speech_result_perfect};
    @BindView(R.id.ll_reward)
    public LinearLayout llReward;
    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;
    @BindView(R.id.ratingbar)
    public RatingBar ratingbar;
    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;

    public QuestionAnswer questionAnswer;
    public String questionAudio;
    /**
     * Set true as soon as an evaluation is requested so repeated taps don't start another;
     * setRecordingUi, onError, onResume and the EnabledFlag event set it back.
     */
    public boolean recording;
    /**
     * Becomes true once a score is shown; only then does a tap on the background leave the screen.
     */
    public boolean scored;
    public String actorAvatar;

    /**
     * 是否允许点击头像重播题目音频
     */
    public boolean recordEnabled;
    /**
     * Null until setupComponent injects it; every recording, playback and scoring step goes
     * through it.
     */
    @Inject
    public ScaleView presenter;
    public String originalVoiceUrl;
    /**
     * Filled across the recording and scoring callbacks and handed back together with
     * questionProperty by sendResultAndFinish.
     */
    public OralTestRecordBean recordBean;
    /**
     * Stamped in onRecordStart; finishRecording subtracts it from the stop time to get the
     * duration.
     */
    public long recordStartTime = 0L;
    public boolean recordStarted;
    public long recordDuration;
    public Subscription countdownSubscription;
    public long elapsedTime;
    public QuestionProperty questionProperty;

    public int recordState;   //1. 开始录音 0. 结束 2. 开始播放语音
    /**
     * Length of the automatic recording limit; at 0, startCountdown shows only the reminder text
     * and starts no timer.
     */
    public int countdownSeconds;
    /**
     * Its queue is cleared in onDestroy, so delayed messages never run after the activity is
     * destroyed.
     */
    public final QuestionAnswerHandler handler = new QuestionAnswerHandler(this);


    @Override
    public int setView() {
        return R.layout.aty_question_answer;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A missing bundle or empty JSON leaves questionAnswer null, and initView then skips all
        // question data, leaving the audio, avatar and reference URL unset.
        if (bundle != null) {
            String quesAnswJson = bundle.getString("question_answer");
            if (StringUtils.isNotEmpty(quesAnswJson)) {
                this.questionAnswer = GsonU.convert(quesAnswJson, QuestionAnswer.class);
            }
        }
    }

    @Override
    public void initView() {
        btnRecord.setImageView(R.drawable.btn_mic_white);
        btnRecord.setText(getString(R.string.icon_answer));
        recordBean = new OralTestRecordBean();
        recordBean.setQuiz_type("ORAL_QUESTION");
        questionProperty = new QuestionProperty();
        scored = false;
        recordEnabled = true;
        recordState = 0;
        if (this.questionAnswer != null) {
            String questionId = questionAnswer.getQuestion_id();
            this.actorAvatar = this.questionAnswer.getQuestion_actor();
            this.questionAudio = this.questionAnswer.getQuestion_audio();
            recordBean.setQuiz_id(questionId);
            questionProperty.setCourseID(questionId);
            OralTestMlGrammar mlg = questionAnswer.getMl_grammars();
            if (mlg != null) {
                List<String> urls = mlg.getCloudVoice();
                // Only the first cloud voice URL becomes the reference answer; an empty list shows
                // a data error and leaves originalVoiceUrl null, and that null is what the record
                // button later passes to the presenter.
                if (ListU.notEmpty(urls)) {
                    originalVoiceUrl = urls.get(0);
                    recordBean.setOriginal(originalVoiceUrl);
                    Logger.logInfo(originalVoiceUrl);
                } else {
                    onTip(R.string.data_error);
                }
            }
        }
        presenter.show();
        setAvatar();
        rvView.start();
        // Playback goes through the handler so that MSG_PLAY_QUESTION, when the audio ends, queues
        // MSG_RESET_RECORD to reveal the record button.
        handler.sendEmptyMessageDelayed(MSG_PLAY_QUESTION, 1000L);
        // With question audio the button starts hidden until MSG_RESET_RECORD shows it; without
        // audio it is shown at once.
        btnRecord.setVisibility(StringUtils.isEmpty(questionAudio) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default back handling is not reached
        // from here; other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDestroy() {
        if (handler!= null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onScreenOff(EnabledFlag ev) {
        recording = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        recording = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground cancels any recording in progress and releases the presenter.
        presenter.cancelRecording();
        presenter.release();
    }

    @Override
    public void setListener() {
        // Throttled to one tap per 800 ms, and ignored while recording; the flag is set here
        // before any presenter callback, so a quick second tap cannot start a second evaluation.
        RxView.clicks(btnRecord).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (!recording) {
                questionProperty.setStandard_answer(originalVoiceUrl);
                presenter.startEvaluation(originalVoiceUrl,"ORAL_QUESTION");
                recording = true;
            }
        }, CrashReporter::reportException);
        // Replay is blocked while recordEnabled is false, which onRecordStart sets; the ripple
        // restarts and MSG_PLAY_QUESTION runs the same playback path as at startup.
        RxView.clicks(ivQuestionAvatar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (!recordEnabled) return;
            if (rvView != null) {
                rvView.setVisibility(View.VISIBLE);
                rvView.start();
            }
            handler.sendEmptyMessageDelayed(MSG_PLAY_QUESTION, 0L);
        }, CrashReporter::reportException);
        // A tap during recording (state 1) stops it through toggleRecording; in any state it
        // re-enables the avatar replay.
        RxView.clicks(viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            recordEnabled = true;
            if (recordState == 1) {
                presenter.toggleRecording();
            }
        }, CrashReporter::reportException);
        // Closing cancels and releases the presenter, then returns whatever recordBean and
        // questionProperty hold so far.
        RxView.clicks(ibClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            presenter.cancelRecording();
            presenter.release();
            sendResultAndFinish();
        }, CrashReporter::reportException);
        // Not throttled; before a score exists the tap does nothing, after it a TaskRecord event
        // is posted and the result returned.
        RxView.clicks(rlBg).subscribe(v -> {
            if (scored) {
                postEvent(new TaskRecord());
                sendResultAndFinish();
            }
        }, CrashReporter::reportException);
    }

    private void setAvatar() {
        // An actor avatar name is resolved to a full URL; otherwise the bundled default icon is
        // loaded, both at 50 by 50.
        if (StringUtils.isNotEmpty(actorAvatar)) {
            String url2 = StaticResources.getPublicationDataUrl(actorAvatar);
            ivQuestionAvatar.setController(FrescoImageLoader.buildSizedController(url2, 50, 50));
        } else {
            ivQuestionAvatar.setController(FrescoImageLoader.buildResourceController(R.drawable.icon_avatar, 50, 50));
        }
    }

    private void sendResultAndFinish() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The extras keys come from string resources, so the receiving screen must read them with
        // the same strings.
        b.putSerializable(getString(R.string.question_answer), recordBean);
        b.putSerializable(getString(R.string.property), questionProperty);
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRecordStop() {
        Logger.logInfo("onStopRecord");
        recordEnabled = true;
        setRecordingUi(false);
        recordState = 0;
        playSpeakingEndSound();
        // finishRecording stamps the end time and duration first; the analysing text shown next
        // stays until onScoreResult or onError hides it.
        finishRecording();
        tvOraling.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordStart() {
        // Disables avatar replay for the length of the recording and stamps the start time that
        // finishRecording measures from.
        recordEnabled = false;
        playSpeakingStartSound();
        setRecordingUi(true);
        recordStartTime = System.currentTimeMillis();
        questionProperty.setRequest_start(recordStartTime);
        recordStarted = false;
        recordState = 1;
        startCountdown();
    }

    private void startCountdown() {
        final String countdownTip = getString(R.string.voice_remind);
        if (countdownSeconds == 0) {
            tvVoiceRemind.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText(countdownTip);
            return;
        }
        // Emits ticks 0, 1, 2… one second apart and stops after countdownSeconds of them; with 10
        // seconds the text runs from 10 down to 1. The filter drops ticks if countdownSeconds
        // falls to 0 meanwhile.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS).filter(aLong -> countdownSeconds > 0).take(countdownSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    tvVoiceRemind.setVisibility(View.VISIBLE);
                }).doOnTerminate(() -> {
                    // Runs when all ticks have passed or on an error, toggling the recording off;
                    // unsubscribing through cancelCountdown does not reach it, so a recording
                    // stopped another way is not toggled again.
                    presenter.toggleRecording();
                })
                .subscribe(aLong -> {
                    // The first three ticks show only the time left; from tick 3 on (7 left out of
                    // 10) the reminder text is appended.
                    if (aLong < 3) {
                        tvVoiceRemind.setText(formatDuration(aLong, countdownSeconds));
                    } else {
                        tvVoiceRemind.setText(formatDuration(aLong, countdownSeconds) + " " + countdownTip);
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public void onRecordingCancelled() {
        // Same reset as onRecordStop but without the end sound or the analysing text.
        setRecordingUi(false);
        recordState = 0;
        finishRecording();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds a component around a module holding this activity and injects presenter from it.
        QuestionAnswerComponentImpl.builder().setModule(new QuestionAnswerModule(this)).build().inject(this);
    }

    @Override
    public void onPlaybackStarted() {
        // State 2 keeps onVolumeChanged from drawing the voice line during playback.
        recordState = 2;
    }

    @Override
    public void onPlaybackFinished() {
        recordState = 0;
        setRecordingUi(false);
        Logger.logInfo("onEndOfPlayRecord");
    }

    @Override
    public void onVolumeChanged(int n) {
        // The update is posted to the UI thread and applies only while recording; the level is
        // scaled by 1.5 with integer division, so 7 becomes 7 + 3 = 10.
        activity.runOnUiThread(() -> {
            if (recordState == 1 && viewVoiceLine != null) {
                viewVoiceLine.setVolume(n + n / 2);
            }
        });
    }

    private void finishRecording() {
        long end = System.currentTimeMillis();
        questionProperty.setRequest_end(end);
        // Duration is kept in whole seconds, truncated: 4,500 ms gives 4, and a zero or negative
        // difference gives 0.
        recordDuration = end - recordStartTime;
        recordDuration = recordDuration > 0 ? recordDuration / 1000 : 0;
        recordBean.setDuration(recordDuration);
        recordBean.setFinished_time(end);
        // Stops the countdown so its ticks cannot rewrite the reminder text that is cleared just
        // below.
        cancelCountdown();
        activity.runOnUiThread(() -> {
            // The views may be gone by the time the posted block runs, hence the liveness check.
            if (isActivityAlive()) {
                tvVoiceRemind.setText("");
                tvVoiceRemind.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onError(String action, String extra) {
        // An empty action is ignored entirely, leaving the recording state unchanged.
        if (StringUtils.isEmpty(action)) return;
        onTip(action);
        activity.runOnUiThread(()->{
            tvOraling.setVisibility(View.GONE);
        });
        // The state is reset as in onRecordStop so another attempt can be made, with the message
        // kept as the error in questionProperty.
        recording = false;
        questionProperty.setErrorMessage(action);
        recordState = 0;
        setRecordingUi(false);
        recordEnabled = true;
        finishRecording();
    }

    @Override
    public void onScoreResult(String source, String pixUrl) {
        // pixUrl is stored even when the JSON fails to parse; only a null source or parse result
        // skips the score display.
        ScoreResult result = GsonU.convert(source, ScoreResult.class);
        questionProperty.setReturn_result(pixUrl);
        if (source == null || result == null) return;
        activity.runOnUiThread(() -> {
            tvOraling.setVisibility(View.GONE);
            double score = result.getScore();
            String voiceUrl = result.getUrl();
            questionProperty.setAudio_url(voiceUrl);
            recordBean.setAudio_url(voiceUrl);
            // The score is also stored as a fraction: 85 becomes 0.85.
            recordBean.setEqual(ScoreCalculator.roundToFourDecimals(score * 0.01));
            recordBean.setChannel("IN_QUESTION");
            showScore(score);
            setRecordingUi(false);
        });
    }

    private void showScore(Double score) {
        // Stars are score over 20, so 85 gives 4.25; the level is then read back from the rating
        // bar, which may round the value to its step size.
        final float r = ScoreCalculator.roundToFourDecimals(score / 20);
        ratingbar.setRating(r);
        showRewardView();
        int id = presenter.getScoreLevel(ratingbar.getRating());
        // -1 means no praise: the hand image is hidden and no sound plays; 0 and 1 index handIcons
        // and choose the sound name.
        if (id == -1) {
            ivHand.setVisibility(View.GONE);
        } else {
            String praise = id == 0 ? "great" : "perfect";
            ivHand.setVisibility(View.VISIBLE);
            ivHand.setImageResource(handIcons[id]);
            playResultSound(praise);
            ViewAnimations.pulseRepeatWithListener(ivHand);
        }
        recordBean.setFact_score(score);
        recordBean.setRatingBar(r);
        questionProperty.setReturn_score(r);
        // Marks the result final, which enables the background tap, and schedules MSG_FINISH to
        // return the result after 3 s if nothing else happens.
        scored = true;
        handler.sendEmptyMessageDelayed(MSG_FINISH, 3000L);
    }

    private void showRewardView() {
        llReward.setVisibility(View.VISIBLE);
        rlQuestion.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
    }

    private void setRecordingUi(boolean recording) {
        activity.runOnUiThread(() -> {
            // The views are null after unbinding, so a callback arriving late does nothing.
            if (btnRecord == null || llVoiceLine == null) {
                return;
            }
            // The recording flag is written on the UI thread together with the button and
            // voice-line swap.
            QuestionAnswerActivity.this.recording = recording;
            btnRecord.setVisibility(recording ? View.GONE : View.VISIBLE);
            llVoiceLine.setVisibility(recording ? View.VISIBLE : View.GONE);
        });
    }

    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    private static class QuestionAnswerHandler extends Handler {
        /**
         * Held weakly so a queued delayed message does not keep a finished activity in memory;
         * messages for a collected or no longer alive activity are dropped.
         */
        public final WeakReference<QuestionAnswerActivity> activityRef;
        public QuestionAnswerHandler(QuestionAnswerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            QuestionAnswerActivity activity = activityRef.get();
            if (activity == null) return;
            if (!activity.isActivityAlive()) return;
            switch (msg.what) {
                case MSG_FINISH:
                    finishActivity(activity);
                    break;
                case MSG_PLAY_QUESTION:
                    // Plays the question audio with a completion callback that queues
                    // MSG_RESET_RECORD.
                    activity.playSound(getQuestionAudio(activity), () -> getHandler(activity).sendEmptyMessage(MSG_RESET_RECORD));
                    break;
                case MSG_RESET_RECORD:
                    // The button is made visible before showRecordTipFor because the tip appears
                    // only for a visible button.
                    activity.btnRecord.setVisibility(View.VISIBLE);
                    activity.rvView.stop();
                    activity.rvView.setVisibility(View.GONE);
                    showRecordTipFor(activity);
                    break;
            }
        }
    }

    /**
     * These static helpers let the static handler reach the activity's members.
     */
    public static void showRecordTipFor(QuestionAnswerActivity activity){
        activity.showRecordTip();
    }

    public static void finishActivity(QuestionAnswerActivity activity){
        activity.sendResultAndFinish();
    }

    public static String getQuestionAudio(QuestionAnswerActivity activity){
        return activity.questionAudio;
    }

    public static QuestionAnswerHandler getHandler(QuestionAnswerActivity activity){
        return activity.handler;
    }

    private void showRecordTip() {
        // The tip is keyed by the given string in GuideManager and shown only while the record
        // button is visible.
        if (btnRecord.getVisibility() == View.VISIBLE) {
            GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.questionansweronetimetips)), 1, "answer");
        }
    }

    @Override
    public void showSimilarity(Similarity sim) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onRecordingFinished() {
        // The recording UI is reset in onRecordStop; the score arrives through onScoreResult.
    }

    @Override
    public void onAudioRecognized(String audio, String text) {
        // Only the score is used on this screen (onScoreResult).
    }

    private String formatDuration(Long elapsed, int total) {
        // Formats the time left: with total 10 and elapsed 3 it formats 7.
        return DateUtils2.formatDuration(total - elapsed);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public Map<String, Integer> getScoreMap() {
        return null;
    }

    @Override
    public void onTip(int resId) {
        super.onTip(resId);
    }

}
