/*
 * Runs a listen-and-pick exercise in which a voice clip plays and the learner taps the matching
 * picture among three or four shuffled images. The right and wrong image names from the exercise
 * JSON go into answers3, and each picture view is tagged "1" or "0" from its entry. onPageVisible
 * plays the clip, starts a 20-second countdown and enables taps once initView has set initialized.
 * A tap records the chosen image and runs handleAnswer, which judges by the tag, awards 20 gold on
 * a first-try right answer and animates the mark. onPageHidden stops the timer and, after a right
 * answer, sends the tracking record.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.ExerciseSelectImageBySound;
import com.alvodex.stu.ui.commons.BaseExercisesFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.di.component.AppComponent;
import app.ui.listener.SelectImageBySoundAnimatorListener;
import app.ui.listener.SoundImageCountDownTimer;
import app.core.speech.LearningStatistics;
import app.util.AppCache;
import app.util.FrescoImageLoader;
import app.common.widget.AddCoinView;
import app.common.widget.ClockView;
import app.animation.AnimationType;
import app.animation.Animator2;
import app.dialog.SnackbarDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 根据声音选图
 */

public class ExercisesSelectImageBySoundFragment extends BaseExercisesFragment {
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_pic1)
    public SimpleDraweeView ivPic1;
    @BindView(R.id.iv_pic1_tag)
    public ImageView ivPic1Tag;
    @BindView(R.id.iv_pic2)
    public SimpleDraweeView ivPic2;
    @BindView(R.id.iv_pic2_tag)
    public ImageView ivPic2Tag;
    @BindView(R.id.iv_pic3)
    public SimpleDraweeView ivPic3;
    @BindView(R.id.iv_pic3_tag)
    public ImageView ivPic3Tag;
    @BindView(R.id.iv_pic4)
    public SimpleDraweeView ivPic4;
    @BindView(R.id.iv_pic4_tag)
    public ImageView ivPic4Tag;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * Parsed from moduleJson in initView, and used for its voice clip, explanation and checksum.
     */
    public ExerciseSelectImageBySound exercise;
    /**
     * Shuffled options whose index i matches picture view i+1, holding the image name and the
     * result "1" or "0".
     */
    public List<Answer> answers3;
    public ClockView timerView;
    /**
     * Time of the last accepted tap, used for the 500 ms debounce in onViewClick.
     */
    public long lastClickTime;
    public String moduleJson;
    public AnimationType animType = AnimationType.ScaleBig;
    public Animator2 animator;
    /**
     * Tag of the tapped picture, which is "1" for a right image.
     */
    public String clickedTag;
    /**
     * Set by any wrong tap, so a later right tap earns no gold.
     */
    public boolean wrongAnswered = false;
    public long startTime;
    /**
     * 1 for a right answer with no gold and 2 for a wrong one; a first-try right answer leaves it
     * unchanged.
     */
    public int answerResult;
    public boolean initialized;
    public CountDownTimer countDownTimer;
    public int gold = 0;
    /**
     * Once true, onPageVisible returns early and onPageHidden sends the tracking record.
     */
    public boolean correctAnswered = false;
    public boolean wrongTest;
    public int phraseAudioTimes;
    public long audioOriginalLength;

    /**
     * Nothing changes unless all four picture views are bound, so after unbind has nulled them the
     * call does nothing; the play button is switched along with the pictures.
     */
    public void disableClicks() {
        if (ivPic1 != null && ivPic2 != null && ivPic3 != null && ivPic4 != null) {
            ivPic1.setEnabled(false);
            ivPic2.setEnabled(false);
            ivPic3.setEnabled(false);
            ivPic4.setEnabled(false);
            ivPlay.setEnabled(false);
        }
    }

    public void enableClicks() {
        if (ivPic1 != null && ivPic2 != null && ivPic3 != null && ivPic4 != null) {
            ivPic1.setEnabled(true);
            ivPic2.setEnabled(true);
            ivPic3.setEnabled(true);
            ivPic4.setEnabled(true);
            ivPlay.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_play})
    public void onViewClick(View view) {
        final int clickGap = 500; //点击间隔
        // Ignores a tap less than 500 ms after the last accepted one: last 1000, now 1300 gives a
        // gap of 300 and is dropped. If the clock reads earlier than lastClickTime, the second
        // test fails and the tap goes through.
        if (System.currentTimeMillis() - lastClickTime < clickGap && System.currentTimeMillis() > lastClickTime)
            return;
        lastClickTime = System.currentTimeMillis();
        clickedTag = (String) view.getTag();
        // The view stays unclickable after a picture tap, so the same image cannot be answered
        // twice.
        view.setClickable(false); //点击之后先设不可点击
        switch (view.getId()) {
            case R.id.iv_pic1:
                answers.add(answers3.get(0).getAnswer());
                handleAnswer(ivPic1Tag);
                break;
            case R.id.iv_pic2:
                answers.add(answers3.get(1).getAnswer());
                handleAnswer(ivPic2Tag);
                break;
            case R.id.iv_pic3:
                // The third and fourth pictures record an answer only when answers3 has that many
                // entries.
                if (answers3.size() > 2)
                    answers.add(answers3.get(2).getAnswer());
                handleAnswer(ivPic3Tag);
                break;
            case R.id.iv_pic4:
                if (answers3.size() > 3)
                    answers.add(answers3.get(3).getAnswer());
                handleAnswer(ivPic4Tag);
                break;
            case R.id.iv_play:
                // The play button must stay usable for replays, so its clickability is restored at
                // once.
                view.setClickable(true);//播放之前再设为可点击
                playAudioFile(exercise.getVoice());
                break;
        }
    }

    private void initTimer() {
        // The timer is built here but not started; onPageVisible starts it with 20-second,
        // one-tick-per-second timing.
        unitIndex = 2;
        timerView = new ClockView(context);
        rlRoot.addView(timerView);
        countDownTimer = new SoundImageCountDownTimer(this, 20 * 1000, 1000);
    }

    private void handleAnswer(ImageView iv) {
        // Marks the record interrupted while audioOriginalLength is still the zero that
        // onPageVisible set.
        putRecordData("interrupted", audioOriginalLength == 0L ? true : false);
        disableClicks();
        // Any tap cancels the countdown and hides the clock, so timeout is always recorded as
        // false from here.
        if (countDownTimer != null) {
            countDownTimer.cancel();//用户有作答行为，计时取消
            timerView.hideClock();
        }
        putRecordData("timeout", false);
        if (StringUtils.equals(clickedTag, "1")) {
            correctAnswered = true;
            iv.setBackgroundResource(R.drawable.tag_select_picture_right);
            // In a wrong test, or after an earlier wrong tap, a right answer only sets the result
            // and plays the right sound. Coins and postRightAnswer(true) are reserved for a
            // first-try right answer outside a wrong test.
            if (wrongTest) {
                answerResult = 1;//正确
                playStateSound(true);
            } else {
                if (wrongAnswered) {
                    answerResult = 1;
                    playStateSound(true);
                } else {
                    playAudioFile("");
                    postRightAnswer(true);
                    playCoinSound();
                    AddCoinView addCoinView = new AddCoinView(context, 2);
                    rlRoot.addView(addCoinView);
                    addCoinView.showCoinGain(20);
                    // The same 20 is shown by the coin view, added to the statistics record and
                    // kept in gold for trackResult.
                    getOrCreateCountRecord().setGoldIncrement(20);
                    gold = 20;
                }
            }
        } else {
            answerResult = 2;//错误
            iv.setBackgroundResource(R.drawable.tag_select_picture_wrong);
            wrongAnswered = true;
            postRightAnswer(false);
            playStateSound(false);
            // pageTimes is the wrong-test count plus one from getArgs, and it is passed on to set
            // the text colour.
            int count = pageTimes;
            resolveTextColor(count);
            String explanation = exercise.getExplanation();
            if (StringUtils.isNotEmpty(explanation)) {
                SnackbarDialog.showText(activity, explanation);
            }
        }
        // Plays a 300 ms scale animation on the mark view and registers a listener holding this
        // fragment on its animator set.
        animator = animType.getAnimator();
        animator.setDuration(300L);
        animator.animate(iv);
        animator.getAnimatorSet().addListener(new SelectImageBySoundAnimatorListener(this));
    }


    @Override
    public int setView() {
        return R.layout.frg_exercise_select_image_by_sound;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle bundle) {
        // The incoming bundle is replaced by the fragment's own arguments, so the parameter's
        // value is never read.
        bundle = getArguments();
        moduleJson = bundle.getString("moduleJson");
        wrongTest = bundle.getBoolean("iswrongtest");
        // The count is stored one higher, so the default count of 0 gives pageTimes 1.
        pageTimes = bundle.getInt("wrong_test_count") + 1;
    }

    @Override
    public void initView() {
        initTimer();
        // The raw JSON string itself serves as the exercise id.
        this.exerciseId = moduleJson;
        exercise = GsonU.convert(moduleJson, ExerciseSelectImageBySound.class);
        answers3 = new ArrayList<>();
        List<String> right = exercise.getRight();//问题套件所有正确图片
        List<String> wrong = exercise.getWrong();//问题套件所有错误图片
        answers3.clear();
        // Right images get result "1" and wrong ones "0", and shuffling then decides which view
        // shows each one.
        for (int j = 0; j < right.size(); j++) {
            Answer answer = new Answer();
            answer.setAnswer(right.get(j));
            answer.setResult("1");
            answers3.add(answer);
        }
        for (int l = 0; l < wrong.size(); l++) {
            Answer answer = new Answer();
            answer.setAnswer(wrong.get(l));
            answer.setResult("0");
            answers3.add(answer);
        }
        Collections.shuffle(answers3);//洗牌
        ivBg.setImageURI(FrescoImageLoader.buildResourceUri(R.drawable.bg_wave));
        // Subtracts the d9 margin and two d6 margins from the screen width and halves the rest, so
        // two square images fit per row. If the width were 1080 and the margins 30, 24 and 24,
        // each side would be (1080 − 78) / 2 = 501.
        int picSize = (StudentApplication.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.d9) - getResources().getDimensionPixelSize(R.dimen.d6) - getResources().getDimensionPixelSize(R.dimen.d6)) / 2;
        ViewGroup.LayoutParams layoutPic1 = ivPic1.getLayoutParams();
        layoutPic1.width = picSize;
        layoutPic1.height = picSize;
        ivPic1.setLayoutParams(layoutPic1);
        ViewGroup.LayoutParams layoutPic2 = ivPic2.getLayoutParams();
        layoutPic2.width = picSize;
        layoutPic2.height = picSize;
        ivPic2.setLayoutParams(layoutPic2);
        ViewGroup.LayoutParams layoutPic3 = ivPic3.getLayoutParams();
        layoutPic3.width = picSize;
        layoutPic3.height = picSize;
        ivPic3.setLayoutParams(layoutPic3);
        ViewGroup.LayoutParams layoutPic4 = ivPic4.getLayoutParams();
        layoutPic4.width = picSize;
        layoutPic4.height = picSize;
        ivPic4.setLayoutParams(layoutPic4);
        // Images load from the local cache path as file URIs at a 200×200 decode size; each view's
        // tag carries that entry's "1" or "0".
        ivPic1.setController(FrescoImageLoader.buildSizedController("file://" + AppCache.getSaveFilePath(answers3.get(0).getAnswer()), 200, 200));
        ivPic1.setTag(answers3.get(0).getResult());
        ivPic2.setController(FrescoImageLoader.buildSizedController("file://" + AppCache.getSaveFilePath(answers3.get(1).getAnswer()), 200, 200));
        ivPic2.setTag(answers3.get(1).getResult());
        ivPic3.setController(FrescoImageLoader.buildSizedController("file://" + AppCache.getSaveFilePath(answers3.get(2).getAnswer()), 200, 200));
        ivPic3.setTag(answers3.get(2).getResult());
        // With three options the fourth picture is hidden. It is filled only when there are
        // exactly four.
        if (answers3.size() == 3) {
            ivPic4.setVisibility(View.GONE);
        } else if (answers3.size() == 4) {
            ivPic4.setVisibility(View.VISIBLE);
            ivPic4.setController(FrescoImageLoader.buildSizedController("file://" + AppCache.getSaveFilePath(answers3.get(3).getAnswer()), 200, 200));
            ivPic4.setTag(answers3.get(3).getResult());
        }
        // Taps stay off until onPageVisible turns them on. initialized must be true before that
        // call or it returns at once.
        disableClicks();
        initialized = true;
        onPageVisible();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser)
            onPageVisible();
    }

    @Override
    public void onPageVisible() {
        // Both initView and onResume call this, in either order. Each run before a right answer or
        // a timeout resets the audio counters and start time, replays the voice, restarts the timer
        // and re-enables taps.
        if (!initialized || !visibleToUser || correctAnswered) return;
        phraseAudioTimes = 0;
        audioOriginalLength = 0;
        startTime = System.currentTimeMillis();
        playAudioFile(exercise.getVoice());
        // canAnswer is set only when a timer exists, alongside starting it.
        if (countDownTimer != null) {
            canAnswer = true;
            countDownTimer.start();
        }
        enableClicks();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser)
            onPageHidden();
    }

    @Override
    public void onPageHidden() {
        // Stops the countdown and sends tracking only once initView has run and before
        // onDestroyView clears the flag. onPause calls this only while the page is visible.
        if (!initialized) return;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (timerView != null)
                timerView.hideClock();
        }
        if (correctAnswered) trackResult();
    }

    private void trackResult() {
        // Records the audio counters, the gold earned (0 unless answered right on the first try)
        // and the checksum, then sends one tracking event.
        putRecordData("text", "");
        putRecordData("phrase_audio_times", phraseAudioTimes);
        putRecordData("audio_original_length", audioOriginalLength);
        putRecordData("gold", gold);
        putRecordData("problem_checksum", exercise.getChecksum());
        trackCourseEvent("track", "student_template_practice_word_audio_image");
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag makes any later onPageVisible or onPageHidden call return at once.
        initialized = false;
        if (countDownTimer != null)
            countDownTimer = null;
        super.onDestroyView();
    }

    @Override
    public LearningStatistics getReadResult() {
        // Listening time is the smaller of the clip length and the time since onPageVisible set
        // startTime: a 3000 ms clip with 1200 ms elapsed gives 1200.
        long timeInVain = System.currentTimeMillis() - startTime;
        LearningStatistics statistics = getOrCreateCountRecord();
        statistics.setPhraseListen(audioOriginalLength <= timeInVain ? audioOriginalLength : timeInVain);
        return statistics;
    }

    /**
     * Same as the three-argument form with a wrong-test count of 0.
     */
    public static ExercisesSelectImageBySoundFragment newInstance(String moduleJson, boolean wrongTest) {
        return newInstance(moduleJson, wrongTest, 0);
    }

    public static ExercisesSelectImageBySoundFragment newInstance(String moduleJson, boolean wrongTest, int wrongTestCount) {
        ExercisesSelectImageBySoundFragment fragment = new ExercisesSelectImageBySoundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        bundle.putBoolean("iswrongtest", wrongTest);
        bundle.putInt("wrong_test_count", wrongTestCount);
        fragment.setArguments(bundle);
        return fragment;
    }
}
