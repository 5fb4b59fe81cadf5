/*
 * Runs a set of multiple-choice questions parsed from a module JSON, lets the student answer them
 * all, then scores them on one submit press. initView builds a shuffled list of answers for each
 * question, tagged "1" for right and "0" for wrong, and hands the per-question map to
 * TestQuestionAdapter. onPageVisible resets the adapter and the timing each time the page is
 * shown. The submit click reads the adapter's per-question results, forwards them to the shared
 * count record, credits the words of correctly answered questions and awards 30 coins per correct
 * answer at most once. getReadResult later packages elapsed time, article data and the correct
 * question list into that same record.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.activity.CourseListenTestActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.ui.listener.ListenQuestionTypeToken;
import app.ui.listener.ListenNoListenCountListener;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.adapter.TestQuestionAdapter;
import app.model.UserProfile;
import app.common.widget.AddCoinView;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 免听选择
 */
public class ListenQuestionNoListenFragment extends BaseCourseFragment {

    /**
     * Filled in by the generated view binding, and set back to null when it unbinds.
     */
    @BindView(R.id.lv_fla_list) public ListView lvFlaList;
    @BindView(R.id.tv_send) public TextView tvSend;
    @BindView(R.id.ll_next) public LinearLayout llNext;
    @BindView(R.id.rl_bottom) public RelativeLayout rlBottom;
    @BindView(R.id.rl_root) public RelativeLayout rlRoot;

    /**
     * Raw module JSON taken from the fragment arguments; its "list" key holds the questions.
     */
    public String moduleJson;
    public List<QuestionBean> questionBeans;
    public TestQuestionAdapter adapter;
    public boolean viewReady;
    public List<String> correctQuestions;
    public ArticleInfo articleInfo;
    /**
     * Left pointing at the answer list built for the last question in initView; onPageVisible
     * tests only this list.
     */
    public List<Answer> answers;
    /**
     * Shuffled answer options per question, keyed by the question's index in questionBeans,
     * starting at 0.
     */
    public Map<Integer, List<Answer>> answersMap;
    /**
     * Set by the submit click; the next button does nothing until it is true.
     */
    public boolean isSubmitted = false;
    public boolean isAnswerSent = false;
    public long pendingTime;
    /**
     * Guards the coin award so repeated submit presses grant coins at most once per fragment
     * instance.
     */
    public boolean goldGiven = false;
    /**
     * Hashed for the article MD5 in getReadResult when articleInfo is null.
     */
    public String articleText;
    /**
     * Reset whenever the page becomes visible or resumes; getReadResult caps the reported play
     * time at the time since this moment.
     */
    public long startTime;

    /**
     * Stores the JSON in the arguments under "moduleJson", the same key getArgs reads back, so it
     * is kept when the fragment is recreated.
     */
    public static ListenQuestionNoListenFragment buildDiffBeans(String moduleJson) {
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        ListenQuestionNoListenFragment fragment = new ListenQuestionNoListenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int setView() {
        return R.layout.frg_listen_question_no_listen;
    }

    @Override
    public void setListener() {
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap does not
        // submit twice.
        RxView.clicks(tvSend)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(onClick -> {
                    LearnProgressStore2.getInstance().advance();
                    if (activity != null && activity instanceof CourseListenTestActivity) {
                        CourseListenTestActivity activity1 = (CourseListenTestActivity) activity;
                        // When the activity reports the day's limit reached, the progress store is
                        // also marked as fully finished.
                        boolean dayFinish = activity1.loadDayLimit();
                        if (dayFinish) {
                            LearnProgressStore2.getInstance().markFinishAll();
                        }
                    }
                    isSubmitted = true;
                    isAnswerSent = true;
                    if (adapter != null) {
                        adapter.setEnabled(true);
                    }
                    // The submit button is hidden and the bottom bar holding the next control is
                    // shown once the adapter displays the answers.
                    tvSend.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.showAnswers();
                    }
                    rlBottom.setVisibility(View.VISIBLE);
                    // Correct questions are collected before the submit data is forwarded; with no
                    // adapter, meaning no questions, the list is empty and no coins are given.
                    correctQuestions = adapter != null ? collectCorrectQuestions() : new ArrayList<>();
                    Map<Integer, SubmitTestDataBean> submitData = adapter != null ? adapter.getSubmitData() : null;
                    if (submitData != null) {
                        // Each question's result is handed to the count record in turn.
                        Iterator<SubmitTestDataBean> iterator = submitData.values().iterator();
                        while (iterator.hasNext()) {
                            getOrCreateCountRecord().setSubmitTestDataBean(iterator.next());
                        }
                    }
                    if (!goldGiven) {
                        goldGiven = true;
                        if (correctQuestions != null && correctQuestions.size() != 0) {
                            setProgress(0);
                            int count = correctQuestions.size();
                            LearningStatistics QRecord = getOrCreateCountRecord();
                            // Thirty coins per correct question; for example, 3 correct answers
                            // give 90.
                            int gold_increment = count * 30;
                            QRecord.setGoldIncrement(gold_increment);
                            AddCoinView addCoinView = new AddCoinView(context, 9);
                            rlRoot.addView(addCoinView);
                            addCoinView.showCoinGain(gold_increment);
                        }
                    }
                    playStateSound(true);
                }, Logger::reportThrowable);
        // Next only posts the refresh event after a submit; earlier presses are ignored.
        RxView.clicks(llNext)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (isSubmitted) {
                        postRefreshEvent();
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        moduleJson = bundle.getString("moduleJson");
    }

    @Override
    public void initView() {
        questionBeans = new ArrayList<>();
        questionBeans.clear();
        // The "list" entry is parsed through the type token into QuestionBean objects.
        String tokenJson = BaseJson.getString(moduleJson, "list");
        questionBeans.addAll((Collection<? extends QuestionBean>) GsonU.convert(tokenJson, new ListenQuestionTypeToken(this).getType()));
        answersMap = new HashMap<>();
        for (int i = 0; i < questionBeans.size(); i++) {
            // A fresh list is made per question, so each map entry owns its own options.
            answers = new ArrayList<>();
            List<String> correctAnswers = questionBeans.get(i).getRight();
            List<String> wrongAnswers = questionBeans.get(i).getWrong();
            answers.clear();
            // Right answers are tagged "1" and wrong ones "0" before shuffling; for right [a] and
            // wrong [b, c] the stored list holds three answers in random order.
            for (int j = 0; j < correctAnswers.size(); j++) {
                Answer answer = new Answer();
                answer.setAnswer(correctAnswers.get(j));
                answer.setResult("1");
                answers.add(answer);
            }
            for (int k = 0; k < wrongAnswers.size(); k++) {
                Answer answer1 = new Answer();
                answer1.setAnswer(wrongAnswers.get(k));
                answer1.setResult("0");
                answers.add(answer1);
            }
            Collections.shuffle(answers);
            answersMap.put(i, answers);
        }
        // With no questions no adapter is created, and the adapter null checks elsewhere cover
        // that case.
        if (!questionBeans.isEmpty()) {
            adapter = new TestQuestionAdapter(questionBeans, answersMap, context, new ListenNoListenCountListener(this));
            lvFlaList.setAdapter(adapter);
        }
        // The view is marked ready before calling onPageVisible, which does nothing until then, so
        // a page that is already visible starts at once.
        viewReady = true;
        onPageVisible();
    }

    @Override
    public void onPageHidden() {
        if (!viewReady)
            return;
    }

    @Override
    public void onPageVisible() {
        // Runs only when the view is built and the page is visible to the user.
        if (viewReady && visibleToUser) {
            lastIndexA = 0;
            startTime = System.currentTimeMillis();
            if (adapter != null) {
                // Each time the page shows, the adapter is disabled and reset to clear previous
                // choices, then redrawn.
                adapter.setEnabled(false);
                adapter.reset();
                adapter.notifyDataSetChanged();
            }
            postRecordStatus(true);
            // The flag passed to playStateSound depends on whether the answer list left by
            // initView is empty.
            if (ListU.isEmpty(answers)) {
                playStateSound(true);
            } else {
                playStateSound(false);
            }
        }
    }

    /**
     * Walks the adapter's submit data by key from 0 to size minus 1, so its keys are expected to
     * match question indexes; a score of 3 marks a question correct. For each correct one, the
     * question text and every right and wrong option text go to accumulateWordCounts, and the
     * result's question value is added to the returned list.
     */
    private List<String> collectCorrectQuestions() {
        List<String> correctQuests = new ArrayList<>();
        Map<Integer, SubmitTestDataBean> submitData = adapter.getSubmitData();
        for (int i = 0; i < submitData.size(); i++) {
            SubmitTestDataBean questionBean = submitData.get(i);
            int score = questionBean.getScore();
            if (score == 3) {//答案正确
                correctQuests.add(questionBean.getQuestion());
                if (ListU.notEmpty(questionBeans)) {
                    QuestionBean beans = questionBeans.get(i);
                    String question = beans.getQuestion();
                    accumulateWordCounts(question);
                    List<String> right = beans.getRight();
                    List<String> wrong = beans.getWrong();
                    if (ListU.notEmpty(right)) {
                        for (String t : right) {
                            accumulateWordCounts(t);
                        }
                    }
                    if (ListU.notEmpty(wrong)) {
                        for (String r : wrong) {
                            accumulateWordCounts(r);
                        }
                    }

                }
            }
        }
        return correctQuests;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing restarts on resume only while this page is the visible one.
        if (visibleToUser) {
            lastIndexA = 0;
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later visibility callbacks skip work on the destroyed views.
        viewReady = false;
    }

    /**
     * Builds the question statistics into the shared count record. The reported time is the
     * smaller of playTotalProgress and the time since startTime, in whole seconds: with 90000 ms
     * stored and 60000 ms elapsed, the duration is 60. Without articleInfo, the level falls back
     * to the student's goal id (0 when there is none), the speed to 1 and the MD5 to a hash of
     * articleText or of empty text.
     */
    @Override
    public LearningStatistics getReadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        long current = (currentTimeMillis - startTime);
        playTotalProgress = playTotalProgress <= (currentTimeMillis - startTime) ? playTotalProgress : current;
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        long goalId = 0;
        if (student != null) {
            Long goalid1 = student.getGoalid();
            goalId = goalid1 == null ? 0 : goalid1;
        }
        LearningStatistics QRecord = getOrCreateCountRecord();
        CountQuestionBean questionBean = new CountQuestionBean();
        CountQuestionArticleBean article = new CountQuestionArticleBean();
        article.setDuration(playTotalProgress / 1000);
        if(articleInfo != null) {
            article.setLevel(articleInfo.getLevel());
        }else{
            article.setLevel((int) goalId);
        }
        if(articleInfo != null) {
            article.setSpeed(articleInfo.getSpeed());
        }else{
            article.setSpeed(1);
        }
        if(articleInfo != null) {
            article.setMd5(articleInfo.getArticle());
        }else {
            article.setMd5(MD5.GetMD5Code(StringUtils.isEmpty(articleText) ? "" : articleText));
        }

        // The word count is the inherited lastIndexA, which is reset to 0 on each visibility.
        article.setWordCount(lastIndexA);
        questionBean.setArticle(article);
        // The correct question list becomes an array, which is empty when nothing was right or
        // submit never ran.
        String[] correctArray = null;
        if (ListU.isEmpty(correctQuestions)) {
            correctArray = new String[0];
        } else {
            correctArray = new String[correctQuestions.size()];
            correctQuestions.toArray(correctArray);
        }
        questionBean.setRight(correctArray);
        // The total counts every parsed question, correct or not; type 2 is fixed for this
        // fragment.
        questionBean.setTotal(questionBeans != null ? questionBeans.size() : 0);
        questionBean.setType(2);
        QRecord.setCountQuestionBean(questionBean);
        return QRecord;
    }

    /**
     * 估算阅读文本的时候，阅读耗时
     *
     * @param text 阅读文本
     * @return 耗时时长，单位毫秒
     */
    private long estimateDuration(String text) {
        // Allows 180 ms per counted word: 100 words give 100 * 36 * 1000 / 200 = 18000 ms, and
        // empty text gives 0.
        long wordCount = StringUtils.isNotEmpty(text) ? countStemWords(text) : 0;
        long duration = wordCount * 36 * 1000 / 200;//估算阅读时间
        return duration;
    }

}
