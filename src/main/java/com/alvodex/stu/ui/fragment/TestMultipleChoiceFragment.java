/*
 * Runs a single multiple-choice quiz item: it shows a question with two to four lettered options,
 * takes one tap, then marks and records the outcome. The CourseJson packed by newInstance is read
 * in getArgs and handed to the injected presenter in initView; showQuestion fills the options and
 * tags each one with its answer's result string. A tap on an option disables all four, records the
 * chosen text and passes the view to the presenter. setTextHighlight then draws the marks, stores
 * gold, score and correctness, reveals the next-page button and sends tracking. The next-page
 * button posts a refresh event.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.CourseQuestion;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.TestChoiceComponent;
import app.di.ValidatorModule;
import app.ui.contract.ClozeTextView;
import app.presenter.CourseDetailView;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.common.widget.AddCoinView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择题
 */

public class TestMultipleChoiceFragment extends BaseCourseFragment implements ClozeTextView {
    public static final String TAG = "com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment";
    @BindView(R.id.tv_multiple_choice_question)
    public TextView tvMultipleChoiceQuestion;
    @BindView(R.id.tv_multiple_choice_answer_a)
    public TextView tvMultipleChoiceAnswerA;
    @BindView(R.id.tv_multiple_choice_answer_b)
    public TextView tvMultipleChoiceAnswerB;
    @BindView(R.id.tv_multiple_choice_answer_c)
    public TextView tvMultipleChoiceAnswerC;
    @BindView(R.id.tv_multiple_choice_answer_d)
    public TextView tvMultipleChoiceAnswerD;
    @BindView(R.id.ib_next_page)
    public ImageButton ibNextPage;
    @BindView(R.id.rl_answer)
    public RelativeLayout rlAnswer;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * Injected by setupComponent; both initView and onClick call it.
     */
    @Inject
    public CourseDetailView presenter;

    /**
     * Set in showQuestion; the showAnswer calls index into it by option position, with A at 0.
     */
    public List<CourseAnswer> answers;
    public int answerCount;
    public CourseJson courseJson;

    public String questionId;
    public String courseId;
    public String stageId;
    public String questionLevel;
    public String questionType;
    public String questionText;


    public static TestMultipleChoiceFragment newInstance(CourseJson courseJson) {
        TestMultipleChoiceFragment mFragment = new TestMultipleChoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("moduleJson", courseJson);
        mFragment.setArguments(args);
        return mFragment;
    }
    /**
     * Builds the count record for a correctly answered question. The article level is the current
     * student's goal id, or 0 when there is no student or no goal, narrowed from long to int. The
     * word count comes from the question text, this question's id is the only entry in the right
     * list, and total is 1.
     */
    private void saveCountQuestion() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        long level = 0;
        if (profile != null) {
            Long goalLevel = profile.getGoalid();
            if (goalLevel != null) {
                level = goalLevel;
            }
        }
        CountQuestionBean countQuestionBean = new CountQuestionBean();
        //声明文章
        CountQuestionArticleBean article = new CountQuestionArticleBean();
        article.setLevel((int) level);
        article.setWordCount(countStemWords(questionText));
        countQuestionBean.setArticle(article);
        countQuestionBean.setRight(new String[]{questionId});
        countQuestionBean.setTotal(1L);
        countQuestionBean.setType(1);
        getOrCreateCountRecord().setCountQuestionBean(countQuestionBean);
    }
    /**
     * Only plays the state sound with false; no view changes.
     */
    public void hideCorrectRate() {
        playStateSound(false);
    }

    /**
     * Reveals the next-page button, skipping it when the view is not bound, and plays the state
     * sound with true; setTextHighlight calls this at its end on both branches.
     */
    public void defaultTextColor() {
        if (null != ibNextPage) ibNextPage.setVisibility(View.VISIBLE);
        playStateSound(true);
    }

    /**
     * Reads the CourseJson that newInstance stored under the same key; the args parameter is not
     * used.
     */
    @Override
    public void getArgs(Bundle args) {
        Bundle mArgs = getArguments();
        courseJson = (CourseJson) mArgs.getSerializable("moduleJson");
    }

    /**
     * Only passes the data on to the presenter; the option views are filled in showQuestion.
     */
    @Override
    public void initView() {
        presenter.showCourseJson(courseJson);
    }

    @OnClick({R.id.tv_multiple_choice_answer_a, R.id.tv_multiple_choice_answer_b, R.id.tv_multiple_choice_answer_c, R.id.tv_multiple_choice_answer_d, R.id.ib_next_page})
    public void onClick(View view) {
        // The next-page button skips all answer handling.
        if (view.getId() == R.id.ib_next_page) {
            postRefreshEvent();
        } else {
            // Every option is disabled before anything else, so later taps on options cannot run
            // this branch again.
            tvMultipleChoiceAnswerA.setEnabled(false);
            tvMultipleChoiceAnswerB.setEnabled(false);
            tvMultipleChoiceAnswerC.setEnabled(false);
            tvMultipleChoiceAnswerD.setEnabled(false);
            TextView tv = (TextView) view;
            final String answer = tv.getText().toString();
            // drop the letter prefix before recording the chosen answer
            if(answer.length()>3){
                List<String> list = new ArrayList<>();
                list.add(answer.substring(3));
                putRecordData("quiz_answers",list);
            }
            presenter.onAnswerClicked(tv);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        TestChoiceComponent.builder()
                .appComponent(appComponent)
                .testModule(new ValidatorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onPageVisible() {

    }

    /**
     * A and B are always filled, so at least two answers are needed; C and D are filled only when
     * the list reaches three and four entries. Each option's tag is its answer's result string,
     * which setTextHighlight later compares with "1".
     */
    @Override
    public void showQuestion(CourseQuestion question) {
        this.questionId = question.getId();
        this.questionText = question.getQuestion();
        tvMultipleChoiceQuestion.setText(this.questionText);
        this.answers = question.getAnswers();

        answerCount = answers.size();
        tvMultipleChoiceAnswerA.setVisibility(View.VISIBLE);
        tvMultipleChoiceAnswerA.setText(KeyMaps.LETTER_LOW_CASE[0] + answers.get(0).getAnswer());
        tvMultipleChoiceAnswerA.setTag(answers.get(0).getResult());
        tvMultipleChoiceAnswerB.setVisibility(View.VISIBLE);
        tvMultipleChoiceAnswerB.setText(KeyMaps.LETTER_LOW_CASE[1] + answers.get(1).getAnswer());
        tvMultipleChoiceAnswerB.setTag(answers.get(1).getResult());

        if (answerCount >= 3) {
            tvMultipleChoiceAnswerC.setVisibility(View.VISIBLE);
            tvMultipleChoiceAnswerC.setText(KeyMaps.LETTER_LOW_CASE[2] + answers.get(2).getAnswer());
            tvMultipleChoiceAnswerC.setTag(answers.get(2).getResult());
        }

        if (answerCount >= 4) {
            tvMultipleChoiceAnswerD.setVisibility(View.VISIBLE);
            tvMultipleChoiceAnswerD.setText(KeyMaps.LETTER_LOW_CASE[3] + answers.get(3).getAnswer());
            tvMultipleChoiceAnswerD.setTag(answers.get(3).getResult());
        }
    }

    /**
     * isRight picks the branch. A right answer shows a coin animation and records 10 gold and a
     * score of 100. A wrong one records 0 for both and marks the tapped option wrong.
     */
    @Override
    public void setTextHighlight(final TextView textView, boolean isRight) {
        if (isRight) {
            // The coin view is added to rlRoot and shows a gain of 10, matching the gold increment
            // recorded next.
            final AddCoinView addCoinView = new AddCoinView(context, 9);
            rlRoot.addView(addCoinView);
            addCoinView.showCoinGain(10);

            getOrCreateCountRecord().setGoldIncrement(10);
            putRecordData("gold",10);
            putRecordData("score",100);
            playCoinSound();
            postWord(questionText, 5);
            saveCountQuestion();
        } else {
            putRecordData("gold",0);
            putRecordData("score",0);
            playTipSound(isRight);
            // The tapped option is matched by view id to its answer index, 0 to 3, to get the bare
            // answer text.
            switch (textView.getId()) {
                case R.id.tv_multiple_choice_answer_a:
                    showAnswer(tvMultipleChoiceAnswerA,answers.get(0).getAnswer(),false);
                    break;
                case R.id.tv_multiple_choice_answer_b:
                    showAnswer(tvMultipleChoiceAnswerB,answers.get(1).getAnswer(),false);
                    break;
                case R.id.tv_multiple_choice_answer_c:
                    showAnswer(tvMultipleChoiceAnswerC,answers.get(2).getAnswer(),false);
                    break;
                case R.id.tv_multiple_choice_answer_d:
                    showAnswer(tvMultipleChoiceAnswerD,answers.get(3).getAnswer(),false);
                    break;
            }
        }
        // Correctness is stored as a one-element list, 1 for right and 0 for wrong.
        List<Integer> list = new ArrayList<>();
        list.add(isRight ? 1 : 0);
        putRecordData("quiz_correctness",list);

        // C's tag is read only when there are at least three answers. D is read only
        // when there are exactly four.
        if (StringUtils.equals(tvMultipleChoiceAnswerA.getTag().toString(), "1")) {
            // Any option tagged "1" is marked right whatever was tapped, so a right pick turns
            // green here rather than in the branch above.
            showAnswer(tvMultipleChoiceAnswerA, answers.get(0).getAnswer(), true);
        }
        if (StringUtils.equals(tvMultipleChoiceAnswerB.getTag().toString(), "1")) {
            showAnswer(tvMultipleChoiceAnswerB, answers.get(1).getAnswer(), true);
        }
        if (answerCount >= 3) {
            if (StringUtils.equals(tvMultipleChoiceAnswerC.getTag().toString(), "1")) {
                showAnswer(tvMultipleChoiceAnswerC, answers.get(2).getAnswer(), true);
            }
        }
        if (answerCount == 4) {
            if (StringUtils.equals(tvMultipleChoiceAnswerD.getTag().toString(), "1")) {
                showAnswer(tvMultipleChoiceAnswerD, answers.get(3).getAnswer(), true);
            }
        }

        // Runs after all marks are drawn, so the next-page button appears only once the correct
        // options are shown.
        defaultTextColor();
        trackQuiz();
    }


    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.frg_test_multiple_choice;
    }

    /**
     * The option text becomes the bare answer, and the colour is looked up on each call. Both
     * icons get their minimum size as bounds first, because setCompoundDrawables draws them with
     * the bounds they already have.
     */
    private void showAnswer(TextView answerText, String result, boolean showRight){
        Drawable wrongDrawable = context.getResources().getDrawable(R.drawable.icon_test_wrong);
        wrongDrawable.setBounds(0, 0, wrongDrawable.getMinimumWidth(), wrongDrawable.getMinimumHeight());

        Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_test_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());

        answerText.setText(result);

        if(showRight){
            answerText.setTextColor(getResources().getColor(R.color.correct_green));
            answerText.setCompoundDrawables(rightDrawable, null, null, null);
        }else {
            answerText.setTextColor(getResources().getColor(R.color.incorrect_red));
            answerText.setCompoundDrawables(wrongDrawable, null, null, null);
        }
        answerText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.d5));
    }

    private void trackQuiz(){
        // When CourseHelper.enabled is true, nothing is recorded or sent. Otherwise the quiz id,
        // credit 0 and page_times 1 are stored, then the track event is sent.
        if (CourseHelper.enabled) return;
        putRecordData("quiz_id",questionId);
        putRecordData("credit",0);
        putRecordData("page_times",1);
        trackCourseEvent("track","student_template_quiz_multiple_choice");
    }
}
