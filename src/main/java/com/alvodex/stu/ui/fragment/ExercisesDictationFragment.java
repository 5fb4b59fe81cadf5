/*
 * Runs a dictation exercise: it plays a word's audio, shows an image, and checks the typed word
 * without regard to case under a 40-second countdown. initView parses the module JSON, sizes the
 * input, divider and image from the screen, loads the image from a local file, then sets
 * initialized and calls onPageVisible to play the audio and start the timer. A first correct
 * answer outside wrong-question practice earns 30 gold and updates the word status. A correct
 * answer after a miss, or any correct answer during practice, only plays a sound and posts a score
 * event. A wrong answer shows the explanation and restarts the timer, and the result is saved when
 * the page is hidden after a correct answer.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ExerciseDictation;
import com.alvodex.stu.ui.commons.BaseExercisesFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.ExercisesDictationCountdown;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.dialog.SnackbarDialog;
import app.common.widget.ClockView;
import app.common.widget.AddCoinView;
import app.di.component.AppComponent;

public class ExercisesDictationFragment extends BaseExercisesFragment {

    /**
     * Uses a wrong count of 0, so getArgs sets pageTimes to 1.
     */
    public static ExercisesDictationFragment newInstance(String moduleJson, boolean isWrongTest) {
        return newWrongTestInstance(moduleJson, isWrongTest, 0);
    }

    /**
     * getArgs adds one to wrongCount; for example, 2 gives pageTimes 3, which is passed to
     * resolveTextColor after a wrong answer.
     */
    public static ExercisesDictationFragment newWrongTestInstance(String moduleJson, boolean isWrongTest, int wrongCount) {
        ExercisesDictationFragment fragment = new ExercisesDictationFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        args.putBoolean("iswrongtest", isWrongTest);
        args.putInt("wrong_test_count", wrongCount);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.iv_img)
    public SimpleDraweeView ivImg;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.sv_root)
    public ScrollView svRoot;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.dictation_divider)
    public View vDivider;
    /**
     * Added to rlRoot in setupViews and hidden whenever the countdown is cancelled.
     */
    public ClockView progressView;
    public String moduleJson;
    /**
     * Lowercased in initView. Typed answers are also trimmed and lowercased, so "Apple " matches
     * "apple".
     */
    public String word;
    public ExerciseDictation exercise;
    public boolean initialized;
    public boolean isWrongTest;
    public CountDownTimer countdownTimer;
    /**
     * Set by any wrong answer. A later correct answer then earns no gold.
     */
    public boolean hasWrongAnswer = false;
    /**
     * Becomes 30 only after a first correct answer outside practice; reportResult sends it as
     * gold.
     */
    public int goldEarned = 0;
    public boolean answeredCorrectly = false;
    public int phraseAudioTimes = 1;
    /**
     * While this is zero, a tap on OK records interrupted as true.
     */
    public long audioOriginalLength;

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle args) {
        // pageTimes is the stored wrong count plus one.
        Bundle bundle = getArguments();
        moduleJson = bundle.getString("moduleJson");
        isWrongTest = bundle.getBoolean("iswrongtest");
        pageTimes = bundle.getInt("wrong_test_count") + 1;
    }

    @Override
    public void initView() {
        // setupViews runs before parsing, so the clock and timer exist even when parsing fails. In
        // that case initView returns early and initialized stays false, so the visibility and
        // resume callbacks skip their work.
        setupViews();
        exerciseId = moduleJson;
        exercise = GsonU.convert(exerciseId, ExerciseDictation.class);
        if (exercise == null)
            return;
        word = exercise.getWord().toLowerCase();
        int width = StudentApplication.getScreenWidth();
        int height = StudentApplication.getScreenHeight();
        // Multiplying before dividing keeps integer precision. On a 1080×1920 screen, the input
        // and divider get 675 px width and the image gets 549 px height.
        width = width * 225 / 360;
        height = height * 183 / 640;
        ViewGroup.LayoutParams layoutParams = etInput.getLayoutParams();
        layoutParams.width = width;
        etInput.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams dividerParams = vDivider.getLayoutParams();
        dividerParams.width = width;
        vDivider.setLayoutParams(dividerParams);
        ViewGroup.LayoutParams params = ivImg.getLayoutParams();
        params.height = height;
        ivImg.setLayoutParams(params);

        // The image name comes straight from the JSON and is resolved to a local file, which is
        // loaded at a 400×300 target size.
        String imgName = BaseJson.getString(moduleJson, "image");
        final String localPath =
                StaticResources.getSaveFilePath(imgName);
        ivImg.setController(FrescoImageLoader.buildSizedController("file://" + localPath, 400, 300));

        initialized = true;
        onPageVisible();
    }

    @Override
    public void onPageVisible() {
        // The audio plays on every visit. After a correct answer, the timer stays stopped and the
        // OK button is not enabled again.
        if (!initialized || !visibleToUser) {
            return;
        }
        playAudioFile(exercise.getVoice()); //播放音频
        if (countdownTimer != null && !answeredCorrectly)
            countdownTimer.start(); //启动定时
        if (tvOk != null && !answeredCorrectly)
            tvOk.setEnabled(true);
    }

    @Override
    public void onPageHidden() {
        if (!initialized)
            return;
        // Cancelling also hides the clock. Because the result is reported on every hide after a
        // correct answer, it can be saved more than once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            if (progressView != null)
                progressView.hideClock();
        }

        if (answeredCorrectly) {
            reportResult();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // start() counts from the full 40 seconds again, not from where the timer was cancelled.
        if (countdownTimer != null && visibleToUser && initialized && !answeredCorrectly) {
            canAnswer = true;
            countdownTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible is handled the same as hiding the page.
        if (visibleToUser)
            onPageHidden();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag makes later visibility and resume callbacks skip their work.
        initialized = false;
        if (countdownTimer != null) {
            countdownTimer = null;
        }
        super.onDestroyView();
    }

    private void setupViews() {
        unitIndex = 6;
        this.progressView = new ClockView(context);
        this.rlRoot.addView(progressView);
        // A 40-second countdown that ticks once a second, with this fragment passed to it.
        countdownTimer = new ExercisesDictationCountdown(this, 40000L, 1000L);
    }

    @OnClick({R.id.tv_ok, R.id.iv_img})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                if (exercise != null)
                    playAudioFile(exercise.getVoice());
                break;
            case R.id.tv_ok:
                // The interrupted flag is recorded on every tap on OK, even when the input is
                // empty.
                putRecordData("interrupted", audioOriginalLength == 0L);
                String answer = etInput.getText().toString().trim().toLowerCase();
                // An empty answer, or a missing word, ends the tap here while the countdown keeps
                // running.
                if (StringUtils.isEmpty(answer) || StringUtils.isEmpty(word))
                    break;
                // Every non-empty attempt, right or wrong, is added to answers before it is
                // checked.
                answers.add(answer);
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    progressView.hideClock();
                }
                putRecordData("timeout", false);
                // OK stays disabled after a correct answer; the wrong-answer branch enables it
                // again.
                v.setEnabled(false);
                if (StringUtils.equals(answer, word)) {
                    //记录回答正确
                    answeredCorrectly = true;
                    // 非错题重练
                    if (!isWrongTest) {
                        // 之前答错过
                        if (hasWrongAnswer) {
                            // A correct answer after a miss gets no gold or word-status update.
                            playStateSound(true);
                            postScoreEvent(6);
                            v.setEnabled(false);
                        } else {  // 第一次答题正确
                            // The 30 gold appears in three places: the coin animation, the count
                            // record and goldEarned, which is reported later.
                            postRightAnswer(true);
                            playCoinSound();
                            // 金币动画
                            AddCoinView coinView = new AddCoinView(context, 6);
                            rlRoot.addView(coinView);
                            coinView.showCoinGain(30);
                            getOrCreateCountRecord().setGoldIncrement(30);
                            goldEarned = 30;
                            //更改单词状态
                            postWord(word, 6);
                            accumulateWordCounts(word);
                        }
                    } else { //错题重练
                        // In practice mode, no gold is given, even for a first correct answer.
                        playStateSound(true);
                        postScoreEvent(6);
                        v.setEnabled(false);
                    }
                } else {
                    // The timer restarts from its full length and canAnswer is set again, so the
                    // user can retry right away.
                    v.setEnabled(true);
                    //记录回答错误
                    postRightAnswer(false);
                    hasWrongAnswer = true;
                    playStateSound(false);
                    resolveTextColor(pageTimes);
                    SnackbarDialog.showText(activity, exercise.getExplanation());
                    if (countdownTimer != null) {
                        canAnswer = true;
                        countdownTimer.start();
                    }
                }
                break;
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_exercise_dictation;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    /**
     * Gives other classes access to the clock view.
     */
    public static ClockView getProgressView(ExercisesDictationFragment Parent) {
        return Parent.progressView;
    }

    private void reportResult() { //听写统计
        // Called only from onPageHidden after a correct answer. It records the stats and saves
        // them under the track name.
        putRecordData("text", "");
        putRecordData("phrase_audio_times", phraseAudioTimes);
        putRecordData("audio_original_length", audioOriginalLength);
        putRecordData("gold", goldEarned);
        putRecordData("problem_checksum", exercise.getChecksum());
        saveExerciseData("track", "student_template_practice_write_word");
    }


    /**
     * Returns pageTimes, which is the wrong count plus one.
     */
    public static int getWrongTestCount( ExercisesDictationFragment fragment) {
        return fragment.pageTimes;
    }

    /**
     * Sets the correct-answer flag on the fragment and returns the new value.
     */
    public static boolean setAnsweredCorrectly( ExercisesDictationFragment fragment, boolean answeredCorrectly) {
        fragment.answeredCorrectly = answeredCorrectly;
        return fragment.answeredCorrectly;
    }

}
