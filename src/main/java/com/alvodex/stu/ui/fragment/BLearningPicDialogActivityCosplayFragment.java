/*
 * Runs a two-line spoken-dialog exercise: the actor list arrives as JSON in the arguments, the
 * first actor's line is shown on the right and the second's on the left, and the user records the
 * shown line for evaluation. The record button and the wave view share one click handler that
 * moves the `state` field through idle (0), recording (1) and stopped-awaiting-evaluation (2),
 * calling into the presenter. Presenter callbacks (`onRecordStart`, `onRecordStop`,
 * `onEvaluateEnd`, `onError`) move `state` back and decide the next step: in mode "a" the left
 * line is revealed and its audio plays after one second, otherwise the right audio is played
 * again. `currentScript` holds whichever line was shown last, and it is the text sent for
 * evaluation. The `active` flag, cleared in `onPause`, stops delayed timers from touching the UI
 * once the page is no longer in front.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.listener.DialogActorTypeToken;
import app.ui.listener.CosplayRecordListener;
import app.ui.listener.BLearningPicCosplayListener;
import app.ui.listener.BLearningPicCosplayResultListener;
import app.ui.listener.BLearningPicVolumeRunnable;
import app.presenter2.CoursePagePresenter;
import app.util.VoiceEngineHelper;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.audio.DoneCallback;
import app.audio.CompleteCallback;
import app.di.component.AppComponent;
import app.contract.interact.DetailExpressionBrivoVioContact;
import app.event.PageChangeEvent;
import app.event.TaskRecord;
import app.log.CrashReporter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BLearningPicDialogActivityCosplayFragment extends BaseWordActivityFragment implements DetailExpressionBrivoVioContact.DetailExpressionView {
    @BindView(R.id.iv_avatar_right)
    public SimpleDraweeView ivAvatarRight;
    @BindView(R.id.tv_content_right)
    public TextView tvContentRight;
    @BindView(R.id.rl_root_right)
    public RelativeLayout rlRootRight;
    @BindView(R.id.iv_avatar_left)
    public SimpleDraweeView ivAvatarLeft;
    @BindView(R.id.tv_content_left)
    public TextView tvContentLeft;
    @BindView(R.id.rl_root_left)
    public RelativeLayout rlRootLeft;
    /**
     * 录音图标
     */
    @BindView(R.id.ib_cosplay_record)
    public ImageButton ibCosplayRecord;
    /**
     * 点击录音之后就分成三个状态:
     * 未录音为0;录音ing为1;准备评测为2;
     */
    public int state = 0;
    @BindView(R.id.ll_cosplay_dialog)
    public LinearLayout llCosplayDialog;
    /**
     * 录音时的动态波形图
     */
    @BindView(R.id.read_vlv_record)
    public VoiceLineView readVlvRecord;
    /**
     * 底部下面波形图的容器
     */
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout rlBottomView;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.rl_read_sentence_bottom)
    public RelativeLayout rlReadSenterceBottom;
    /**
     * Rewritten on every volume callback: set to the current time while the level is below 10 and
     * to 0 otherwise, so it holds the time of the latest quiet reading.
     */
    public long silenceStart;
    public boolean isRecording;
    public CompleteCallback player;
    public String mode;
    public DetailExpressionBrivoVioContact.DetailExpressionPresenter presenter;
    /**
     * Set by `onRecordStop` and cleared by `onEvaluateEnd`; in state 2 it makes a record click
     * cancel the pending recording and restart with the 100 ms delay.
     */
    public boolean stopRequested;
    /**
     * Set only when a click in state 2 cancels a stopped recording before its evaluation ends.
     */
    public boolean replayPending;
    /**
     * 存储参数，对话角色信息
     */
    public List<DialogActorBean> dialogActors;
    /**
     * 右边对话内容
     */
    public DialogActorBean rightActor;
    /**
     * Filled from index 1 of `dialogActors` by `showLeftDialog`; it stays null until that runs, so
     * `playLeftAudioDelayed` must come after it.
     */
    public DialogActorBean leftActor;
    /**
     * True from `initView`/`onResume` until `onPause`; the timer callbacks check it again when
     * they fire because the page may have paused during the delay.
     */
    public boolean active;
    /**
     * Set by whichever of `showRightDialog`/`showLeftDialog` ran last; `startEvaluation` and
     * `onTimeout` both score this text.
     */
    public String currentScript;

    // --------------波形图-------------
    public RecordCoinView waveView;
    public boolean audioStarted; // 音频是否开始播放了。
    public long startTime = 0; // 录音开始时间

    /**
     * Static pass-throughs to the instance's members, so code holding only a fragment reference
     * can read or drive its recording state.
     */
    public static void callShowLeftDialog(BLearningPicDialogActivityCosplayFragment fragment) {
        fragment.showLeftDialog();
    }

    public static int getState(BLearningPicDialogActivityCosplayFragment fragment) {
        return fragment.state;
    }

    public static long getSilenceStart(BLearningPicDialogActivityCosplayFragment fragment) {
        return fragment.silenceStart;
    }

    public static long getStartTime(BLearningPicDialogActivityCosplayFragment fragment) {
        return fragment.startTime;
    }

    public static boolean getRecording(BLearningPicDialogActivityCosplayFragment fragment) {
        return fragment.isRecording;
    }

    public static void callToggleRightAudio(BLearningPicDialogActivityCosplayFragment fragment) {
        fragment.toggleRightAudio();
    }

    /**
     * Returns the value it was given, so a caller can assign and test the flag in one expression.
     */
    public static boolean setRecording(BLearningPicDialogActivityCosplayFragment fragment, boolean recording) {
        fragment.isRecording = recording;
        return recording;
    }

    /**
     * The JSON string is stored under "COSPLAY_INFO", the same key `getArgs` reads back.
     */
    public static BLearningPicDialogActivityCosplayFragment buildDiffBeans(String coverBeans) {
        BLearningPicDialogActivityCosplayFragment fragment = new BLearningPicDialogActivityCosplayFragment();
        Bundle data = new Bundle();
        data.putString("COSPLAY_INFO", coverBeans);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * With a null bundle nothing is parsed and `dialogActors` stays null, so both show-dialog
     * methods return early without showing text.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            answers = bundle.getString("COSPLAY_INFO");
            // The type token gives Gson the full generic list type, which it needs to build
            // `DialogActorBean` elements rather than untyped maps.
            Type type = new DialogActorTypeToken(this).getType();
            dialogActors = GsonU.convert(answers, type);
            if (ListU.isEmpty(dialogActors)) {
            }
        }
    }

    @Override
    public void onTapAction() {
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.frg_cosplay;
    }

    @Override
    public void onAudioRecognized(String score, String res) {

    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    @Override
    public void showEvaluateResult(YZS yzsData) {

    }

    /**
     * When the error text equals the "no words" string, the dialog still advances as if the
     * evaluation had ended. Example: in mode "a" the left line appears and its audio plays after
     * one second. Every error then hides the wave, shows the tip and resets `state` to 0.
     */
    @Override
    public void onError(String error, String score) {
        if (activity != null && StringUtils.equals(error, getString(R.string.no_words))) {
            if (StringUtils.equals(mode, ModeConstants.MODE_FIRST)) {
                showLeftDialog();
                playLeftAudioDelayed();
            } else {
                toggleRightAudio();
            }
        }
        if (readVlvRecord != null) readVlvRecord.setVisibility(View.INVISIBLE);
        onTip(error);
        onRecordingCancelled();
        hideVoiceRemind();
    }

    /**
     * Cancels any recording in progress (`state` 1 or 2) so it does not continue while the page is
     * in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        active = false;
        stopCurrentStep();
        sendEvent(new TaskRecord());
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
    }

    /**
     * A page swipe cancels the current recording just as pausing does.
     */
    @Subscribe
    public void onPageChangeEvent(PageChangeEvent event) {
        stopCurrentStep();
    }

    /**
     * The presenter and wave view must exist before `setupStage`, and `active` must be true or
     * `setupStage` returns without doing anything.
     */
    @Override
    public void initView() {
        presenter = new CoursePagePresenter(this);
        waveView = new RecordCoinView(context);
        rlBottomView.addView(waveView);
        active = true;
        showVoiceRemind();
        mode = ModeConstants.MODE_FIRST;
        setupStage();
    }

    private void showVoiceRemind() {
        tvVoiceRemind.setText(getResources().getString(R.string.voice_remind));
        tvVoiceRemind.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_10));
    }

    /**
     * `showDialogLayout` first hides the record button and wave view; only mode "a" shows the
     * button again, while mode "b" plays the right audio first and leaves the next step to
     * `CosplayRecordListener`.
     */
    private void setupStage() {
        if (!active) return;
        showDialogLayout();
        switch (mode) {
            case ModeConstants.MODE_FIRST:
                showRightDialog();
                ViewAnimations.blinkRepeat(tvContentRight);
                ibCosplayRecord.setVisibility(View.VISIBLE);
                break;
            case ModeConstants.MODE_SECOND:
                showRightDialog();
                playAudioWithCallback(rightActor.getAudio(), new CosplayRecordListener(this));
                break;
        }
    }

    /**
     * Waits one second on the main thread. The first call marks `audioStarted` and plays the right
     * actor's audio. Later calls, once a player callback has been set, fire that callback's
     * `onComplete` instead of playing again.
     */
    public void toggleRightAudio() {
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // The view null checks cover the fragment's views being unbound while the timer was
            // pending.
            if (!active || llCosplayDialog == null || rlRootLeft == null) return;
            sendEvent(new TaskRecord());
            CompleteCallback cb = player;
            if (cb != null && audioStarted) {
                cb.onComplete();
            } else {
                audioStarted = true;
                sendEvent(new TaskRecord());
                showRightDialog();
                playAudioWithCallback(rightActor.getAudio(), new BLearningPicCosplayResultListener(this));
            }
        }, CrashReporter::reportException);
    }

    /**
     * 显示 "再说一遍吧"
     */
    private void showSayItAgain() {
        activity.runOnUiThread(() -> onTip(getResources().getString(R.string.say_it_again)));
    }

    /*
     * 显示右边的对话文字
     * */
    private void showRightDialog() {
        // Each guard returns silently, so a dead activity, unbound views or missing actor data
        // leave the right bubble unchanged.
        if (!isActivityAlive()) return;
        if (tvContentRight == null || ivAvatarRight == null) return;
        if (dialogActors == null) return;
        // Index 0 is always the right-hand actor; a list with no elements would throw here.
        rightActor = dialogActors.get(0);
        if (rightActor == null) return;
        currentScript = rightActor.getScript();
        tvContentRight.setText(currentScript);
        setAvatar(ivAvatarRight, StaticResources.resolveImageUri(null, rightActor.getActor(),
                StaticResources.getDefaultActorPath()));
        // Tapping the avatar replays the line with no completion callback. The tap is ignored
        // while the wave view is visible, so playback cannot overlap a recording.
        ivAvatarRight.setOnClickListener(view -> {
            //不是左边的点击
            if (readVlvRecord.getVisibility() == View.VISIBLE) return;
            playAudioWithCallback(rightActor.getAudio(), (DoneCallback) null);
        });
    }

    /**
     * Requests the image resized to 28×28 through the Fresco controller.
     */
    private void setAvatar(SimpleDraweeView view, String uri) {
        view.setController(FrescoFactory.resize(uri, 28, 28));
    }

    private void showDialogLayout() {
        llCosplayDialog.setVisibility(View.VISIBLE);
        ibCosplayRecord.setVisibility(View.GONE);
        readVlvRecord.setVisibility(View.GONE);
    }

    /**
     * Both views start the same handler, and throttleFirst drops extra taps within 500 ms so a
     * double tap cannot advance `state` twice.
     */
    @Override
    public void setListener() {
        RxView.clicks(ibCosplayRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onRecordClick(), CrashReporter::reportException);
        RxView.clicks(readVlvRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onRecordClick(), CrashReporter::reportException);
    }

    /**
     * `active` is checked before scheduling and again when the timer fires, because the page can
     * pause within the one second.
     */
    private void playLeftAudioDelayed() {
        if (!active) return;
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (!active) return;
            playAudioWithCallback(leftActor.getAudio(), new BLearningPicCosplayListener(this));
        }, CrashReporter::reportException);
    }

    /**
     * `isRecording` is reset to false here, and `startTime` is taken last so that a later tap in
     * state 1 measures time from this point.
     */
    @Override
    public void onRecordStart() {
        ibCosplayRecord.setVisibility(View.GONE);
        readVlvRecord.setVisibility(View.VISIBLE);
        state = 1;
        super.onRecordStart();
        tvVoiceRemind.setText("");
        isRecording = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        startTime = System.currentTimeMillis();
    }

    /**
     * The wave view is hidden even if the activity is gone, but `state` is reset to 0 only while
     * it is alive.
     */
    @Override
    public void onRecordingCancelled() {
        if (readVlvRecord != null) {
            readVlvRecord.setVisibility(View.INVISIBLE);
        }
        if (!isActivityAlive()) return;
        state = 0;
        hideVoiceRemind();
    }

    /**
     * State reset, `onRecordEnd` and presenter release are posted to the UI thread because this
     * callback may arrive on another thread.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        if (readVlvRecord != null) readVlvRecord.setVisibility(View.INVISIBLE);
        activity.runOnUiThread(() -> {
            state = 0;
            onRecordEnd();
            hideVoiceRemind();
            presenter.release();
        });
    }

    /**
     * Example: volumes 5, 3, 12 leave `silenceStart` at the time of the 3 reading and then at 0.
     * The wave update is posted as a runnable to the UI thread.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        if (volume < 10) {
            silenceStart = System.currentTimeMillis();
        } else {
            silenceStart = 0;
        }
        activity.runOnUiThread(new BLearningPicVolumeRunnable(this, volume));
    }

    private void updateWave(long read, long write) {
        activity.runOnUiThread(() -> waveView.showRecordResult(read, write));
    }

    public void setPlayer(CompleteCallback player) {
        this.player = player;
    }

    /**
     * `super.onRecordStart()` runs before the switch on every click, whatever the state.
     */
    private void onRecordClick() {
        super.onRecordStart();
        switch (state) {
            case 0:
                recordAfterDelay(false);
                break;
            case 1:
                // Elapsed time since `onRecordStart`. Example: a tap 3200 ms after the start
                // passes 3200 to `onTimeout`.
                long endTime = System.currentTimeMillis();
                long timeLength = endTime-startTime;
                presenter.onTimeout(currentScript, timeLength);
                break;
            // After a stop, the old recording is cancelled and a new one starts after 100 ms.
            // Without a stop, recording restarts with the engine-dependent delay.
            case 2:
                if (stopRequested) {
                    replayPending = true;
                    presenter.cancelRecording();
                }
                recordAfterDelay( stopRequested);
                break;
        }
    }

    /**
     * State 0 has nothing to cancel; states 1 and 2 both cancel through the presenter.
     */
    private void stopCurrentStep() {
        switch (state) {
            case 1:
                presenter.cancelRecording();
                break;
            case 2:
                presenter.cancelRecording();
                break;
        }
    }

    /**
     * Clears both flags before advancing, so the next click in the new step starts a fresh
     * recording.
     */
    @Override
    public void onEvaluateEnd() {
        stopRequested = false;
        state = 0;
        if (StringUtils.equals(mode, ModeConstants.MODE_FIRST)) {
            showLeftDialog();
            playLeftAudioDelayed();
        } else {
            toggleRightAudio();
        }
    }

    /**
     * Only records that recording stopped; the evaluation result later arrives through
     * `onEvaluateEnd` or `onError`.
     */
    @Override
    public void onRecordStop() {
        stopRequested = true;
        state = 2;
    }

    private void sendEvent(TaskRecord task) {
        postAudio(task);
    }

    /**
     * The left root is made visible before the null check on `leftActor`, so a null element shows
     * an empty left bubble.
     */
    public void showLeftDialog() {
        if (!isActivityAlive()) return;
        if (rlRootLeft == null || tvContentLeft == null || ivAvatarLeft == null) return;
        if (dialogActors == null) return;
        // Needs at least two actors; a one-element list throws here.
        leftActor = dialogActors.get(1);
        rlRootLeft.setVisibility(View.VISIBLE);
        if (leftActor == null) return;
        currentScript = leftActor.getScript();
        tvContentLeft.setText(currentScript);
        setAvatar(ivAvatarLeft, StaticResources.resolveImageUri(null, leftActor.getActor(),
                StaticResources.getDefaultActorAltPath()));
        ivAvatarLeft.setOnClickListener(view -> {
            if (readVlvRecord.getVisibility() == View.VISIBLE) return;
            playAudioWithCallback(leftActor.getAudio(), (DoneCallback) null);
        });
    }

    /**
     * Uses the left bubble's visibility to decide the step: if it is still hidden, the left line
     * is revealed and played, otherwise the right audio is played again. Both blinking texts are
     * then stopped.
     */
    private void replayDialog() {
        if (rlRootLeft.getVisibility() != View.VISIBLE) {
            showLeftDialog();
            playLeftAudioDelayed();
        } else {
            toggleRightAudio();
        }
        tvContentLeft.clearAnimation();
        tvContentRight.clearAnimation();
    }

    /**
     * 页面模式：a 显示右边台词并等待录音；b 显示右边台词并先播放其音频
     */
    private static final class ModeConstants {
        public static final String MODE_FIRST = "a";
        public static final String MODE_SECOND = "b";

        public ModeConstants() {
        }
    }

    /**
     * Skipped once paused, because the hide is posted through `activity`.
     */
    private void hideVoiceRemind() {
        if (active && tvVoiceRemind != null)
            activity.runOnUiThread(() -> tvVoiceRemind.setVisibility(View.INVISIBLE));
    }

    /**
     * `extra` only matters when self voice is enabled: it picks 100 ms over no delay. Otherwise
     * the delay is always 100 ms.
     */
    private void recordAfterDelay(boolean extra) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            // Evaluation starts on the schedulers supplied by `applyIoSchedulers`, not on the
            // click thread, always in the "YZS_NORMAL" mode and with the current script.
            Observable.timer(extra ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(t -> presenter.startEvaluation(currentScript, "YZS_NORMAL"), CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(t -> presenter.startEvaluation(currentScript, "YZS_NORMAL"), CrashReporter::reportException);
        }
    }
}
