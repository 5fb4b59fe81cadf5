/*
 * Shows the question page of a reading item in an AI test review: the question text and a vertical
 * list of answer choices built from its right and wrong answers. Each time the page becomes
 * visible, the choices are rebuilt and checked against the answer the host
 * CourseDeterMineToReviewActivity holds for the question, then shuffled. Choosing one records it
 * in the activity, tells the parent DeterMineToReviewReadingFragment to reset its text color,
 * posts a FlagEvent and highlights the choice in the adapter.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseDeterMineToReviewAnswerAdapter;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.model.DeterMineToReviewQuestionDetails;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.core.speech.ErrorView;
import app.event.FlagEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc AI测试回顾-阅读题题目页面
 */
public class DeterMineToReviewReadingQuestionFragment extends BaseCourseFragment implements ErrorView {

    @BindView(R.id.tv_determine_question)
    public TextView tvDeterMineQuestion;
    @BindView(R.id.rv_determine_answer)
    public RecyclerView rvDeterMineAnswer;

    /**
     * Created in setupAnswerList; populateAnswers and setListener both use it, so it must exist
     * before either of them runs.
     */
    public CourseDeterMineToReviewAnswerAdapter answerAdapter;
    public DeterMineToReviewQuestionDetails details;

    /**
     * Set in initView after the adapter exists; onPageVisible returns early until then.
     */
    public boolean viewReady;

    public static DeterMineToReviewReadingQuestionFragment newInstance(DeterMineToReviewQuestionDetails details) {
        DeterMineToReviewReadingQuestionFragment fragment = new DeterMineToReviewReadingQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("model_question_detail", details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_determine_to_review_reading_question;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            this.details = (DeterMineToReviewQuestionDetails) args.getSerializable("model_question_detail");
        }
    }

    @Override
    public void initView() {
        // Runs before viewReady is set and onPageVisible is called, so the adapter is ready when
        // populateAnswers fills it.
        setupAnswerList();

        viewReady = true;

        onPageVisible();
    }

    private void populateAnswers() {
        if (!isActivityAlive())
            return;

        // The host must be a CourseDeterMineToReviewActivity, which returns the recorded answer
        // for a question id.
        CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();

        if (details != null) {
            tvDeterMineQuestion.setText(details.getQuestionText());

            String qId = details.getQuestionId();
            // Null when no answer has been recorded for qId, and then every choice is built
            // unselected.
            DeterMineToReviewAnswer userAnswerRecord = activity.getAnswer(qId);

            //整合正确答案和错误答案
            List<DeterMineToReviewAnswer> answers = new ArrayList<>();
            answers.clear();
            List<String> rightAnswer = details.getRightList();
            if (ListU.notEmpty(rightAnswer)) {
                for (String single : rightAnswer) {
                    DeterMineToReviewAnswer temp;
                    // A choice is marked selected when its text equals the recorded answer; every
                    // copy of that text, in either list, is marked.
                    if (userAnswerRecord != null && StringUtils.equals(single, userAnswerRecord.getAnswers())) {
                        temp = new DeterMineToReviewAnswer(qId, single, true);
                    } else {
                        temp = new DeterMineToReviewAnswer(qId, single, false);
                    }
                    answers.add(temp);
                }
            }

            // Wrong answers are added after the right ones, and the shuffle below hides that build
            // order.
            List<String> wrongAnswer = details.getWrongList();
            if (ListU.notEmpty(wrongAnswer)) {
                for (String single : wrongAnswer) {
                    DeterMineToReviewAnswer temp;
                    if (userAnswerRecord != null && StringUtils.equals(single, userAnswerRecord.getAnswers())) {
                        temp = new DeterMineToReviewAnswer(qId, single, true);
                    } else {
                        temp = new DeterMineToReviewAnswer(qId, single, false);
                    }
                    answers.add(temp);
                }
            }

            //打乱顺序
            Collections.shuffle(answers);

            answerAdapter.setLayoutType(3);
            answerAdapter.setAnswers(answers);
        }
    }

    private void setupAnswerList() {
        if (!isActivityAlive())
            return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeterMineAnswer.setLayoutManager(layoutManager);
        answerAdapter = new CourseDeterMineToReviewAnswerAdapter(activity);
        rvDeterMineAnswer.setAdapter(answerAdapter);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageVisible() {
        if (!viewReady || !visibleToUser) {
            return;
        }
        populateAnswers();

        // Posts false as the first flag; choosing an answer in setListener posts it again with
        // true.
        OttoManager.getInstance().post(new FlagEvent(false, true));

        postRecordStatus(true);
    }

    @Override
    public void setListener() {
        // Stores the choice in the activity first, so the activity already holds the new answer
        // when the parent, the bus subscribers and the adapter react.
        answerAdapter.setListener((subPosition, info) -> {
            if (!isActivityAlive())
                return;
            ((CourseDeterMineToReviewActivity) getActivity()).recordAnswer(info.getQuestionId(), info);

            // The parent must be a DeterMineToReviewReadingFragment, or the cast fails.
            DeterMineToReviewReadingFragment readingFragment = (DeterMineToReviewReadingFragment) getParentFragment();
            readingFragment.defaultTextColor();

            OttoManager.getInstance().post(new FlagEvent(true, true));
            answerAdapter.selectAnswer(subPosition);
        });
    }
}
