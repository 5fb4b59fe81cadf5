/*
 * Shows one remote-test multiple-choice question with up to four answer rows, and reports the
 * student's pick to the hosting activity. The question arrives as a string argument, which
 * initView hands to the injected presenter. showQuestion fills the rows and stores each answer's
 * result in that row's tag. Each row gets a click listener built on this fragment, and
 * sendTextAnswer wraps a chosen answer in a RemoteActionMsg for the host. Teacher commands and
 * updateStatus color a row green or red, and executeCommandFromTeacher reads the stored tags to
 * decide which.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.animation.ShakeXAnimation;
import com.alvodex.stu.model.Answer;
import app.content.model.Question;
import app.di.ScheduleModule;
import app.di.component.AppComponent;
import app.di.component.RemoteTestFragmentComponentImpl;
import app.presenter.ProgressCallback;
import app.ui.contract.RemoteCommandCallback;
import app.ui.contract.TaskStatusView;
import app.ui.listener.AnswerCClickListener;
import app.ui.listener.AnswerDClickListener;
import app.ui.listener.MultipleChoiceAnswerAClickListener;
import app.ui.listener.MultipleChoiceAnswerBClickListener;
import app.util.CourseHelper;
import app.util.Logger;

import java.util.List;

import javax.inject.Inject;

public class RemoteTestMultipleChoiceCourseFragment extends BaseCourseFragment implements TaskStatusView {

    @BindView(R.id.tv_multiple_choice_tag)
    public TextView tvMultipleChoiceTag;
    @BindView(R.id.tv_multiple_choice_question)
    public TextView tvMultipleChoiceQuestion;
    @BindView(R.id.tv_mulitple_choice_answer_a)
    public TextView tvMultipleChoiceAnswerA;
    @BindView(R.id.tv_mulitple_choice_answer_b)
    public TextView tvMultipleChoiceAnswerB;
    @BindView(R.id.tv_mulitple_choice_answer_c)
    public TextView tvMultipleChoiceAnswerC;
    @BindView(R.id.tv_mulitple_choice_answer_d)
    public TextView tvMultipleChoiceAnswerD;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.rl_mulitple_choice_answer)
    public LinearLayout rlMulitpleChoiceAnswer;
    /**
     * Only the injection in setupComponent sets this field, so that injection must happen before
     * initView calls showProgressTip.
     */
    @Inject
    public ProgressCallback presenter;

    /**
     * Taken from the activity in onAttach; sendTextAnswer calls it, so answers can only be sent
     * once the fragment is attached.
     */
    public RemoteCommandCallback host;
    /**
     * Raw question data passed in through buildDiffBeans and restored by getArgs; it is forwarded
     * unchanged to the presenter.
     */
    public String multipleChoice;

    @Override
    public int setView() {
        return R.layout.remote_frg_test_multiple_choice;
    }

    // Lets the answer click listeners send the chosen answer.
    public static void onAnswerClick(RemoteTestMultipleChoiceCourseFragment fragment, String answer) {
        fragment.sendTextAnswer(answer);
    }

    /**
     * Keeps the question data in the argument bundle rather than in a field, so it comes back
     * through getArgs whenever the framework recreates the fragment from its arguments.
     */
    public static RemoteTestMultipleChoiceCourseFragment buildDiffBeans(String multipleChoice) {
        RemoteTestMultipleChoiceCourseFragment multipleChoiceFragment = new RemoteTestMultipleChoiceCourseFragment();
        Bundle args = new Bundle();
        args.putString("multiple_choice", multipleChoice);
        multipleChoiceFragment.setArguments(args);
        return multipleChoiceFragment;
    }

    @Override
    public void getArgs(Bundle args) {
        // Reads the same key that buildDiffBeans wrote; a missing key leaves multipleChoice null.
        multipleChoice = args.getString("multiple_choice");
    }

    @Override
    public void initView() {
        presenter.showProgressTip(multipleChoice);
    }

    @Override
    public void setListener() {
        tvMultipleChoiceAnswerA.setOnClickListener(new MultipleChoiceAnswerAClickListener(this));
        tvMultipleChoiceAnswerB.setOnClickListener(new MultipleChoiceAnswerBClickListener(this));
        tvMultipleChoiceAnswerC.setOnClickListener(new AnswerCClickListener(this));
        tvMultipleChoiceAnswerD.setOnClickListener(new AnswerDClickListener(this));
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds a component from the app component plus a ScheduleModule bound to this fragment,
        // then injects this fragment's presenter field.
        RemoteTestFragmentComponentImpl.builder().dependencies(appComponent).module(new ScheduleModule(this))
                .build().injectMultipleChoice(this);
    }

    @Override
    public void showQuestion(Question question) {
        // A null question leaves every view as it was.
        if(question == null) return;
        // The tag row is shown only when the question has tags; buildFilterText turns the tag list
        // into the text displayed.
        if (question.getTags() != null) {
            String tags = CourseHelper.buildFilterText(question.getTags());
            tvMultipleChoiceTag.setText(tags);
            tvMultipleChoiceTag.setVisibility(View.VISIBLE);
        } else {
            tvMultipleChoiceTag.setVisibility(View.GONE);
        }
        String qu = question.getQuestion();
        List<Answer> answers = question.getAnswers();
        tvMultipleChoiceQuestion.setText(qu);
        // The first three answers are read without a size check, so the list needs at least three
        // entries. Each row shows a letter prefix plus the answer text, and its tag keeps the
        // answer's result, which executeCommandFromTeacher later compares with "1".
        tvMultipleChoiceAnswerA.setText(KeyMaps.LETTER[0] + answers.get(0).getAnswer());
        tvMultipleChoiceAnswerA.setTag(answers.get(0).getResult());
        tvMultipleChoiceAnswerB.setText(KeyMaps.LETTER[1] + answers.get(1).getAnswer());
        tvMultipleChoiceAnswerB.setTag(answers.get(1).getResult());
        tvMultipleChoiceAnswerC.setText(KeyMaps.LETTER[2] + answers.get(2).getAnswer());
        tvMultipleChoiceAnswerC.setTag(answers.get(2).getResult());
        // Only a list of exactly four fills row D. With three answers, or with more than four, D
        // is made INVISIBLE, so it keeps its space but shows nothing, and it stops taking taps.
        if (answers.size() == 4) {
            tvMultipleChoiceAnswerD.setText(KeyMaps.LETTER[3] + answers.get(3).getAnswer());
            tvMultipleChoiceAnswerD.setTag(answers.get(3).getResult());
        } else {
            tvMultipleChoiceAnswerD.setVisibility(View.INVISIBLE);
            tvMultipleChoiceAnswerD.setClickable(false);
        }
    }

    @Override
    public void showQuestions(List<Question> questionList) {

    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    /**
     * Plays the tip sound for the result whatever the key is, then colors the row whose view id
     * equals key. A key matching none of the four row ids changes no color.
     */
    @Override
    public void updateStatus(int key, boolean result) {
        playTipSound(result);
        switch (key) {
            case R.id.tv_mulitple_choice_answer_a:
                if (result) {
                    tvMultipleChoiceAnswerA.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvMultipleChoiceAnswerA.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
            case R.id.tv_mulitple_choice_answer_b:
                if (result) {
                    tvMultipleChoiceAnswerB.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvMultipleChoiceAnswerB.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
            case R.id.tv_mulitple_choice_answer_c:
                if (result) {
                    tvMultipleChoiceAnswerC.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvMultipleChoiceAnswerC.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
            case R.id.tv_mulitple_choice_answer_d:
                if (result) {
                    tvMultipleChoiceAnswerD.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvMultipleChoiceAnswerD.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement RemoteCommandCallback.
        host = (RemoteCommandCallback) activity;
    }


    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        super.executeCommandFromTeacher(msg);
        Logger.logInfo("info=" + msg);
        if (msg == null) {
            return;
        }
        // Only String parameters are matched. Rows are checked from A to D, and the first row
        // whose text contains the parameter is shaken and colored, so a parameter found in several
        // rows affects only the earliest one.
        if (msg.getParameter() instanceof String) {
            // unbind nulls all four rows together, so this single check on row A skips the whole
            // match while the views are unbound.
            if (tvMultipleChoiceAnswerA != null) {
                if (StringUtils.contains(tvMultipleChoiceAnswerA.getText(), (String) msg.getParameter())) {
                    new ShakeXAnimation().start(tvMultipleChoiceAnswerA);
                    // A tag of "1" turns the row green and returns at once; any other result turns
                    // it red.
                    if (StringUtils.equals(tvMultipleChoiceAnswerA.getTag().toString(), "1")) {
                        tvMultipleChoiceAnswerA.setTextColor(getResources().getColor(R.color.correct_green));
                        return;
                    }
                    tvMultipleChoiceAnswerA.setTextColor(getResources().getColor(R.color.incorrect_red));
                } else if (StringUtils.contains(tvMultipleChoiceAnswerB.getText(), (String) msg.getParameter())) {
                    new ShakeXAnimation().start(tvMultipleChoiceAnswerB);
                    if (StringUtils.equals(tvMultipleChoiceAnswerB.getTag().toString(), "1")) {
                        tvMultipleChoiceAnswerB.setTextColor(getResources().getColor(R.color.correct_green));
                        return;
                    }
                    tvMultipleChoiceAnswerB.setTextColor(getResources().getColor(R.color.incorrect_red));
                } else if (StringUtils.contains(tvMultipleChoiceAnswerC.getText(), (String) msg.getParameter())) {
                    new ShakeXAnimation().start(tvMultipleChoiceAnswerC);
                    if (StringUtils.equals(tvMultipleChoiceAnswerC.getTag().toString(), "1")) {
                        tvMultipleChoiceAnswerC.setTextColor(getResources().getColor(R.color.correct_green));
                        return;
                    }
                    tvMultipleChoiceAnswerC.setTextColor(getResources().getColor(R.color.incorrect_red));
                } else if (StringUtils.contains(tvMultipleChoiceAnswerD.getText(), (String) msg.getParameter())) {
                    new ShakeXAnimation().start(tvMultipleChoiceAnswerD);
                    if (StringUtils.equals(tvMultipleChoiceAnswerD.getTag().toString(), "1")) {
                        tvMultipleChoiceAnswerD.setTextColor(getResources().getColor(R.color.correct_green));
                        return;
                    }
                    tvMultipleChoiceAnswerD.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
            }
        }
    }

    public void sendTextAnswer(String answer) {
        RemoteActionMsg msg = new RemoteActionMsg();
        // The page index and the index come from two static calls on RemoteCourseActivity.
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        // The command, type and subtype strings are identical to those in the reading fragment's
        // sendTextAnswer, and its executeCommandFromTeacher handles this same "selectTextAnswer"
        // command.
        msg.setCommand("selectTextAnswer");
        msg.setParameter(answer);
        msg.setType("answer");
        msg.setSubType("selectAnswer");
        host.onRemoteCommand(msg);
    }

}
