/*
 * Runs one listening-comprehension page. initView reads the module JSON (audio, image, info, text
 * and list), turns each question's right and wrong options into a shuffled answer list, and hands
 * these to the adapter and the audio controller. setListener handles three clicks: submit reveals
 * answers, stores submit data and awards coins; the toggle switches between passage and questions;
 * next moves on once the page is submitted. The clicks and the lifecycle callbacks share the
 * startTime, wordCount and switchTime timers. getReadResult packs duration, level, word count and
 * correctly answered questions into the LearningStatistics record from getOrCreateCountRecord.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.activity.CourseListenTestActivity;
import com.alvodex.stu.ui.commons.BaseAudioFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.ui.listener.ListenQuestionBeanListToken;
import app.ui.listener.ListenCountListener;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.lib.core.common.util.SubmitFeedback;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.animation.ContentAnimator;
import app.animation.ChestAnimator;
import app.adapter.TestQuestionAdapter;
import app.common.widget.AddCoinView;
import app.model.UserProfile;
import app.event.TestingEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ListenQuestionFragment extends BaseAudioFragment {
    /**
     * Set in getReadResult to the smaller of loadIntegrationConfig() and the milliseconds since
     * startTime, then reported in seconds.
     */
    public long studyDuration;

    /**
     * Multiplier in estimateReadingTime: count * 36 * 1000 / 200 ms, so 10 stem words give 1800
     * ms.
     */
    private static final int PRONOUNCE_RULER = 36;
    @BindView(R.id.lv_fla_list)
    public ListView lvFlaList;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    /**
     * Set by the submit click; the next button ignores clicks until this is true.
     */
    public boolean submitted = false;

    /**
     * 是否已经展示答案
     */
    public boolean resultShown = false;
    /**
     * 是否已经给过奖励
     */
    public boolean goldAwarded = false;
    /**
     * Read back from the "moduleJson" argument written by newInstance; initView parses every page
     * element from it.
     */
    public String moduleJson;
    /**
     * Set true only at the end of initView and false in onDestroyView; onPageVisible and
     * onPageHidden do nothing while it is false.
     */
    public boolean initialized;
    public List<QuestionBean> questionBeans;
    /**
     * Maps each question's position in questionBeans to its shuffled answer list; the adapter
     * reads both.
     */
    public Map<Integer, List<Answer>> answersByIndex;
    /**
     * After initView this refers to the list built for the last question; onPageVisible chooses
     * the state sound by whether it is empty.
     */
    public List<Answer> currentAnswers;
    public TestQuestionAdapter adapter;
    /**
     * Reset in onResume and onPageVisible; getReadResult measures elapsed study time from it.
     */
    public long startTime;
    /**
     * 回答正确的题目
     */
    public List<String> rightQuestions;
    /**
     * Time the passage was last opened; reading words are credited only if it stayed open longer
     * than estimateReadingTime.
     */
    public long switchTime;
    public ArticleInfo articleInfo;
    public String contentText;

    public ListenQuestionFragment() {
    }

    /**
     * The JSON is stored under the same "moduleJson" key that getArgs reads, so the two must stay
     * in step.
     */
    public static ListenQuestionFragment newInstance(String pmoduleJson) {
        ListenQuestionFragment fragment = new ListenQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", pmoduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        moduleJson = bundle.getString("moduleJson");
    }

    @Override
    public int setView() {
        return R.layout.frg_listen_question;
    }

    @Override
    public void setupComponent(AppComponent component) {
    }

    @Override
    public void initView() {
        audioController.setTest(false);
        questionBeans = new ArrayList<>();
        String audioUrl = BaseJson.getString(moduleJson, "audio");//听力的audio
        String image = BaseJson.getString(moduleJson, "image");
        // The audio URL is mapped to its locally saved file path, which buildDiffBeans receives
        // below.
        String audioPath = StaticResources.getSaveFilePath(audioUrl);

        String articleInfoJson = BaseJson.getString(moduleJson, "info");
        if (StringUtils.isNotEmpty(articleInfoJson)) {
            articleInfo = GsonU.convert(articleInfoJson, ArticleInfo.class);
        }

        if (StringUtils.isNotEmpty(image)) {
            ivBg.setVisibility(View.VISIBLE);
            final String uriString = "file://" + StaticResources.getSaveFilePath(image);
            ivBg.setController(FrescoImageLoader.buildSizedController(uriString, 400, 300));
        } else {
            ivBg.setVisibility(View.GONE);
        }

        contentText = CourseHelper.getTreeOrText(moduleJson);
        Logger.logInfo("正则 " + contentText);
        contentText = TextFormatter.removeNotes((contentText));
        Logger.logInfo("正则removeNotes " + contentText);
        // The isNotEmpty check keeps trim() from running on a null result; the further stages
        // strip double slashes, markup and listening notes.
        if (StringUtils.isNotEmpty(contentText)) {
            contentText = TextFormatter.removeListenQuestionNotes(TextFormatter.toPlainText(CourseHelper.stripDoubleSlash(contentText.trim())));
        }
        Logger.logInfo("正则removeNotesListenQuestion " + contentText);
        tvContent.setText(contentText);

        String questionJson = BaseJson.getString(moduleJson, "list");
        questionBeans.clear();
        questionBeans.addAll(GsonU.convert(questionJson, new ListenQuestionBeanListToken(this).getType()));

        answersByIndex = new HashMap<>();
        // Right options are tagged "1" and wrong ones "0", then shuffled. For example, right [A]
        // and wrong [B, C] give three answers in random order, stored under index i.
        for (int i = 0; i < questionBeans.size(); i++) {
            currentAnswers = new ArrayList<>();
            List<String> right = questionBeans.get(i).getRight();
            List<String> wrong = questionBeans.get(i).getWrong();
            currentAnswers.clear();
            for (int j = 0; j < right.size(); j++) {
                Answer answer = new Answer();
                answer.setAnswer(right.get(j));
                answer.setResult("1");
                currentAnswers.add(answer);
            }
            for (int j = 0; j < wrong.size(); j++) {
                Answer answer = new Answer();
                answer.setAnswer(wrong.get(j));
                answer.setResult("0");
                currentAnswers.add(answer);
            }
            Collections.shuffle(currentAnswers);
            answersByIndex.put(i, currentAnswers);
        }

        // The adapter is created only when there are questions, which is why later code checks
        // adapter for null.
        if (!questionBeans.isEmpty()) {
            adapter = new TestQuestionAdapter(questionBeans, answersByIndex, context, new ListenCountListener(this));
            lvFlaList.setAdapter(adapter);
        }

        // Passes the local audio path to the base class before the controller is attached.
        buildDiffBeans(audioPath);

        attachControllerWithFlags(audioController, true, true);

        // Must be set before onPageVisible, which returns early while initialized is false.
        initialized = true;
        onPageVisible();
    }

    @Override
    public void setListener() {
        // Only the first tap in any 500 ms window is handled; the other click handlers use the
        // same throttle.
        RxView.clicks(tvSend).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            SubmitFeedback.getInstance().onSubmit();
            if (activity != null && activity instanceof CourseListenTestActivity && (((CourseListenTestActivity) activity).loadDayLimit())) {
                SubmitFeedback.getInstance().onDayLimit();
            }
            submitted = true;
            // Submitting re-enables the player and adapter, reveals answers, hides the submit
            // button and shows the bottom bar.
            resultShown = true;
            audioController.enableControls();
            if (adapter != null) {
                adapter.setEnabled(true);
            }
            tvSend.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.showAnswers();
            }
            rlBottom.setVisibility(View.VISIBLE);
            // collectRightQuestions also adds word counts, so calling it here credits the words of
            // fully correct questions.
            rightQuestions = adapter != null ? collectRightQuestions() : new ArrayList<>();
            Map<Integer, SubmitTestDataBean> subMap = adapter != null ? adapter.getSubmitData() : null;
            if (subMap != null) {
                Collection<SubmitTestDataBean> submitTestDataBeans = subMap.values();
                // setSubmitTestDataBean is called on the same record once for each submitted
                // question.
                for (SubmitTestDataBean submitTestDataBean : submitTestDataBeans) {
                    getOrCreateCountRecord().setSubmitTestDataBean(submitTestDataBean);
                }
            }
            // goldAwarded makes coins go out at most once per fragment: 3 fully correct questions
            // give 3 * 30 = 90 gold, shown by an AddCoinView added to the root layout.
            if (!goldAwarded) {
                goldAwarded = true;
                if (rightQuestions != null && rightQuestions.size() != 0) {
                    setProgress(0);
                    int questionCount = rightQuestions.size();
                    LearningStatistics statisticsbean = getOrCreateCountRecord();
                    statisticsbean.setGoldIncrement(questionCount * 30);
                    AddCoinView addCoinView = new AddCoinView(context, 9);
                    rlRoot.addView(addCoinView);
                    addCoinView.showCoinGain(questionCount * 30);
                }
            }
            playStateSound(true);
        }, Logger::reportThrowable);

        RxView.clicks(tvText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // The toggle's label doubles as its state: "Text" means the questions are showing. The
            // click opens the passage, notes switchTime, animates both views and posts the passage
            // text.
            if (StringUtils.equals(tvText.getText(), "Text")) {
                switchTime = System.currentTimeMillis();
                tvText.setText("Question");
                new ContentAnimator().start(svContent);//动画执行代码
                new ChestAnimator().start(lvFlaList);
                svContent.setVisibility(View.VISIBLE);
                lvFlaList.setVisibility(View.GONE);
                postWord(tvContent.getText().toString(), 9);
            } else if (StringUtils.equals(tvText.getText(), "Question")) {
                // Returning to the questions credits the passage words only when the time since
                // switchTime exceeds the estimate and the text is non-empty; with 10 stem words
                // that means more than 1800 ms.
                if (System.currentTimeMillis() - switchTime > estimateReadingTime(contentText) && StringUtils.isNotEmpty(contentText)) {
                    accumulateWordCounts(TextFormatter.toPlainText(contentText));
                }
                tvText.setText("Text");
                new ContentAnimator().start(lvFlaList);//动画执行代码
                new ChestAnimator().start(svContent);
                svContent.setVisibility(View.GONE);
                lvFlaList.setVisibility(View.VISIBLE);
            }
        }, Logger::reportThrowable);

        RxView.clicks(llNext).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (submitted) {
                // If the passage is still open when leaving, its words get the same reading credit
                // before the refresh event is posted.
                if (StringUtils.equals(tvText.getText().toString(), "Question")) {
                    if (System.currentTimeMillis() - switchTime > estimateReadingTime(contentText) && StringUtils.isNotEmpty(contentText)) {
                        accumulateWordCounts(TextFormatter.toPlainText(contentText));
                    }
                }
                postRefreshEvent();
            }
        }, Logger::reportThrowable);
    }


    @Override
    public void onDestroyView() {
        // The controller is detached and nulled before super.onDestroyView; initialized is then
        // cleared so the page callbacks stop acting.
        if (audioController != null) {
            audioController.onDetach();
            audioController = null;
        }
        super.onDestroyView();
        initialized = false;
        stopAudio();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused only for the page the user can see.
        if (visibleToUser)
            pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            startTime = System.currentTimeMillis();
            wordCount = 0;
            startTime = System.currentTimeMillis();
            // In test mode, playback starts automatically only from zero progress with a non-zero
            // loadIntegrationConfig(); otherwise it starts when loadSpeechResultStandard() is
            // true.
            if (audioController.testing) {
                if (playPercent == 0 && loadIntegrationConfig() != 0) {
                    start();
                }
            } else {

                if (loadSpeechResultStandard()) {
                    start();
                }
            }
        }
    }

    @Override
    public void onPageHidden() {
        if (!initialized) return;
        pause();
    }

    @Subscribe
    public void subScribeTesting(TestingEvent testingEvent) {
        // When testing ends, answers on the visible page are disabled and the list is redrawn.
        if (!testingEvent.isTesting()) {
            if (visibleToUser && adapter != null) {
                adapter.setEnabled(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Walks the submit data by keys 0 to size-1 and counts a question as right only when its score
     * is 3. For example, scores 3, 1, 3 yield questions 0 and 2. For each right question it also
     * adds the words of the question and all of its options.
     */
    private List<String> collectRightQuestions() {
        List<String> rightQuestions = new ArrayList<>();
        Map<Integer, SubmitTestDataBean> submitDatas = adapter.getSubmitData();
        for (int i = 0; i < submitDatas.size(); i++) {
            SubmitTestDataBean submitTestDataBean = submitDatas.get(i);
            if (submitTestDataBean.getScore() == 3) {
                rightQuestions.add(submitTestDataBean.getQuestion());
                if (ListU.notEmpty(questionBeans)) {
                    // The same index i is used in questionBeans, which relies on the submit data
                    // being keyed by question position.
                    QuestionBean questionBean = questionBeans.get(i);
                    accumulateWordCounts(questionBean.getQuestion());
                    List<String> rights = questionBean.getRight();
                    List<String> wrongs = questionBean.getWrong();
                    if (ListU.notEmpty(rights)) {
                        for (String right : rights) {
                            accumulateWordCounts(right);
                        }
                    }
                    if (ListU.notEmpty(wrongs)) {
                        for (String wrong : wrongs) {
                            accumulateWordCounts(wrong);
                        }
                    }
                }
            }
        }
        return rightQuestions;
    }

    @Override
    public void onPageVisible() {
        if (!initialized) return;
        if (!visibleToUser) {
            return;
        }
        // Each time the page is shown, word counting and timing restart and the adapter's answers
        // are reset and re-enabled.
        wordCount = 0;
        startTime = System.currentTimeMillis();
        if (adapter != null) {
            adapter.setEnabled(true);
            adapter.reset();
            adapter.notifyDataSetChanged();
        }
        postRecordStatus(true);
        if (ListU.isEmpty(currentAnswers)) {
            playStateSound(true);
        } else {
            playStateSound(false);
        }
        if (audioController != null) {
            audioController.onPlaybackReset();
        }
        // After a 300 ms timer composed with applyIoSchedulers, the text colour is restored to its
        // default.
        Observable.timer(300L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            defaultTextColor();
        }, Logger::reportThrowable);
    }


    @Override
    public LearningStatistics getReadResult() {
        // The duration is capped at the real elapsed time: with a config value of 60000 and 45000
        // ms elapsed, 45000 is kept and reported as 45 s.
        long time = System.currentTimeMillis() - startTime;
        studyDuration = loadIntegrationConfig();
        studyDuration = studyDuration > time ? time : studyDuration;
        Long userLevel = 0L;
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent != null) {
            if (currentStudent.getGoalid() != null) {
                userLevel = currentStudent.getGoalid();
            }
        }
        LearningStatistics statisticsbean = getOrCreateCountRecord();
        CountQuestionBean countQuestionBean = new CountQuestionBean();
        CountQuestionArticleBean countQuestionArticleBean = new CountQuestionArticleBean();
        countQuestionArticleBean.setDuration(studyDuration / 1000);
        // With article info present, its level, speed and article value are used; otherwise the
        // student's goal id (or 0), speed 1 and the MD5 of the content text, or of "" when empty.
        countQuestionArticleBean.setLevel(articleInfo != null ? articleInfo.getLevel() : userLevel.intValue());

        countQuestionArticleBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
        countQuestionArticleBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(StringUtils.isEmpty(contentText) ? "" : contentText));
        countQuestionArticleBean.setWordCount(wordCount);
        countQuestionBean.setArticle(countQuestionArticleBean);
        String[] strs;
        // With no right questions, an empty array is sent rather than null.
        if (ListU.isEmpty(rightQuestions)) {
            strs = new String[0];
        } else {
            strs = new String[rightQuestions.size()];
            rightQuestions.toArray(strs);
        }
        countQuestionBean.setRight(strs);
        // Total counts every parsed question; type is fixed at 2 for this page.
        countQuestionBean.setTotal(questionBeans != null ? questionBeans.size() : 0L);
        countQuestionBean.setType(2);
        statisticsbean.setCountQuestionBean(countQuestionBean);
        return statisticsbean;
    }

    /**
     * Returns 0 for empty text; otherwise the stem-word count times 36 * 1000 / 200 ms, computed
     * in int arithmetic before widening to long.
     */
    private long estimateReadingTime(String answer) {
        if (StringUtils.isNotEmpty(answer)) {
            int count = countStemWords(answer);
            return  (long) (count * PRONOUNCE_RULER * 1000 / 200);
        }
        return 0L;
    }
}
