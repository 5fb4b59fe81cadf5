/*
 * Presents one cloze question with up to four options and reports each tap three ways. Its JSON
 * arrives through the arguments under moduleJson and is handed to the injected presenter in
 * initView. showQuestion fills the option texts and stores each option's result in its view tag,
 * and updateStatus colours the option named by id. A tap sends a selectTextAnswer command to the
 * host activity, passes the option's view id and result tag to the presenter, and posts a
 * ValuePair on the Otto bus so the passage page can fill the blank. RemoteActionMsg events from
 * the bus shake and colour the option whose text matches, but only while this page is visible.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.squareup.otto.Subscribe;

import app.animation.ShakeXAnimation;
import app.content.model.Answer2;
import app.content.model.Question;
import app.di.ScheduleModule;
import app.di.component.AppComponent;
import app.di.component.RemoteTestFragmentComponentImpl;
import app.event.ValuePair;
import app.presenter.ProgressCallback;
import app.ui.contract.RemoteCommandCallback;
import app.ui.contract.TaskStatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 完形填空中单个题目的选项页面
 */
public class RemoteTestClozeCourseWithQuestionFragment extends BaseCourseFragment implements TaskStatusView {

    @BindView(R.id.tv_question_id)
    public TextView tvQuestionId;
    @BindView(R.id.tv_cloze_answer_a)
    public TextView tvClozeAnswerA;
    @BindView(R.id.tv_cloze_answer_b)
    public TextView tvClozeAnswerB;
    @BindView(R.id.tv_cloze_answer_c)
    public TextView tvClozeAnswerC;
    @BindView(R.id.tv_cloze_answer_d)
    public TextView tvClozeAnswerD;

    /**
     * Injected in setupComponent; initView and every option tap use it, so injection has to happen
     * first.
     */
    @Inject
    public ProgressCallback presenter;

    public String moduleJson;
    //当前的题
    public Question question;
    //答案，对应的选项内容
    public String answerA, answerB, answerC, answerD;
    /**
     * The host activity, cast in onAttach.
     */
    public RemoteCommandCallback callback;

    @Override
    public void showQuestions(List<Question> questions) {

    }

    public static RemoteTestClozeCourseWithQuestionFragment buildDiffBeans(String moduleJson) {
        RemoteTestClozeCourseWithQuestionFragment fragment = new RemoteTestClozeCourseWithQuestionFragment();

        Bundle args = new Bundle();

        args.putString("moduleJson", moduleJson);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        moduleJson = arguments.getString("moduleJson");
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_test_cloze_question;
    }

    @Override
    public void initView() {
        // The option views stay empty until showQuestion runs.
        presenter.showProgressTip(moduleJson);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement RemoteCommandCallback, or this cast throws
        // ClassCastException.
        callback = (RemoteCommandCallback) activity;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds an injection component around this view through ScheduleModule and fills the
        // @Inject presenter field.
        RemoteTestFragmentComponentImpl.builder()
                .dependencies(appComponent)
                .module(new ScheduleModule(this))
                .build()
                .injectCloze(this);
    }

    @Override
    public void setListener() {
        // Each handler reads its option's tag, so showQuestion must have run before any tap.
        tvClozeAnswerA.setOnClickListener(view -> {
            sendAnswerCommand(answerA);
            presenter.onProgressUpdate(R.id.tv_cloze_answer_a, tvClozeAnswerA.getTag().toString());
            //这里通过Otto把选中的答案传给外层页面
            postAnswerEvent(answerA);
        });
        tvClozeAnswerB.setOnClickListener(view -> {
            sendAnswerCommand(answerB);
            presenter.onProgressUpdate(R.id.tv_cloze_answer_b, tvClozeAnswerB.getTag().toString());
            postAnswerEvent(answerB);
        });
        tvClozeAnswerC.setOnClickListener(view -> {
            sendAnswerCommand(answerC);
            presenter.onProgressUpdate(R.id.tv_cloze_answer_c, tvClozeAnswerC.getTag().toString());
            postAnswerEvent(answerC);
        });
        tvClozeAnswerD.setOnClickListener(view -> {
            sendAnswerCommand(answerD);
            presenter.onProgressUpdate(R.id.tv_cloze_answer_d, tvClozeAnswerD.getTag().toString());
            postAnswerEvent(answerD);
        });
    }

    /**
     * The sequence goes in first and the option text in second; the passage page parses first as
     * an integer.
     */
    private void postAnswerEvent(String answerD) {
        ValuePair pair = new ValuePair();
        pair.setFirst(question.getSequence());
        pair.setSecond(answerD);
        OttoManager.getInstance().post(pair);
    }

    //发送选择答案的指令
    private void sendAnswerCommand(String answer) {
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setPageIndex(RemoteCourseActivity.loadDayLimit());
        msg.setIndex(RemoteCourseActivity.trackAbortCourse());
        // The passage page's executeCommandFromTeacher reposts selectTextAnswer messages to the
        // bus, where excuteStudentCommand matches the parameter against the option texts.
        msg.setCommand("selectTextAnswer");
        msg.setParameter(answer);
        msg.setType("answer");
        msg.setSubType("selectAnswer");
        callback.onRemoteCommand(msg);
    }

    @Override
    public void showQuestion(Question question) {
        this.question = question;
        tvQuestionId.setText(question.getSequence());
        List<Answer2> answers = question.getAnswers();
        // At least three answers are required; the first three fill options A to C in list order.
        answerA = answers.get(0).getAnswer();
        answerB = answers.get(1).getAnswer();
        answerC = answers.get(2).getAnswer();
        tvClozeAnswerA.setText(KeyMaps.LETTER[0] + answerA);
        // The tag holds the option's result. excuteStudentCommand treats 1 as correct, and a tap
        // passes the tag to the presenter.
        tvClozeAnswerA.setTag(answers.get(0).getResult());
        tvClozeAnswerB.setText(KeyMaps.LETTER[1] + answerB);
        tvClozeAnswerB.setTag(answers.get(1).getResult());
        tvClozeAnswerC.setText(KeyMaps.LETTER[2] + answerC);
        tvClozeAnswerC.setTag(answers.get(2).getResult());

        // Option D is shown only when there are exactly four answers. Otherwise D is hidden but
        // still takes its layout space, and its clicks are turned off.
        if (answers.size() == 4) {
            answerD = answers.get(3).getAnswer();
            tvClozeAnswerD.setText(KeyMaps.LETTER[3] + answerD);
            tvClozeAnswerD.setTag(answers.get(3).getResult());
        } else {
            tvClozeAnswerD.setVisibility(View.INVISIBLE);
            tvClozeAnswerD.setClickable(false);
        }
    }

    @Override
    public void updateStatus(int id, boolean pass) {
        // Plays the pass or fail sound before colouring; an id outside the four options only plays
        // the sound.
        playTipSound(pass);
        switch (id) {
            case R.id.tv_cloze_answer_a:
                if (pass) {
                    tvClozeAnswerA.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerA.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
            case R.id.tv_cloze_answer_b:
                if (pass) {
                    tvClozeAnswerB.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerB.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
            case R.id.tv_cloze_answer_c:
                if (pass) {
                    tvClozeAnswerC.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerC.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
            case R.id.tv_cloze_answer_d:
                if (pass) {
                    tvClozeAnswerD.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerD.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
                break;
        }
    }


    @Subscribe
    public void excuteStudentCommand(RemoteActionMsg info) {
        // Ignored while the page is hidden. The pager keeps every question page alive, so this
        // stops other questions from reacting to the same message.
        if (info == null || !visibleToUser) {
            return;
        }
        // Non-string parameters are ignored. Options are checked A to D, and only the first whose
        // text equals the parameter reacts, so when texts are duplicated the earlier option wins.
        if (info.getParameter() instanceof String) {
            if (StringUtils.equals(answerA, (String) info.getParameter())) {
                //播放抖动
                new ShakeXAnimation().shake(tvClozeAnswerA);
                // Correctness comes from the tag set in showQuestion: 1 turns the option green,
                // anything else red.
                if (StringUtils.equals(tvClozeAnswerA.getTag().toString(), "1")) {
                    //对，答对了
                    tvClozeAnswerA.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerA.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
            } else if (StringUtils.equals(answerB, (String) info.getParameter())) {
                new ShakeXAnimation().shake(tvClozeAnswerB);
                if (StringUtils.equals(tvClozeAnswerB.getTag().toString(), "1")) {
                    //对，答对了
                    tvClozeAnswerB.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerB.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
            } else if (StringUtils.equals(answerC, (String) info.getParameter())) {
                new ShakeXAnimation().shake(tvClozeAnswerC);
                if (StringUtils.equals(tvClozeAnswerC.getTag().toString(), "1")) {
                    //对，答对了
                    tvClozeAnswerC.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerC.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
            } else if (StringUtils.equals(answerD, (String) info.getParameter())) {
                new ShakeXAnimation().shake(tvClozeAnswerD);
                if (StringUtils.equals(tvClozeAnswerD.getTag().toString(), "1")) {
                    //对，答对了
                    tvClozeAnswerD.setTextColor(getResources().getColor(R.color.correct_green));
                } else {
                    tvClozeAnswerD.setTextColor(getResources().getColor(R.color.incorrect_red));
                }
            }
        }
    }


}
