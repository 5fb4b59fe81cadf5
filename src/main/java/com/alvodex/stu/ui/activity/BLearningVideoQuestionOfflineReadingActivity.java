/*
 * Pages through multiple-choice questions passed in as JSON. When closed, it posts a page-index
 * message and returns RESULT_OK to the caller. start launches it for a result with the JSON under
 * "question", and getArgs parses that into QuestionBean items. initView then builds one child
 * fragment per question with shuffled answers and wires up the pager and dot indicator. The close
 * button and the back key both run sendPageIndexAndClose.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.VideoQuestionOfflineReadingAdapter;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.fragment.BVideoQuestionOfflineReadingFragment;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.BLearningVideoQuestionTypeToken;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BLearningVideoQuestionOfflineReadingActivity extends BaseCountDataActivity {

    @BindView(R.id.vp_learn_video_question)
    public ViewPager vpLearnVideoQuestion;
    @BindView(R.id.viewpagerindicator)
    public CirclePageIndicator viewpagerindicator;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;
    @BindView(R.id.ll_acitivty_content)
    public LinearLayout llAcitivtyContent;

    /**
     * Holds one page per question, in the same order as questions.
     */
    public List<BVideoQuestionOfflineReadingFragment> fragments;
    public List<QuestionBean> questions;
    public List<Answer> answers;
    public boolean isPaused;
    public boolean isLoaded;
    public boolean isFinished;
    /**
     * Fixed key sent with the close message. Unlike on the article screen, nothing here changes
     * it.
     */
    public String actionParam = "omnipotent_article_choice_question";

    @Override
    public void getArgs(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // The JSON string is parsed into QuestionBean items using the type from
        // BLearningVideoQuestionTypeToken.
        questions = (List<QuestionBean>) GsonU.convert(arguments.getString("question"),
                new BLearningVideoQuestionTypeToken(this).getType());
    }

    @Override
    public int setView() {
        return R.layout.vp_video_question_offline_reading;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Created before the empty check, so fragments is an empty list rather than null when
        // there are no questions.
        fragments = new ArrayList<>();
        if (ListU.isEmpty(questions)) {
            return;
        }
        for (QuestionBean question : questions) {
            // Right answers are marked "1" and wrong ones "0" before shuffling, so each page gets
            // its options in random order. For example, right ["x","y"] and wrong ["z"] give three
            // options, two of them marked "1".
            answers = new ArrayList<>();
            List<String> right = question.getRight();
            List<String> wrong = question.getWrong();
            for (int i = 0; i < right.size(); i++) {
                Answer answer = new Answer();
                answer.setAnswer(right.get(i));
                answer.setResult("1");
                answers.add(answer);
            }
            for (int i = 0; i < wrong.size(); i++) {
                Answer answer = new Answer();
                answer.setAnswer(wrong.get(i));
                answer.setResult("0");
                answers.add(answer);
            }
            Collections.shuffle(answers);
            BVideoQuestionOfflineReadingFragment fragment =
                    BVideoQuestionOfflineReadingFragment.newInstance(GsonU.string(answers),question.getQuestion());
            fragments.add(fragment);
        }
        VideoQuestionOfflineReadingAdapter videoQuestionPagerAdapter =
                new VideoQuestionOfflineReadingAdapter(getSupportFragmentManager(), fragments);
        // Swiping is not turned off on this plain ViewPager, so the user can page freely between
        // questions.
        vpLearnVideoQuestion.setAdapter(videoQuestionPagerAdapter);
        viewpagerindicator.setViewPager(vpLearnVideoQuestion);
    }

    /**
     * The requestCode comes back to the caller's onActivityResult, together with the RESULT_OK
     * that sendPageIndexAndClose sets.
     */
    public static void start(Activity activity, String question, int requestCode) {
        Intent intent = new Intent(activity, BLearningVideoQuestionOfflineReadingActivity.class);
        intent.putExtra("question", question);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the message and finishes, and the default key handling then still runs with
        // the same event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendPageIndexAndClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {
        RxView.clicks(ivClose)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> sendPageIndexAndClose(), CrashReporter::reportException);
    }

    /**
     * Sets RESULT_OK before finish so that the caller receives it in onActivityResult.
     */
    private void sendPageIndexAndClose() {
        RemoteActionMsg msg = new RemoteActionMsg();
        msg.setType("omnipotentClass");
        msg.setSubType("pageIndex");
        msg.setKeyLock("lock");
        msg.setActionParam(actionParam);
        OttoManager.getInstance().post(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        setResult(RESULT_OK);
        super.onDestroy();
    }

}
