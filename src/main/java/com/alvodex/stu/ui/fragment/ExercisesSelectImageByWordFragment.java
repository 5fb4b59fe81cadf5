/*
 * Runs a timed word-to-picture exercise. It parses the exercise JSON from the arguments, builds
 * three or four answers from the right and wrong lists, and shuffles them onto the picture views.
 * A 20-second countdown starts once the page is visible. A click is debounced, stops the
 * countdown, records the chosen answer and grades it by the result tag stored on the view. Only a
 * correct pick on a normal test with no earlier wrong pick awards 10 gold. Visibility and
 * lifecycle callbacks stop the countdown and disable or enable the pictures, and leaving the page
 * after a correct pick saves the result record.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.ExerciseSelectImageByWord;
import com.alvodex.stu.ui.commons.BaseExercisesFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.di.component.AppComponent;
import app.animation.Animator2;
import app.animation.AnimationType;
import app.common.widget.AddCoinView;
import app.common.widget.ClockView;
import app.dialog.SnackbarDialog;
import app.ui.listener.SelectImageByWordAnimatorListener;
import app.ui.listener.SelectImageByWordTimer;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 看词选图
 */
public class ExercisesSelectImageByWordFragment extends BaseExercisesFragment {



    @BindView(R.id.iv_pic3_tag)
    public ImageView ivPic3Tag;


    @BindView(R.id.iv_pic4_tag)
    public ImageView ivPic4Tag;

    @BindView(R.id.tv_title)
    public TextView tvTitle;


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
    @BindView(R.id.iv_pic4)
    public SimpleDraweeView ivPic4;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Exercise JSON from the arguments; initView also uses it as the exerciseId and parses it into
     * exercise.
     */
    public String moduleJson;

    public ExerciseSelectImageByWord exercise;
    /**
     * Answers from the exercise's right list (result "1") followed by its wrong list (result "0"),
     * then shuffled; index i is shown on picture i+1, and click handling relies on that order.
     */
    public List<Answer> answers4;
    /**
     * True when created as a wrong-answer retest; a correct pick then gives no gold.
     */
    public boolean wrongTest = false;

    /**
     * Set after any wrong pick and not cleared in this class, so a later correct pick on the same
     * page earns no gold.
     */
    public boolean hasWrongAnswer = false;

    /**
     * Time in milliseconds of the last accepted click, used for the 500 ms debounce.
     */
    public long lastClickTime;
    public ClockView timerView;

    public AnimationType animationType = AnimationType.ScaleBig;
    /**
     * Result tag, "1" or "0", of the clicked picture, read from the view's tag.
     */
    public String selectedTag;
    /**
     * Text of the last entry in the right list, sent by postWord on a first-try correct pick.
     */
    public String rightAnswer;
    public Animator2 animator;
    public int timerMode;
    /**
     * 10 after a first-try correct pick, otherwise 0; reported as "gold".
     */
    public int goldEarned = 0;
    /**
     * Set only by a correct pick; it stops onPageVisible from restarting the countdown and makes
     * onPageHidden report the result.
     */
    public boolean answered = false;
    public CountDownTimer countDownTimer;
    /**
     * True between initView and onDestroyView; the visibility callbacks do nothing outside that
     * window.
     */
    public boolean initialized;
    /**
     * 1 for a correct pick that earns no gold, 2 for a wrong pick; stays 0 on a first-try correct
     * pick.
     */
    public int resultState;

    @Override
    public int setView() {
        return R.layout.frg_exercise_select_image_by_word;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    public static ExercisesSelectImageByWordFragment newInstance(String moduleJson, boolean isWrongTest){
        return newInstanceWithCount(moduleJson,isWrongTest,0);
    }

    public static ExercisesSelectImageByWordFragment newInstanceWithCount(String moduleJson, boolean isWrongTest,int wrongCount){
        ExercisesSelectImageByWordFragment fragment = new ExercisesSelectImageByWordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        bundle.putBoolean("iswrongtest", isWrongTest);
        bundle.putInt("wrong_test_count", wrongCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        moduleJson = getArguments().getString("moduleJson");
        wrongTest = getArguments().getBoolean("iswrongtest");
        // Attempt number for the page: a retest count of 0, as newInstance passes, gives pageTimes
        // 1, which a wrong pick later hands to resolveTextColor.
        pageTimes = getArguments().getInt("wrong_test_count") + 1;
    }

    private void initTimer() {
        unitIndex = 1;
        timerView = new ClockView(context);
        rlRoot.addView(timerView);
        // Counts down 20 seconds with a tick each second; it is only created here and is started
        // by onPageVisible.
        countDownTimer = new SelectImageByWordTimer(this,20 * 1000, 1000);
    }

    @Override
    public void initView() {
        initTimer();
        exerciseId = moduleJson;
        exercise = GsonU.convert(moduleJson, ExerciseSelectImageByWord.class);
        answers4 = new ArrayList<>();
        List<String> rights = exercise.getRight();
        List<String> wrongs = exercise.getWrong();
        answers4.clear();

        // Right answers go first; after the loop rightAnswer holds the last one, so with several
        // right entries only the last is sent by postWord.
        for (int i = 0; i < rights.size(); i++) {
            Answer answer = new Answer();
            answer.setAnswer(rights.get(i));
            answer.setResult("1");
            answers4.add(answer);
            rightAnswer = answer.getAnswer();
        }
        for (int i = 0; i < wrongs.size(); i++) {
            Answer answer1 = new Answer();
            answer1.setAnswer(wrongs.get(i));
            answer1.setResult("0");
            answers4.add(answer1);

        }
        // Side length of each square picture: the screen width less three dimension margins,
        // halved for two columns; for example, a 1080 px screen with margins summing to 80 px
        // gives 500 px.
        int wh = (StudentApplication.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.d9) - getResources().getDimensionPixelSize(R.dimen.d6) - getResources().getDimensionPixelSize(R.dimen.d6)) / 2;
        ViewGroup.LayoutParams layoutParams1 = ivPic1.getLayoutParams();
        layoutParams1.width = wh;
        layoutParams1.height = wh;
        ivPic1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivPic2.getLayoutParams();
        layoutParams2.width = wh;
        layoutParams2.height = wh;
        ivPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = ivPic3.getLayoutParams();
        layoutParams3.width = wh;
        layoutParams3.height = wh;
        ivPic3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = ivPic4.getLayoutParams();
        layoutParams4.width = wh;
        layoutParams4.height = wh;
        ivPic4.setLayoutParams(layoutParams4);

        // 随机排序
        Collections.shuffle(answers4);

        // Each picture gets its answer's image from a local file path and its answer's result as
        // its tag; at least three answers are required, because index 2 is read unconditionally.
        tvTitle.setText(exercise.getWord());
        ivPic1.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getResourcePath(answers4.get(0).getAnswer()), 200, 200));
        ivPic1.setTag(answers4.get(0).getResult());
        ivPic2.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getResourcePath(answers4.get(1).getAnswer()), 200, 200));
        ivPic2.setTag(answers4.get(1).getResult());
        ivPic3.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getResourcePath(answers4.get(2).getAnswer()), 200, 200));
        ivPic3.setTag(answers4.get(2).getResult());
        // With three answers the fourth picture is hidden, and with four it is filled; any other
        // count leaves its visibility as the layout set it, and answers beyond the fourth are
        // never shown.
        if (answers4.size() == 3) {
            ivPic4.setVisibility(View.GONE);
        } else if (answers4.size() == 4) {
            ivPic4.setVisibility(View.VISIBLE);
            ivPic4.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getResourcePath(answers4.get(3).getAnswer()), 200, 200));
            ivPic4.setTag(answers4.get(3).getResult());
        }
        // Pictures start disabled; onPageVisible, called right after initialized is set, enables
        // them only when the page is visible and unanswered.
        disablePictures();

        initialized = true;
        onPageVisible();
    }

    public void disablePictures() {
        // Returns without change if any picture binding is missing, as after the bindings are
        // cleared.
        if(ivPic1 == null || ivPic2 == null || ivPic3 == null || ivPic4 == null){
            return;
        }
        ivPic1.setEnabled(false);
        ivPic2.setEnabled(false);
        ivPic3.setEnabled(false);
        ivPic4.setEnabled(false);
    }


    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4})
    public void onViewClick(View view) {
        // Ignores a click within 500 ms of the last accepted one: after a click at 1000 ms, one at
        // 1300 ms is dropped and one at 1600 ms is accepted. The second test lets a click through
        // when the clock reads earlier than lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 500 && System.currentTimeMillis() > lastClickTime) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        selectedTag = (String) view.getTag();
        // Only the clicked view stops being clickable here; onAnswerSelected then disables all
        // four.
        view.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerView.hideClock();
        }
        // Any click counts as an answer in time, so the record's timeout flag is false.
        putRecordData("timeout", false);
        switch (view.getId()) {
            case R.id.iv_pic1:
                // The clicked view's answer text goes into the base answers list; picture 1 maps
                // to index 0, and so on, matching the order used when the images were set.
                answers.add(answers4.get(0).getAnswer());
                onAnswerSelected(ivPic1Tag);
                break;
            case R.id.iv_pic2:
                answers.add(answers4.get(1).getAnswer());
                onAnswerSelected(ivPic2Tag);
                break;
            case R.id.iv_pic3:
                // The size checks avoid an index error for pictures 3 and 4; when no answer exists
                // at that index, the pick is still graded by its tag.
                if (answers4.size() > 2) {
                    answers.add(answers4.get(2).getAnswer());
                }
                onAnswerSelected(ivPic3Tag);
                break;
            case R.id.iv_pic4:
                if (answers4.size() > 3) {
                    answers.add(answers4.get(3).getAnswer());
                }
                onAnswerSelected(ivPic4Tag);
                break;
        }
    }

    private void onAnswerSelected(ImageView imageView) {
        // All pictures are disabled before grading, so further clicks are ignored until they are
        // enabled again.
        disablePictures();
        if (StringUtils.equals(selectedTag, "1")) {
            answered = StringUtils.equals(selectedTag, "1");
            imageView.setBackgroundResource(R.drawable.tag_select_picture_right);
            // Only a correct pick on a normal test with no earlier wrong pick pays: 10 gold is
            // shown, the coin sound plays, and the amount goes to the count record and goldEarned.
            if (!wrongTest) {
                if (hasWrongAnswer) {
                    resultState = 1;
                    playTipSound(true);
                } else {

                    postRightAnswer(true);
                    // 积累词汇量
                    accumulateWordCounts(exercise.getWord());
                    postWord(rightAnswer, 1);
                    playCoinSound();
                    AddCoinView addCoinView = new AddCoinView(this.context,1);
                    rlRoot.addView(addCoinView);
                    addCoinView.showCoinGain(10);
                    getOrCreateCountRecord().setGoldIncrement(10);
                    goldEarned = 10;
                }
            } else {
                resultState = 1;
                playTipSound(true);
            }
        } else {
            // A wrong pick does not set answered, so when the page becomes visible again the
            // countdown restarts and the pictures are enabled.
            resultState = 2;
            imageView.setBackgroundResource(R.drawable.tag_select_picture_wrong);
            hasWrongAnswer = true;
            postRightAnswer(false);
            playTipSound(false);
            resolveTextColor(pageTimes);
            String explanation = exercise.getExplanation();
            if (StringUtils.isNotEmpty(explanation)) SnackbarDialog.showText(activity,explanation);
        }

        animator = animationType.getAnimator();
        animator.setDuration(300);
        animator.start(imageView);
        animator.getAnimatorSet().addListener(new SelectImageByWordAnimatorListener(this));
    }

    @Override
    public void onPageHidden() {
        if(!initialized){
            return;
        }
        // Cancelling stops the countdown; the clock is hidden only if it was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if(timerView != null) {
                timerView.hideClock();
            }
        }

        // Only a correct pick is reported; leaving after only wrong picks saves no record here.
        if (answered) {
            reportResult();
        }


    }

    @Override
    public void onPageVisible() {
        // Starts only when the page is initialized, visible and not yet answered correctly.
        // CountDownTimer.start begins again from the full 20 seconds, not from where it was cancelled.
        if(initialized && visibleToUser && !answered){
            if(countDownTimer != null){
                canAnswer = true;
                countDownTimer.start();
            }
            enablePictures();
        }
    }

    public void enablePictures() {
        if(ivPic1 == null || ivPic2 == null || ivPic3 == null || ivPic4 == null){
            return;
        }
        ivPic1.setEnabled(true);
        ivPic2.setEnabled(true);
        ivPic3.setEnabled(true);
        ivPic4.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        // Clearing initialized makes later onPageHidden and onPageVisible calls do nothing once
        // the view is gone.
        initialized = false;
        if(countDownTimer !=  null){
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume matter only for the page the user sees, and they go through the same
        // visibility handlers.
        if(visibleToUser) {
            onPageHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(visibleToUser){
            onPageVisible();
        }
    }

    /**
     * Completes the record begun by the timeout flag in onViewClick and saves it under the track
     * name; gold is 0 unless the first pick was correct.
     */
    private void reportResult() {
        putRecordData("text", exercise.getWord());
        putRecordData("interrupted", false);
        putRecordData("gold", goldEarned);
        putRecordData("problem_checksum", exercise.getChecksum());
        saveExerciseData("track", "student_template_practice_word_text_image");
    }
}
