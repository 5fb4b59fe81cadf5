/*
 * Shows one cloze-test question as up to four lettered options, lets the user pick one, and later
 * marks the results when told the cloze is answered. getArgs must run before initView, because
 * initView reads the CourseQuestion that getArgs unpacks from the arguments newInstance built.
 * Tapping an option recolours it and hands it to the injected presenter. setPosition stores a pick
 * in selectedIndex, which survives recreation through the saved-state bundle. A StatusFlags bus
 * event whose label equals clozeId sets answered and calls showResult, which locks the options and
 * draws right and wrong marks from each option's tag.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseQuestion;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.di.component.TestQuestionComponent;
import app.event.StatusFlags;
import app.di.PositionModule;
import app.ui.contract.PositionView;
import app.presenter.TextInputView;

import java.util.List;

import javax.inject.Inject;

public class TestClozeQuestionFragment extends BaseFragment implements PositionView {

    /**
     * Filled by setupComponent and null until that injection runs, so onClick depends on it having
     * happened.
     */
    @Inject
    public TextInputView presenter;
    @BindView(R.id.tv_question_id)
    public TextView tvQuestionId;
    @BindView(R.id.tv_cloze_answer_a)
    public TextView tvClozeAnswerA;
    @BindView(R.id.line1)
    public TextView line1;
    @BindView(R.id.tv_cloze_answer_b)
    public TextView tvClozeAnswerB;
    @BindView(R.id.rl_cloze_answer_line1)
    public RelativeLayout rlClozeAnswerLine1;
    @BindView(R.id.line2)
    public TextView line2;
    @BindView(R.id.tv_cloze_answer_c)
    public TextView tvClozeAnswerC;
    @BindView(R.id.tv_cloze_answer_d)
    public TextView tvClozeAnswerD;
    @BindView(R.id.rl_cloze_answer_line2)
    public RelativeLayout rlClozeAnswerLine2;
    @BindView(R.id.rl_cloze_answer)
    public RelativeLayout rlClozeAnswer;

    /**
     * Holds an option's view id, not a list position: showResult and initView compare it against
     * R.id.tv_cloze_answer_a to _d, and -1 means nothing is selected. It is restored in onCreate
     * and saved in onSaveInstanceState.
     */
    public int selectedIndex = -1;
    public List<CourseAnswer> answers;
    /**
     * Size of answers, set in initView; it decides whether the C and D options are filled and
     * later checked.
     */
    public int answerCount;
    public int correctColor;
    public int incorrectColor;
    public int selectColor;
    public String questionId;

    /**
     * Label this fragment answers to on the event bus; only StatusFlags messages with an equal
     * label reach showResult.
     */
    public String clozeId;
    public String sequence;
    public String answerText;
    /**
     * Text of the last answer whose result is "1"; it stays null if no answer has that result.
     */
    public String rightAnswer;
    /**
     * Taken from the latest matching StatusFlags; showResult changes nothing while it is false.
     */
    public boolean answered = false;
    public CourseQuestion question;

    /**
     * 在这里展示正确答案
     */
    private void showResult() {

        // All four options are disabled before any mark is drawn, so the pick can no longer be
        // changed once results show.
        if (answered) {
            tvClozeAnswerA.setEnabled(false);
            tvClozeAnswerB.setEnabled(false);
            tvClozeAnswerC.setEnabled(false);
            tvClozeAnswerD.setEnabled(false);

            // The selected option is marked wrong only if its tag, the answer's result string, is
            // "0". A selected option tagged "1" is left to the right-mark checks below, so it ends
            // up green with the right icon.
            switch (selectedIndex) {
                case R.id.tv_cloze_answer_a:
                    if (StringUtils.equals(tvClozeAnswerA.getTag().toString(), "0")) {
                        showAnswer(tvClozeAnswerA, answers.get(0).getAnswer(), false);
                    }
                    break;
                case R.id.tv_cloze_answer_b:
                    if (StringUtils.equals(tvClozeAnswerB.getTag().toString(), "0")) {
                        showAnswer(tvClozeAnswerB, answers.get(1).getAnswer(), false);
                    }
                    break;
                case R.id.tv_cloze_answer_c:
                    if (StringUtils.equals(tvClozeAnswerC.getTag().toString(), "0")) {
                        showAnswer(tvClozeAnswerC, answers.get(2).getAnswer(), false);
                    }
                    break;
                case R.id.tv_cloze_answer_d:
                    if (StringUtils.equals(tvClozeAnswerD.getTag().toString(), "0")) {
                        showAnswer(tvClozeAnswerD, answers.get(3).getAnswer(), false);
                    }
                    break;
            }

            // Every option tagged "1" gets the right mark, so more than one can show as correct.
            // C's tag is read only when there are at least three answers. D is read
            // only when there are exactly four.
            if (StringUtils.equals(tvClozeAnswerA.getTag().toString(), "1")) {
                showAnswer(tvClozeAnswerA, answers.get(0).getAnswer(), true);
            }
            if (StringUtils.equals(tvClozeAnswerB.getTag().toString(), "1")) {
                showAnswer(tvClozeAnswerB, answers.get(1).getAnswer(), true);
            }
            if (answerCount >= 3 && StringUtils.equals(tvClozeAnswerC.getTag().toString(), "1")) {
                showAnswer(tvClozeAnswerC, answers.get(2).getAnswer(), true);
            }
            if (answerCount == 4 && StringUtils.equals(tvClozeAnswerD.getTag().toString(), "1")) {
                showAnswer(tvClozeAnswerD, answers.get(3).getAnswer(), true);
            }

        }

    }

    /**
     * Both values go into the arguments under the keys getArgs reads back; the cloze id is stored
     * with putSerializable but, being a String, comes back through getString.
     */
    public static TestClozeQuestionFragment newInstance(String clozeId, CourseQuestion question) {
        TestClozeQuestionFragment mFragment = new TestClozeQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("testClozeId", clozeId);
        args.putSerializable("moduleJson", question);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Returns all four options to the neutral colour, so after a tap only the tapped one shows
     * selectColor.
     */
    public void resetTextColors() {
        tvClozeAnswerA.setTextColor(getResources().getColor(R.color.answer_black));
        tvClozeAnswerB.setTextColor(getResources().getColor(R.color.answer_black));
        tvClozeAnswerC.setTextColor(getResources().getColor(R.color.answer_black));
        tvClozeAnswerD.setTextColor(getResources().getColor(R.color.answer_black));
    }

    @Override
    public void getArgs(Bundle args) {
        Bundle mArgs = getArguments();
        clozeId = mArgs.getString("testClozeId");
        question = (CourseQuestion) mArgs.getSerializable("moduleJson");
    }

    /**
     * Otto delivers every StatusFlags here. StringUtils.equals treats two nulls as equal, so a
     * null clozeId matches a null label.
     */
    @Subscribe
    public void getStateMessage(StatusFlags msg) {
        if (StringUtils.equals(clozeId, msg.getLabel())) {
            // A false isActive also gets through, but showResult then does nothing, so marks
            // already drawn stay on screen.
            answered = msg.isActive();
            showResult();
        }
    }

    @Override
    public void initView() {
        // The colours are resolved once here and reused by onClick, initView and showAnswer.
        correctColor = getResources().getColor(R.color.correct_green);
        incorrectColor = getResources().getColor(R.color.incorrect_red);
        selectColor = getResources().getColor(R.color.question_select_color);
        sequence = question.getSequence();
        questionId = question.getId();
        answers = question.getAnswers();
        // If several answers have result "1", the last one wins; if none do, rightAnswer keeps its
        // previous value.
        for (CourseAnswer answer : answers) {
            if (StringUtils.equals("1", answer.getResult())) {
                rightAnswer = answer.getAnswer();
            }
        }
        answerCount = answers.size();

        tvQuestionId.setText(sequence);

        // A and B are filled unconditionally, so answers must hold at least two entries. Example:
        // with three answers, A, B and C get letter-prefixed text and their result string as tag,
        // while D is left as the layout has it.
        tvClozeAnswerA.setVisibility(View.VISIBLE);
        tvClozeAnswerA.setText(KeyMaps.LETTER_LOW_CASE[0] + answers.get(0).getAnswer());
        tvClozeAnswerA.setTag(answers.get(0).getResult());
        tvClozeAnswerB.setVisibility(View.VISIBLE);
        tvClozeAnswerB.setText(KeyMaps.LETTER_LOW_CASE[1] + answers.get(1).getAnswer());
        tvClozeAnswerB.setTag(answers.get(1).getResult());
        if (answerCount >= 3) {
            tvClozeAnswerC.setVisibility(View.VISIBLE);
            tvClozeAnswerC.setText(KeyMaps.LETTER_LOW_CASE[2] + answers.get(2).getAnswer());
            tvClozeAnswerC.setTag(answers.get(2).getResult());
        }
        if (answerCount >= 4) {
            tvClozeAnswerD.setVisibility(View.VISIBLE);
            tvClozeAnswerD.setText(KeyMaps.LETTER_LOW_CASE[3] + answers.get(3).getAnswer());
            tvClozeAnswerD.setTag(answers.get(3).getResult());
        }

        // Reapplies selectColor to a pick set before initView ran, such as one restored in
        // onCreate.
        if (selectedIndex != -1) {
            switch (selectedIndex) {
                case R.id.tv_cloze_answer_a:
                    tvClozeAnswerA.setTextColor(selectColor);
                    break;
                case R.id.tv_cloze_answer_b:
                    tvClozeAnswerB.setTextColor(selectColor);
                    break;
                case R.id.tv_cloze_answer_c:
                    tvClozeAnswerC.setTextColor(selectColor);
                    break;
                case R.id.tv_cloze_answer_d:
                    tvClozeAnswerD.setTextColor(selectColor);
                    // When the selection is D but only three answers exist, D is hidden with
                    // INVISIBLE, which still keeps its space in the layout.
                    if (answerCount == 3) {
                        tvClozeAnswerD.setVisibility(View.INVISIBLE);
                    }

                    break;
            }

        }
    }

    /**
     * Stores the value as given; the rest of the class reads it as an option view id.
     */
    @Override
    public void setPosition(int position) {
        selectedIndex = position;
    }

    @Override
    public void setListener() {

    }

    /**
     * Leaves selectedIndex and answered untouched; the presenter gets the tapped view together
     * with questionId and sequence.
     */
    @OnClick({R.id.tv_cloze_answer_a, R.id.tv_cloze_answer_b, R.id.tv_cloze_answer_c, R.id.tv_cloze_answer_d})
    public void onClick(View view) {
        resetTextColors();
        ((TextView) view).setTextColor(selectColor);
        presenter.onTagClick((TextView) view, questionId, sequence);

    }

    @Override
    public int setView() {
        return R.layout.frg_test_cloze_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so the value is in place for anything the base class runs
        // during creation; -1 is used when the key is absent.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("choiceAnswer", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("choiceAnswer", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the injection graph with this fragment passed into PositionModule, then fills
     * presenter.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        TestQuestionComponent.builder()
                .dependencies(appComponent)
                .module(new PositionModule(this))
                .build()
                .inject(this);
    }

    /**
     * Replaces the option's text with the bare answer, dropping the letter prefix initView added,
     * then sets the colour and a left icon. setCompoundDrawables uses each drawable's existing
     * bounds, which is why both icons get their minimum size first.
     */
    private void showAnswer(final TextView answerText,String result,boolean showRight){
        Drawable wrongDrawable = context.getResources().getDrawable(R.drawable.icon_test_wrong);
        wrongDrawable.setBounds(0, 0, wrongDrawable.getMinimumWidth(), wrongDrawable.getMinimumHeight());

        Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_test_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());

        answerText.setText(result);

        if(showRight){
            answerText.setTextColor(correctColor);
            answerText.setCompoundDrawables(rightDrawable, null, null, null);
        }else {
            answerText.setTextColor(incorrectColor);
            answerText.setCompoundDrawables(wrongDrawable, null, null, null);
        }
        answerText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.d5));
    }
}
