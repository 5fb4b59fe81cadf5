/*
 * Runs an offline multiple-choice test over a list of questions read from JSON. buildDiffBeans
 * stores that JSON in the arguments and getArgs decodes it into questions. initView then builds
 * one radio tab per question through defaultTextColor, and one question fragment per question with
 * its right and wrong answers shuffled and serialized. Each question fragment receives
 * answerListener when it is created, so setAnswerListener must be called before initView. Tab
 * clicks and resolveTextColor move the pager and keep currentIndex and currentQuestionId in step.
 * The close icon only posts a RemoteActionMsg with activityKey on the Otto bus.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.VideoTestOfflineReadingAdapter;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.BTestQuestionOfflineReadingFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.jakewharton.rxbinding.view.RxView;

import app.audio.BooleanCallback;
import app.di.component.AppComponent;
import app.event.TaskRecord;
import app.log.CrashReporter;
import app.ui.callback.QuestionsListTypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BLearningWordTestOfflineReadingActivity extends BaseCourseFragment {

    @BindView(R.id.rg_activity_title)
    public RadioGroup rgActivityTitle;
    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;
    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;

    /**
     * Fixed key sent by postPageIndex when the close icon is tapped.
     */
    public String activityKey = "omnipotent_words_sentence_exercise";

    /**
     * Copied into each question fragment in initView; changing it later does not reach fragments
     * that already exist.
     */
    public BooleanCallback answerListener;

    public String wordJson;
    /**
     * Decoded in getArgs; a null or empty list makes initView skip the tabs and the pager.
     */
    public List<QuestionsList> questions;
    /**
     * Replaced for every question in initView, so afterwards it holds only the last question's
     * shuffled answers.
     */
    public List<Answer> answers;
    public String currentQuestionId;
    public List<BTestQuestionOfflineReadingFragment> questionFragments;
    public Map<Integer, Boolean> checkedPositions;
    public Map<String, Boolean> checkedAnswers;
    public Map<String, String> answerMap;
    /**
     * Index of the shown question, kept the same in the pager, the radio tabs and
     * currentQuestionId.
     */
    public int currentIndex = 0;

    @Override
    public int setView() {
        return R.layout.aty_learn_test_offline_reading;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
    }


    @Override
    public void initView() {
        // The collections are created before the empty check, so they are non-null even when there
        // are no questions.
        questionFragments = new ArrayList<>();
        checkedPositions = new HashMap<>();
        checkedAnswers = new HashMap<>();
        answerMap = new HashMap<>();
        if (ListU.isEmpty(questions)) {
            return;
        }
        // Must run only after the empty check, because defaultTextColor indexes the first radio
        // button unconditionally.
        defaultTextColor();
        for (QuestionsList questionsList : questions) {
            answers = new ArrayList<>();
            List<String> rights = questionsList.getRight();
            List<String> wrongs = questionsList.getWrong();
            // Right answers get result "1" and wrong ones "0". For example, rights [a] and wrongs
            // [b, c] give three answers, which the shuffle then puts in random order.
            for (int i = 0; i < rights.size(); i++) {
                Answer answer = new Answer();
                answer.setAnswer(rights.get(i));
                answer.setResult("1");
                answers.add(answer);
            }
            for (int i = 0; i < wrongs.size(); i++) {
                Answer answer = new Answer();
                answer.setAnswer(wrongs.get(i));
                answer.setResult("0");
                answers.add(answer);
            }
            Collections.shuffle(answers);
            // The answers reach the fragment as a JSON string together with the question itself.
            BTestQuestionOfflineReadingFragment fragment = BTestQuestionOfflineReadingFragment.newInstance(GsonU.string(answers), questionsList);
            fragment.setAnswerCallback(answerListener);
            questionFragments.add(fragment);
        }
        VideoTestOfflineReadingAdapter videoTestAdapter = new VideoTestOfflineReadingAdapter(getChildFragmentManager(), questionFragments);
        vpActivity.setAdapter(videoTestAdapter);
        vpActivity.setCanSlide(false);
        currentQuestionId = questions.get(0).getId();
        // currentIndex may already hold a value stored by resolveTextColor before the views
        // existed, so the pager opens on that question.
        vpActivity.setCurrentItem(currentIndex);
        currentQuestionId = questions.get(currentIndex).getId();
        // Checks the matching tab only if the index is within the radio group's children and the
        // child is a RadioButton.
        if (currentIndex < rgActivityTitle.getChildCount() && rgActivityTitle.getChildAt(currentIndex) instanceof RadioButton) {
            RadioButton rb = (RadioButton) rgActivityTitle.getChildAt(currentIndex);
            rb.setChecked(true);
        }
    }


    @Override
    public void onPageVisible() {
    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Jumps to the given question from outside. Before the views are bound only currentIndex is
     * stored, and initView applies it later.
     */
    public void resolveTextColor(int pagePosition) {
        currentIndex = pagePosition;
        if (vpActivity != null) {
            vpActivity.setCurrentItem(currentIndex);
            currentQuestionId = questions.get(currentIndex).getId();
            if (currentIndex < rgActivityTitle.getChildCount() && rgActivityTitle.getChildAt(currentIndex) instanceof RadioButton) {
                RadioButton rb = (RadioButton) rgActivityTitle.getChildAt(currentIndex);
                rb.setChecked(true);
            }
        }
    }

    /**
     * Rebuilds the tab strip with one RadioButton per question, showing that question's display
     * text. Backgrounds depend on position: with three questions they are left, middle, right.
     * Each click listener moves the pager and updates currentIndex and currentQuestionId, while
     * the RadioGroup checks the clicked button itself.
     */
    @SuppressLint("ResourceAsColor")
    public void defaultTextColor() {
        //清空辅助功能性view，radiobutton
        final int len = questions.size();
        if (rgActivityTitle != null) {
            rgActivityTitle.removeAllViews();
        }
        final RadioButton myRadioButton[] = new RadioButton[len];
        for (int i = 0; i < len; i++) {
            myRadioButton[i] = new RadioButton(activity);
            myRadioButton[i].setText(questions.get(i).getDisplay());
            myRadioButton[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_12));
            if (i == 0) {
                myRadioButton[i].setBackgroundResource(R.drawable.selector_black_left_style);
            } else if (i == len - 1) {
                myRadioButton[i].setBackgroundResource(R.drawable.selector_black_right_style);
            } else {
                myRadioButton[i].setBackgroundResource(R.drawable.selector_black_middle_style);
            }
            myRadioButton[i].setMinWidth(getResources().getDimensionPixelSize(R.dimen.d69));
            myRadioButton[i].setTextAppearance(context, R.style.tv_question_radiobutton_style);
            // A transparent button drawable hides the radio circle, so each tab shows only its
            // text and background.
            myRadioButton[i].setButtonDrawable(android.R.color.transparent);

            rgActivityTitle.addView(myRadioButton[i]);
            final int index = i;
            myRadioButton[i].setOnClickListener(v -> {
                currentIndex = index;
                vpActivity.setCurrentItem(currentIndex);
                currentQuestionId = questions.get(currentIndex).getId();
            });
        }
        // With a single question the button first gets the left style in the loop, and this
        // replaces it with the all-sides style.
        if (len == 1) {
            myRadioButton[0].setBackgroundResource(R.drawable.blackline_all_focus);
        }
        myRadioButton[0].setChecked(true);
    }

    @Override
    public void setListener() {
        RxView.clicks(llAcitivtyContent).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

        }, CrashReporter::reportException);

        RxView.clicks(ivClose).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            postPageIndex();
        }, CrashReporter::reportException);
    }

    /**
     * Only posts to the bus; this fragment does not close itself here.
     */
    private void postPageIndex() {
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("omnipotentClass");
        msg.setSubType("pageIndex");
        msg.setKeyLock("lock");
        msg.setActionParam(activityKey);
        OttoManager.getInstance().post(msg);
    }

    /**
     * The question JSON is stored under the "word" key, which is the key getArgs reads back.
     */
    public static BLearningWordTestOfflineReadingActivity buildDiffBeans(String json) {
        BLearningWordTestOfflineReadingActivity fragment = new BLearningWordTestOfflineReadingActivity();
        Bundle args = new Bundle();
        args.putString("word", json);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void getArgs(Bundle args) {
        if (args == null) {
            return;
        }
        wordJson = args.getString("word");
        // QuestionsListTypeToken supplies the generic list type that Gson needs to decode the JSON
        // into QuestionsList items.
        questions = GsonU.convert(wordJson, new QuestionsListTypeToken(this).getType());
    }

    public void setAnswerListener(BooleanCallback answerListener) {
        this.answerListener = answerListener;
    }

    /**
     * Forwards the task record to every subscriber on the Otto bus.
     */
    public void postQuestionEvent(TaskRecord taskRecord) {
        OttoManager.getInstance().post(taskRecord);
    }
}
