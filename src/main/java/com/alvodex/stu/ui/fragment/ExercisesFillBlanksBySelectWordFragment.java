/*
 * Shows one choose-the-word exercise. The exercise JSON from the arguments is parsed into a
 * question, an image and lists of right and wrong options. These are shuffled into three or four
 * labelled answer views, each tagged "1" if right or "0" if wrong. A 20-second countdown runs and
 * the answers are enabled only once the view is built, the page is shown to the user and the
 * question is still unanswered; onPause, onResume and the page callbacks cancel and restart it. A
 * tap is judged by the tapped view's tag: a right answer may earn gold, and a wrong one turns red,
 * shows the explanation and restarts the timer.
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
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.ExerciseFillBlanksBySelectWords;
import com.alvodex.stu.ui.commons.BaseExercisesFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.squareup.picasso.Picasso;

import app.common.widget.AddCoinView;
import app.common.widget.ClockView;
import app.dialog.SnackbarDialog;
import app.di.component.AppComponent;
import app.ui.listener.ExercisesCountdownTimer;
import app.util.StaticResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选词填空练习的Fragment
 */

public class ExercisesFillBlanksBySelectWordFragment extends BaseExercisesFragment {
    /**
     * Bundle keys shared by newInstanceWithWrongCount, which writes them, and getArgs, which reads
     * them back.
     */
    private static final String ARGS_MODULE_JSON = "moduleJson";
    private static final String ARGS_IS_WRONG_TEST = "iswrongtest";
    private static final String ARGS_WRONG_TEST_COUNT = "wrong_test_count";

    public String moduleJson;
    public boolean isWrongTest;
    public ExerciseFillBlanksBySelectWords exerciseData;//题目信息

    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_answer1)
    public TextView tvAnswer1;
    @BindView(R.id.tv_answer2)
    public TextView tvAnswer2;
    @BindView(R.id.tv_answer3)
    public TextView tvAnswer3;
    @BindView(R.id.tv_answer4)
    public TextView tvAnswer4;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Time of the last accepted tap in milliseconds, used by onViewClick to drop taps that come
     * less than 500 ms apart.
     */
    public long lastClickTime;

    public CountDownTimer countDownTimer;

    public ClockView countdownView;

    /**
     * Set at the end of initView and cleared in onDestroyView; onPageVisible and onPageHidden do
     * nothing while it is false, so they never touch views or a timer that do not exist yet.
     */
    public boolean viewReady;
    //加金币使用
    public boolean hasWrongAnswer = false;

    /**
     * Once true, onPageVisible no longer restarts the timer or enables the answers, and
     * onPageHidden saves the track record.
     */
    public boolean answeredCorrectly = false;

    /**
     * Every right and wrong option in shuffled display order; entry i feeds the i-th answer view.
     */
    public List<Answer> answers2;

    public String selectedResult;
    public int goldEarned = 0;
    /**
     * Text of the last entry in the right list, set in initView and joined with the question for
     * postWord.
     */
    public String correctAnswer;

    /**
     * Same as newInstanceWithWrongCount with a wrong-test count of 0.
     */
    public static ExercisesFillBlanksBySelectWordFragment newInstance(String moduleJson, boolean isWrongTest) {
        return newInstanceWithWrongCount(moduleJson, isWrongTest, 0);
    }

    /**
     * 创建默认Fragment
     *
     * @param moduleJson
     * @return 创建默认Fragment
     */
    public static ExercisesFillBlanksBySelectWordFragment newInstanceWithWrongCount(String moduleJson, boolean isWrongTest, int wrongTestTime) {
        ExercisesFillBlanksBySelectWordFragment fragment = new ExercisesFillBlanksBySelectWordFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_MODULE_JSON, moduleJson);
        args.putBoolean(ARGS_IS_WRONG_TEST, isWrongTest);
        args.putInt(ARGS_WRONG_TEST_COUNT, wrongTestTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        Bundle args = getArguments();
        moduleJson = args.getString(ARGS_MODULE_JSON);
        isWrongTest = args.getBoolean(ARGS_IS_WRONG_TEST);
        // pageTimes counts this attempt too, so a stored count of 0 gives 1 and a count of 2 gives
        // 3.
        pageTimes = args.getInt(ARGS_WRONG_TEST_COUNT) + 1;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.frg_exercise_fill_blanks_by_select_word;
    }

    @Override
    public void initView() {
        initCountdown();
        // exerciseId is set to the whole module JSON, which is also parsed here.
        exerciseData = GsonU.convert(exerciseId = moduleJson, ExerciseFillBlanksBySelectWords.class);
        String imgUrl = BaseJson.getString(moduleJson, "image");
        answers2 = new ArrayList<>();

        List<String> right = exerciseData.getRight();
        List<String> worng = exerciseData.getWrong();

        answers2.clear();
        String s;
        // Right options are tagged "1" and wrong ones "0"; onViewClick reads this tag to judge a
        // tap.
        for (int i = 0; i < right.size(); i++) {
            Answer answer = new Answer();
            s = right.get(i);
            answer.setAnswer(s);
            answer.setResult("1");
            answers2.add(answer);
            correctAnswer = answer.getAnswer();
        }

        for (int i = 0; i < worng.size(); i++) {
            Answer answer = new Answer();
            s = worng.get(i);
            answer.setAnswer(s);
            answer.setResult("0");
            answers2.add(answer);
        }
        // Because of the shuffle, the position an option takes can differ each time the view is
        // built.
        Collections.shuffle(answers2);

        tvQuestion.setText(exerciseData.getQuestion());

        // Entries 0 to 2 are read unconditionally, so the exercise needs at least three options in
        // total; with right ["go"] and wrong ["went","gone"] the list has three and the fourth
        // view is hidden.
        tvAnswer1.setText(KeyMaps.LETTER_LOW_CASE[0] + answers2.get(0).getAnswer());
        tvAnswer1.setTag(answers2.get(0).getResult());

        tvAnswer2.setText(KeyMaps.LETTER_LOW_CASE[1] + answers2.get(1).getAnswer());
        tvAnswer2.setTag(answers2.get(1).getResult());

        tvAnswer3.setText(KeyMaps.LETTER_LOW_CASE[2] + answers2.get(2).getAnswer());
        tvAnswer3.setTag(answers2.get(2).getResult());

        if (answers2.size() == 3) {
            // INVISIBLE rather than GONE keeps the fourth view's space in the layout.
            tvAnswer4.setVisibility(View.INVISIBLE);
        } else if (answers2.size() == 4) {
            tvAnswer4.setVisibility(View.VISIBLE);
            tvAnswer4.setText(KeyMaps.LETTER_LOW_CASE[3] + answers2.get(3).getAnswer());
            tvAnswer4.setTag(answers2.get(3).getResult());
        }
        int screenWidth = StudentApplication.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        // Keeps a 360:232 width-to-height ratio, so a 720-pixel-wide screen gives a 464-pixel-tall
        // image.
        layoutParams.height = screenWidth * 232 / 360;
        ivImg.setLayoutParams(layoutParams);
        // The image is loaded from the local saved-file path for the name given in the JSON.
        Picasso.with(context).load("file://" + StaticResources.getSaveFilePath(imgUrl)).resize(400, 300).centerInside().into(ivImg);

        // Answers stay disabled until onPageVisible enables them, which the next call does only if
        // the page is shown to the user.
        setAnswersDisabled();

        viewReady = true;
        onPageVisible();
    }

    @Override
    public void setListener() {
    }

    public static int getWrongTestCount(ExercisesFillBlanksBySelectWordFragment fragment) {
        return fragment.pageTimes;
    }

    private void setAnswersEnabled() {
        // All four views are checked because the view binding sets them to null when it is
        // cleared.
        if (tvAnswer1 != null && tvAnswer2 != null && tvAnswer3 != null && tvAnswer4 != null) {
            tvAnswer1.setEnabled(true);
            tvAnswer2.setEnabled(true);
            tvAnswer3.setEnabled(true);
            tvAnswer4.setEnabled(true);
        }
    }

    private void setAnswersDisabled() {
        if (tvAnswer1 != null && tvAnswer2 != null && tvAnswer3 != null && tvAnswer4 != null) {
            tvAnswer1.setEnabled(false);
            tvAnswer2.setEnabled(false);
            tvAnswer3.setEnabled(false);
            tvAnswer4.setEnabled(false);
        }
    }

    /**
     * Cancels the countdown and hides the clock, then saves the track record if the question was
     * answered correctly.
     */
    @Override
    public void onPageHidden() {
        if (!viewReady) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (null != countdownView) {
                countdownView.hideClock();
            }
        }
        if (answeredCorrectly) {
            reportTrack();
        }
    }

    @Override
    public void onPageVisible() {
        if (!viewReady) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (answeredCorrectly) {
            return;
        }

        // CountDownTimer.start begins again from the full 20 seconds rather than resuming where
        // cancel stopped it.
        if (countDownTimer != null) {
            canAnswer = true;
            countDownTimer.start();
        }
        setAnswersEnabled();
    }

    public static ClockView getCountdownView(ExercisesFillBlanksBySelectWordFragment fragment) {
        return fragment.countdownView;
    }

    private void initCountdown() {
        unitIndex = 3;
        countdownView = new ClockView(context);
        rlRoot.addView(countdownView);
        // A 20-second countdown ticking once a second; the clock view is added to rlRoot so it
        // sits on the page.
        countDownTimer = new ExercisesCountdownTimer(this, 20000L, 1000L);
    }

    /**
     * Gold is 20 only after a first-try correct answer outside wrong-question practice, otherwise
     * 0.
     */
    private void reportTrack() {
        putRecordData("question", exerciseData.getQuestion());
        putRecordData("text", "");
        putRecordData("gold", goldEarned);
        putRecordData("problem_checksum", exerciseData.getChecksum());
        saveExerciseData("track", "student_template_practice_word_choice");
    }

    /**
     * Sets the flag on the given fragment and returns the same value passed in.
     */
    public static boolean setAnsweredCorrectly(ExercisesFillBlanksBySelectWordFragment fragment, boolean answeredCorrectly) {
        fragment.answeredCorrectly = answeredCorrectly;
        return answeredCorrectly;
    }

    @OnClick({R.id.tv_answer1, R.id.tv_answer2, R.id.tv_answer3, R.id.tv_answer4})
    public void onViewClick(View view) {
        TextView textView = (TextView) view;
        // The second check lets a tap through if the system clock now reads earlier than
        // lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 500 && System.currentTimeMillis() > lastClickTime) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countdownView.hideClock();
        }
        // Any tap records that the question did not time out.
        putRecordData("timeout", false);

        selectedResult = (String) view.getTag();
        String trim = textView.getText().toString().trim();
        // Stores the tapped text after its first three characters; text of three characters or
        // fewer is not stored.
        if (StringUtils.isNotEmpty(trim) && trim.length() > 3) {
            answers.add(trim.substring(3));
        }
        if (StringUtils.equals(selectedResult, "1")) {
            answeredCorrectly = true;
            // 答对
            setAnswersDisabled();
            textView.setTextColor(context.getResources().getColor(R.color.correct_green));
            if (!isWrongTest) {
                // A correct answer after a wrong one only plays the sound and posts score 3, with
                // no gold.
                if (hasWrongAnswer) {
                    playTipSound(true);
                    postScoreEvent(3);
                } else {
                    //加入做对的题
                    if (ListU.notEmpty(answers2)) {
                        // Word counts cover the exercise answer and every option, including the
                        // wrong ones.
                        accumulateWordCounts(exerciseData.getAnswer());
                        for (Answer dis : answers2) {
                            accumulateWordCounts(dis.getAnswer());
                        }
                    }

                    postRightAnswer(true);
                    playCoinSound();
                    final AddCoinView acView = new AddCoinView(context, 3);
                    rlRoot.addView(acView);
                    acView.showCoinGain(20);
                    // The 20 gold shown in the animation is added to the count record and kept in
                    // goldEarned for reportTrack.
                    getOrCreateCountRecord().setGoldIncrement(20);
                    goldEarned = 20;

                    postWord(correctAnswer + exerciseData.getQuestion(), 3);
                }
            } else {
                // In wrong-question practice a correct answer earns no gold, even on the first
                // try.
                playTipSound(true);
                postScoreEvent(3);
            }
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.incorrect_red));
            // Stays true for this page, so a later correct tap earns no gold.
            hasWrongAnswer = true;
            postRightAnswer(false);
            playTipSound(false);
            resolveTextColor(pageTimes);
            String explanation = exerciseData.getExplanation();
            if (StringUtils.isNotEmpty(explanation)) {
                SnackbarDialog.showText(activity, explanation);
            }
            //重新计时
            if (countDownTimer != null) {
                // The timer restarts from 20 seconds so the user can try another option.
                canAnswer = true;
                countDownTimer.start();
            }
        }
        // The tapped view, right or wrong, cannot be tapped again.
        textView.setClickable(false);
    }

    @Override
    public void onDestroyView() {
        // Clearing viewReady first stops later page callbacks from touching views that are gone.
        viewReady = false;
        if (countDownTimer != null) {
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume pass to the page callbacks only while the page is shown to the
        // user.
        if (visibleToUser) {
            onPageHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            onPageVisible();
        }
    }
}
