/*
 * Shows one multiple-choice reading question with two to four options and, once told the test has
 * been answered, marks the chosen and correct options. The question arrives through newInstance
 * arguments, getArgs unpacks it, and initView loads the colors and fills the option views, storing
 * each option's result value as that view's tag. A tap recolors the picked option and hands it to
 * the injected presenter, while setPosition, called through the PositionView interface, records
 * the chosen view id in selectedChoice, which is kept across recreation through saved state. A
 * StatusFlags event on the Otto bus whose label equals testClozeId sets answered and runs
 * showResult, which reads the tags back to mark options right or wrong.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseQuestion;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.squareup.otto.Subscribe;

import app.ui.contract.PositionView;
import app.presenter.TextInputView;
import app.di.component.TestQuestionComponent;
import app.di.component.AppComponent;
import app.event.StatusFlags;
import app.di.PositionModule;

import java.util.List;

import javax.inject.Inject;

/**
 * 类描述:    阅读理解题目Fragment
 */
public class TestReadingQuestionFragment extends BaseFragment implements PositionView {

    @BindView(R.id.tv_question_id)
    public TextView tvQuestionId;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.rl_reading_question)
    public RelativeLayout rlReadingQuestion;
    @BindView(R.id.tv_reading_answer_a)
    public TextView tvReadingAnswerA;
    @BindView(R.id.rl_reading_answer_a)
    public RelativeLayout rlReadingAnswerA;
    @BindView(R.id.tv_reading_answer_b)
    public TextView tvReadingAnswerB;
    @BindView(R.id.rl_reading_answer_b)
    public RelativeLayout rlReadingAnswerB;
    @BindView(R.id.tv_reading_answer_c)
    public TextView tvReadingAnswerC;
    @BindView(R.id.rl_reading_answer_c)
    public RelativeLayout rlReadingAnswerC;
    @BindView(R.id.tv_reading_answer_d)
    public TextView tvReadingAnswerD;
    @BindView(R.id.rl_reading_answer_d)
    public RelativeLayout rlReadingAnswerD;
    @BindView(R.id.rl_reading_answer)
    public RelativeLayout rlReadingAnswer;
    @BindView(R.id.scrollview_reading_question)
    public ScrollView scrollviewReadingQuestion;

    /**
     * Id that StatusFlags events must carry as their label for getStateMessage to react to them.
     */
    public String testClozeId;
    public CourseQuestion question;
    //正确错误不同颜色标识。
    public int correctColor;
    public int incorrectColor;
    public int selectColor;
    /**
     * View id of the chosen option (one of the tv_reading_answer ids), or -1 when nothing is
     * chosen; set through setPosition and restored in onCreate.
     */
    public int selectedChoice = -1;
    /**
     * Set from the matching StatusFlags event; showResult does nothing while it is false.
     */
    public boolean answered = false;
    public String questionText;
    public String questionId;
    public List<CourseAnswer> answers;
    /**
     * Number of options in the bound question; options C and D are filled and checked only when it
     * reaches 3 and 4.
     */
    public int answerCount;
    /**
     * Injected by setupComponent through a PositionModule built on this fragment; receives each
     * tapped option.
     */
    @Inject
    public TextInputView presenter;

    /**
     * Must run before bindQuestion, which paints a restored choice with selectColor.
     */
    private void initColors() {
        correctColor = getResources().getColor(R.color.correct_green);
        incorrectColor = getResources().getColor(R.color.incorrect_red);
        selectColor = getResources().getColor(R.color.question_select_color);
    }

    /**
     * Locks all four options, then colors them: the chosen option turns red with the wrong icon if
     * its tag is "0", and every option tagged "1" turns green with the right icon. Example: choice
     * B tagged "0" and D tagged "1" gives B red and D green; a correct choice simply ends up
     * green. Styled options lose their letter prefix because styleAnswer sets the bare answer
     * text.
     */
    private void showResult() {
        if (answered) {
            tvReadingAnswerA.setEnabled(false);
            tvReadingAnswerB.setEnabled(false);
            tvReadingAnswerC.setEnabled(false);
            tvReadingAnswerD.setEnabled(false);
            switch (selectedChoice) {
                case R.id.tv_reading_answer_a:
                    if (StringUtils.equals(tvReadingAnswerA.getTag().toString(), "0")) {
                        styleAnswer(tvReadingAnswerA, answers.get(0).getAnswer(), false);
                    }
                    break;
                case R.id.tv_reading_answer_b:
                    if (StringUtils.equals(tvReadingAnswerB.getTag().toString(), "0")) {
                        styleAnswer(tvReadingAnswerB, answers.get(1).getAnswer(), false);
                    }
                    break;
                case R.id.tv_reading_answer_c:
                    if (StringUtils.equals(tvReadingAnswerC.getTag().toString(), "0")) {
                        styleAnswer(tvReadingAnswerC, answers.get(2).getAnswer(), false);
                    }
                    break;
                case R.id.tv_reading_answer_d:
                    if (StringUtils.equals(tvReadingAnswerD.getTag().toString(), "0")) {
                        styleAnswer(tvReadingAnswerD, answers.get(3).getAnswer(), false);
                    }
                    break;
            }
            // C and D are guarded by answerCount because their tags are set only when the question
            // has that many options.
            if (StringUtils.equals(tvReadingAnswerA.getTag().toString(), "1")) {
                styleAnswer(tvReadingAnswerA, answers.get(0).getAnswer(), true);
            }
            if (StringUtils.equals(tvReadingAnswerB.getTag().toString(), "1")) {
                styleAnswer(tvReadingAnswerB, answers.get(1).getAnswer(), true);
            }
            if (answerCount >= 3 && StringUtils.equals(tvReadingAnswerC.getTag().toString(), "1")) {
                styleAnswer(tvReadingAnswerC, answers.get(2).getAnswer(), true);
            }
            if (answerCount >= 4 && StringUtils.equals(tvReadingAnswerD.getTag().toString(), "1")) {
                styleAnswer(tvReadingAnswerD, answers.get(3).getAnswer(), true);
            }
        }
    }

    /**
     * The question must be Serializable to travel in the arguments bundle; getArgs reads it back
     * under the same "moduleJson" key.
     */
    public static TestReadingQuestionFragment newInstance(String testClozeId, CourseQuestion question) {
        final TestReadingQuestionFragment fragment = new TestReadingQuestionFragment();
        final Bundle args = new Bundle();
        args.putSerializable("testClozeId", testClozeId);
        args.putSerializable("moduleJson", question);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the question text and the options; with a null or empty answer list it stops after the
     * question text, leaving answerCount and the option views untouched. At least two answers are
     * expected, since A and B are filled without a size check.
     */
    private void bindQuestion(CourseQuestion fillQuestion) {
        questionText = fillQuestion.getQuestion();
        tvQuestion.setText(questionText);
        questionId = fillQuestion.getId();
        answers = fillQuestion.getAnswers();

        if (ListU.isEmpty(answers))
            return;

        answerCount = answers.size();

        //选择题A
        tvReadingAnswerA.setVisibility(View.VISIBLE);
        // The tag holds the answer's result value, which showResult compares as text, "1" for
        // correct and "0" for wrong.
        tvReadingAnswerA.setText(KeyMaps.LETTER_LOW_CASE[0] + answers.get(0).getAnswer());
        tvReadingAnswerA.setTag(answers.get(0).getResult());

        //选择题B
        tvReadingAnswerB.setVisibility(View.VISIBLE);
        tvReadingAnswerB.setText(KeyMaps.LETTER_LOW_CASE[1] + answers.get(1).getAnswer());
        tvReadingAnswerB.setTag(answers.get(1).getResult());

        //选择题C
        if (answerCount >= 3) {
            tvReadingAnswerC.setVisibility(View.VISIBLE);
            tvReadingAnswerC.setText(KeyMaps.LETTER_LOW_CASE[2] + answers.get(2).getAnswer());
            tvReadingAnswerC.setTag(answers.get(2).getResult());
        }

        //选择题D
        if (answerCount >= 4) {
            tvReadingAnswerD.setVisibility(View.VISIBLE);
            tvReadingAnswerD.setText(KeyMaps.LETTER_LOW_CASE[3] + answers.get(3).getAnswer());
            tvReadingAnswerD.setTag(answers.get(3).getResult());
        }

        // Re-highlights a choice restored from saved state so the selection shows again after
        // recreation.
        if (selectedChoice != -1) {
            switch (selectedChoice) {
                case R.id.tv_reading_answer_a:
                    tvReadingAnswerA.setTextColor(selectColor);
                    break;
                case R.id.tv_reading_answer_b:
                    tvReadingAnswerB.setTextColor(selectColor);
                    break;
                case R.id.tv_reading_answer_c:
                    tvReadingAnswerC.setTextColor(selectColor);
                    // A restored choice of C or D is hidden again when the question has too few
                    // options for it.
                    if (answerCount < 3)
                        tvReadingAnswerC.setVisibility(View.INVISIBLE);
                    break;
                case R.id.tv_reading_answer_d:
                    tvReadingAnswerD.setTextColor(selectColor);
                    if (answerCount < 4)
                        tvReadingAnswerD.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Returns all four options to the default answer color so only one option stays highlighted at
     * a time.
     */
    public void resetAnswerColors() {
        tvReadingAnswerA.setTextColor(getResources().getColor(R.color.answer_black));
        tvReadingAnswerB.setTextColor(getResources().getColor(R.color.answer_black));
        tvReadingAnswerC.setTextColor(getResources().getColor(R.color.answer_black));
        tvReadingAnswerD.setTextColor(getResources().getColor(R.color.answer_black));
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        testClozeId = bundle.getString("testClozeId");
        question = (CourseQuestion) bundle.getSerializable("moduleJson");
    }

    @Override
    public int setView() {
        return R.layout.frg_test_reading_question;
    }

    @Override
    public void setListener() {

    }


    @Subscribe
    public void getStateMessage(StatusFlags statusFlags) {
        // Events for other tests are ignored; an event can also set answered back to false, in
        // which case showResult changes nothing.
        if (StringUtils.equals(statusFlags.getLabel(), testClozeId)) {
            answered = statusFlags.isActive();
            showResult();
        }
    }

    /**
     * initColors comes first because bindQuestion uses selectColor.
     */
    @Override
    public void initView() {
        initColors();
        bindQuestion(question);
    }

    /**
     * Stores the chosen view id that showResult later matches against the four option ids.
     */
    @Override
    public void setPosition(int position) {
        this.selectedChoice = position;
    }


    /**
     * Clears every highlight, highlights the tapped option, and passes it with questionId and an
     * empty string to the presenter.
     */
    @OnClick({R.id.tv_reading_answer_a, R.id.tv_reading_answer_b, R.id.tv_reading_answer_c, R.id.tv_reading_answer_d})
    public void onClick(View view) {
        resetAnswerColors();
        TextView textView = (TextView) view;
        textView.setTextColor(selectColor);
        presenter.onTagClick(textView, questionId, "");
    }

    /**
     * Reads the saved choice before calling super, so the field is already restored by the time
     * initView runs bindQuestion.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedChoice = savedInstanceState.getInt("choiceAnswer", -1);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Saves the chosen view id under "choiceAnswer", the key onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("choiceAnswer", selectedChoice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        TestQuestionComponent.builder().dependencies(appComponent).module(new PositionModule(this)).build().inject(this);
    }

    /**
     * Replaces the option text with the bare answer and sets its color and a left icon; both
     * drawables get bounds from their minimum size because setCompoundDrawables draws them at the
     * bounds they already have.
     */
    private void styleAnswer(TextView view, String answer, boolean correct) {
        Drawable wrong = context.getResources().getDrawable(R.drawable.icon_test_wrong);
        wrong.setBounds(0, 0, wrong.getMinimumWidth(), wrong.getMinimumHeight());
        Drawable right = context.getResources().getDrawable(R.drawable.icon_test_right);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        view.setText(answer);
        if (correct) {
            view.setTextColor(correctColor);
            view.setCompoundDrawables(right, null, null, null);
        } else {
            view.setTextColor(incorrectColor);
            view.setCompoundDrawables(wrong, null, null, null);
        }
        view.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.d5));
    }
}
