/*
 * Plays a listening clip and shows one question whose answer options are listed in shuffled order,
 * with a toggle between the question list and the passage text. initView reads the audio path, the
 * passage and the first question from the module JSON, builds the options and attaches the audio
 * controller. onPageVisible locks the options, and a TestingEvent with testing off unlocks them.
 * onOptionSelected scores only the first pick: a right answer adds 30 coins and a score of 3, and
 * a wrong one a score of -3, both recorded in the shared count record. Passage words are credited
 * only when the passage stayed open longer than its estimated reading time, and getReadResult
 * reports the capped listening time.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.ListenSelectPictureAdapter;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.commons.BaseAudioFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.ui.listener.QuestionListTypeToken;
import app.ui.listener.ListenPictureSelectListener;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.util.TextFormatter;
import app.util.StaticResources;
import app.animation.ContentAnimator;
import app.animation.ChestAnimator;
import app.model.UserProfile;
import app.event.TestingEvent;
import app.common.widget.AddCoinView;
import app.di.component.AppComponent;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择图片
 */
public class ListenSelectPictureFragment extends BaseAudioFragment {

    public String moduleJson;
    @BindView(R.id.audio_controller) public IjkAudioController audioController;
    @BindView(R.id.lv_fla_list) public ListView lvFlaList;
    public List<QuestionBean> questionBeans;
    @BindView(R.id.tv_content) public TextView tvContent;
    @BindView(R.id.scrollview_content) public ScrollView scrollviewContent;
    @BindView(R.id.tv_send) public TextView tvSend;
    @BindView(R.id.tv_passage) public TextView tvPassage;
    @BindView(R.id.ib_next) public ImageButton ibNext;
    @BindView(R.id.rl_bottom) public RelativeLayout rlBottom;
    @BindView(R.id.rl_root) public RelativeLayout rlRoot;
    /**
     * Passage text of the module, shown in tvContent and used for the word-credit check.
     */
    public String passageText;
    public boolean viewReady;
    public List<Answer> answers;
    public QuestionBean question;
    /**
     * Set by the first option pick; later picks still lock the adapter but are not scored.
     */
    public boolean answerLocked = false;
    public String audioUrl;
    /**
     * Gates the next button; initView sets it to false.
     */
    public boolean isAnswered;
    public ListenSelectPictureAdapter adapter;
    /**
     * Time the passage was opened, compared with estimateDuration when leaving it.
     */
    public long passageSwitchTime;
    public long startTime;

    /**
     * Puts the JSON under "moduleJson", the key getArgs reads back from the arguments.
     */
    public static ListenSelectPictureFragment newInstance(String moduleJson) {
        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        ListenSelectPictureFragment fragment = new ListenSelectPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setView() {
        return R.layout.frg_listen_select_picture;
    }

    @Override
    public void setListener() {
        // The label names the view a press switches to: "Text" while the questions show and
        // "Question" while the passage shows.
        RxView.clicks(tvPassage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (StringUtils.equals(tvPassage.getText(), "Text")) {
                        passageSwitchTime = System.currentTimeMillis();
                        tvPassage.setText("Question");
                        new ContentAnimator().start(scrollviewContent);
                        new ChestAnimator().start(lvFlaList);
                        scrollviewContent.setVisibility(View.VISIBLE);
                        lvFlaList.setVisibility(View.GONE);
                        scheduleScoreUpdate(tvContent.getText().toString(), 9);
                    } else if (StringUtils.equals(tvPassage.getText(), "Question")) {
                        // Words are credited only if the passage stayed open longer than its
                        // estimate: for a 50-word passage the estimate is 50 * 36 * 1000 / 200 =
                        // 9000 ms, so 10 s earns the credit and 8 s does not.
                        long switchTime = System.currentTimeMillis() - passageSwitchTime;
                        long duration = estimateDuration(passageText);
                        if ((switchTime > duration) && StringUtils.isNotEmpty(passageText)) {
                            accumulateWordCounts(TextFormatter.toPlainText(passageText));
                        }
                        tvPassage.setText("Text");
                        new ContentAnimator().start(lvFlaList);
                        new ChestAnimator().start(scrollviewContent);
                        scrollviewContent.setVisibility(View.GONE);
                        lvFlaList.setVisibility(View.VISIBLE);
                    }
                }, Logger::reportThrowable);
        RxView.clicks(ibNext)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Next works only once isAnswered is set; if the passage is still open, its
                    // words are checked for credit the same way before the refresh is posted.
                    if (isAnswered) {
                        if (StringUtils.equals(tvPassage.getText().toString(), "Question")) {
                            long switchTime = System.currentTimeMillis() - passageSwitchTime;
                            long duration = estimateDuration(passageText);
                            if ((switchTime > duration) && StringUtils.isNotEmpty(passageText)) {
                                accumulateWordCounts(TextFormatter.toPlainText(passageText));
                            }
                        }
                        postRefreshEvent();
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle arguments) {
        // Reads from the fragment's own arguments, which newInstance fills.
        moduleJson= getArguments().getString("moduleJson");
    }

    @Override
    public void initView() {
        audioController.setTest(false);
        isAnswered = false;
        audioUrl = BaseJson.getString(moduleJson, "audio");
        // The "audio" value is passed through StaticResources.getSaveFilePath before being given
        // to buildDiffBeans.
        audioUrl = StaticResources.getSaveFilePath(audioUrl);
        //题干
        String json = CourseHelper.getTreeOrText(moduleJson);
        passageText = json;
        tvContent.setText(json);
        String beans = BaseJson.getString(moduleJson, "list");
        questionBeans = (List<QuestionBean>) GsonU.convert(beans, new QuestionListTypeToken(this).getType());
        // Only the first question is used, and the list must hold at least one, because get(0)
        // runs before the isEmpty check below.
        question = questionBeans.get(0);
        answers = new ArrayList<>();
        List<String> correctAnswers = question.getRight();
        List<String> wrongAnswers = question.getWrong();
        answers.clear();
        // Right options are tagged "1" and wrong ones "0", then shuffled, so a picked position
        // maps to its tag through answers.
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
        if (!questionBeans.isEmpty()) {
            adapter = new ListenSelectPictureAdapter(question, answers, context, new ListenPictureSelectListener(this));
            lvFlaList.setAdapter(adapter);
        }
        buildDiffBeans(audioUrl);
        // Ready is set after the controller is attached, and onPageVisible then runs at once if
        // the page is already shown.
        attachControllerWithFlags(audioController, true, true);
        viewReady = true;
        onPageVisible();
    }

    @Override
    public void onPageHidden() {
        if (!viewReady)
            return;
        pause();
    }

    @Override
    public void onPageVisible() {
        if (viewReady && visibleToUser) {
            if (adapter != null) {
                // Options stay locked when the page shows; subScribeTesting unlocks them when
                // testing ends.
                adapter.setLocked(true);
                adapter.notifyDataSetChanged();
            }
            postRecordStatus(true);
            playStateSound(false);
            if (audioController != null) {
                audioController.onPlaybackReset();
            }
            // defaultTextColor runs 300 ms later, bound to the lifecycle so it is dropped if the
            // fragment's lifecycle ends first.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    .subscribe(aLong -> {
                        defaultTextColor();
                    }, Logger::reportThrowable);
        }
    }

    @Override
    public void onDestroyView() {
        // The controller is detached and nulled before super.onDestroyView; then viewReady is
        // cleared so visibility callbacks skip this view, and playback stops.
        if(audioController != null){
            audioController.onDetach();
            audioController=null;
        }
        super.onDestroyView();
        viewReady = false;
        stopAudio();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible also pauses playback through onPageHidden.
        if (visibleToUser) {
            onPageHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            startTime = System.currentTimeMillis();
            // The controller's testing flag picks the auto-start rule: with it set, playback
            // starts only if playPercent is 0 and loadIntegrationConfig is non-zero; otherwise it
            // starts when loadSpeechResultStandard returns true.
            boolean isPreview = audioController.testing;
            if (isPreview) {
                if (playPercent == 0 && loadIntegrationConfig() != 0) {
                    start();
                }
            } else {
                boolean isLast = loadSpeechResultStandard();
                if(isLast) {
                    start();
                }
            }
        }
    }

    /**
     * Stores listening statistics in the shared count record. playTotalProgress is reloaded from
     * loadIntegrationConfig, then capped at the time since startTime and reported in seconds:
     * 45000 loaded with 30000 ms elapsed reports 30. The level is the student's goal id, or 0
     * without a student or goal, while the count is fixed at 1, the word count at 0 and the speed
     * at 1.
     */
    @Override
    public LearningStatistics getReadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        long current = (currentTimeMillis - startTime);
        playTotalProgress = loadIntegrationConfig();
        playTotalProgress = playTotalProgress <= (currentTimeMillis - startTime) ? playTotalProgress : current;
        long goalId = 0;
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            Long goalid1 = student.getGoalid();
            goalId = goalid1 == null ? 0 : goalid1;
        }
        LearningStatistics QRecord = getOrCreateCountRecord();
        CountListenBean listenBean = new CountListenBean();
        listenBean.setUserId(StudentApplication.getStudentId());
        listenBean.setLevel((int) goalId);//难度等级
        listenBean.setMd5("");
        listenBean.setCount(1);
        listenBean.setWordCount(0);
        listenBean.setSpeed(1);
        listenBean.setDuration(playTotalProgress / 1000);
        QRecord.setCountListenBean(listenBean);
        return QRecord;
    }

    /**
     * 估算阅读文本的时候，阅读耗时
     *
     * @param text 阅读文本
     * @return 耗时时长，单位毫秒
     */
    private long estimateDuration(String text) {
        // Allows 180 ms per counted word, and empty text gives 0 ms.
        long wordCount = StringUtils.isNotEmpty(text) ? countStemWords(text) : 0;
        long duration = wordCount * 36 * 1000 / 200;//估算阅读时间
        return duration;
    }

    /**
     * Otto event handler: when testing ends while this page is visible, the options become
     * selectable.
     */
    @Subscribe
    public void subScribeTesting(TestingEvent testingEvent) {
        if (!testingEvent.isTesting() && visibleToUser) {
            if (adapter != null) {
                adapter.setLocked(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles a pick at a position in the shuffled answers. The adapter is locked and marked
     * answered on every call, but only the first call scores. A "1" result gives setProgress(0), a
     * 30-coin animation, a gold increment and submit data with score 3. Any other result records
     * score -3 with no coins. In both cases the submit data carries the question id and the single
     * chosen answer text.
     */
    public void onOptionSelected(int position){
        LearnProgressStore2.getInstance().advance();
        adapter.setLocked(true);
        adapter.answered = true;
        adapter.notifyDataSetChanged();
        playStateSound(true);
        if(!answerLocked){
            answerLocked = true;
            if (ListU.notEmpty(answers)) {
                Answer answer = answers.get(position);
                String result = answer.getResult();
                if(StringUtils.equals(result, "1")){
                    setProgress(0);
                    AddCoinView addCoinView = new AddCoinView(context, 9);
                    rlRoot.addView(addCoinView);
                    int gold_increment = 30;
                    addCoinView.showCoinGain(gold_increment);
                    getOrCreateCountRecord().setGoldIncrement(gold_increment);
                    SubmitTestDataBean submitTestDataBean = new SubmitTestDataBean();
                    String[] options = {answers.get(position).getAnswer()};
                    submitTestDataBean.setOptions(options);
                    submitTestDataBean.setQuestion(question.getId());
                    submitTestDataBean.setScore(3);
                    Logger.logInfo("测验 上报正确结果" + submitTestDataBean);
                    getOrCreateCountRecord().setSubmitTestDataBean(submitTestDataBean);
                }else{
                    SubmitTestDataBean submitTestDataBean = new SubmitTestDataBean();
                    String[] options = {answers.get(position).getAnswer()};
                    submitTestDataBean.setOptions(options);
                    submitTestDataBean.setQuestion(question.getId());
                    submitTestDataBean.setScore(-3);
                    Logger.logInfo("测验 上报错误结果" + submitTestDataBean);
                    getOrCreateCountRecord().setSubmitTestDataBean(submitTestDataBean);
                }
            }
        }
    }

}
