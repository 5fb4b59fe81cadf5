/*
 * Runs one reading-comprehension test page: a passage plus a ViewPager of per-question child
 * fragments. moduleJson travels in the arguments to getArgs, and the presenter injected by
 * setupComponent loads the cloze in initView and hands it back through showCloze. Answers arrive
 * as StringQuad events on the Otto bus and are stored per question id in records; once every
 * question has one, submit appears. Submit scores the answers, awards gold, and publishes the
 * state and records on the bus. Hiding the page after a submit turns the results into a
 * question-count record.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.CourseAnswer;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.CourseQuestion;
import com.alvodex.stu.model.TestCloze;
import com.alvodex.stu.model.TestRecord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.ClozeView;
import app.ui.listener.TestReadingPagerAdapter;
import app.ui.listener.TestReadingPageChangeListener;
import app.presenter.ReadingPresenter;
import app.util.CourseHelper;
import app.util.Logger;
import app.di.component.TestFragmentComponent2;
import app.di.component.AppComponent;
import app.event.StringQuad;
import app.event.TestRecordMap;
import app.event.StatusFlags;
import app.event.NextPageEvent;
import app.di.TestFragmentModule;
import app.common.widget.AddCoinView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TestReadingFragment extends BaseCourseFragment implements ClozeView {
    /**
     * Filled by setupComponent; initView calls loadCloze on it, so injection must be done before
     * initView runs.
     */
    @Inject
    public ReadingPresenter presenter;

    @BindView(R.id.viewpager_question)
    public ViewPager viewpagerQuestion;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.scrollview_content)
    public ScrollView scrollviewContent;
    @BindView(R.id.tv_reading_submit)
    public TextView tvReadingSubmit;
    @BindView(R.id.ib_next_page)
    public ImageButton ibNextPage;
    @BindView(R.id.ll_image_group)
    public LinearLayout llImageGroup;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    public CourseJson moduleJson;
    public String clozeId;
    public int currentIndex = 0;
    public List<CourseAnswer> answers;
    public Map<String, List<CourseAnswer>> answersByQuestion = new HashMap<>();
    /**
     * Number of questions in the loaded cloze. It is compared with records.size() to reveal submit
     * and is the denominator of the score.
     */
    public int questionCount;
    /**
     * Latest answer per question id. It is recreated in initView, which must run before any answer
     * event or submit.
     */
    public Map<String, TestRecord> records;

    /**
     * One child fragment per question, in the cloze's order. The pager adapter and page listener
     * reach it through the static accessors below.
     */
    public ArrayList<Fragment> questionFragments;
    //是否已提交
    public boolean submitted = false;
    /**
     * Parallel to questionFragments: indicator i belongs to question page i.
     */
    public ImageView[] indicatorViews;
    public String clozeText;
    /**
     * True only between initView and onDestroyView; onPageVisible does nothing outside that
     * window.
     */
    public boolean viewReady;

    //供页面适配器和翻页监听访问
    public static ArrayList getQuestionFragments(TestReadingFragment fragment) {
        return fragment.questionFragments;
    }

    public static ImageView[] getIndicatorViews(TestReadingFragment fragment) {
        return fragment.indicatorViews;
    }

    public static boolean isSubmitted(TestReadingFragment fragment) {
        return fragment.submitted;
    }

    public static void dispatchSubmitEvent(TestReadingFragment fragment) {
        fragment.postSubmitEvent();
    }

    /**
     * moduleJson goes through the arguments Bundle under the key getArgs reads back, so it must be
     * Serializable.
     */
    public static TestReadingFragment newInstance(CourseJson moduleJson) {
        TestReadingFragment testReadingFragment = new TestReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("moduleJson", moduleJson);
        testReadingFragment.setArguments(bundle);
        return testReadingFragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_test_reading;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        TestFragmentComponent2.builder().dependencies(appComponent)
                .module(new TestFragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        //获得arguments传递过来的moduleJson
        moduleJson = (CourseJson) getArguments().getSerializable("moduleJson");
    }

    /**
     * Runs after every stored answer to check again whether submit can be shown.
     */
    public void defaultTextColor() {
        refreshSubmitVisibility();
    }

    @Override
    public void setListener() {
        //设置监听
        //提交
        RxView.clicks(tvReadingSubmit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // submitted is set before postSubmitEvent so the posted flags carry active =
                    // true.
                    submitted = true;
                    postSubmitEvent();
                    postRecordsEvent();
                    tvReadingSubmit.setVisibility(View.GONE);
                    ibNextPage.setVisibility(View.VISIBLE);
                    // The value is the count of correct records, not a rate.
                    int correctRate = collectQuizResults();
                    // Integer percentage: 3 correct of 4 gives 100*3/4 = 75. Zero questions gives
                    // 0 instead of dividing by zero.
                    putRecordData("score", questionCount == 0 ? 0 : 100 * correctRate / questionCount);
                    if (correctRate != 0) {
                        //金币flyup
                        AddCoinView addCoinView = new AddCoinView(context, 9);
                        rlRoot.addView(addCoinView);
                        // Thirty gold per correct answer, e.g. 3 correct gives 90. The same amount
                        // is shown, set on the count record, and stored as record data.
                        int gold = correctRate * 30;
                        addCoinView.showCoinGain(gold);
                        getOrCreateCountRecord().setGoldIncrement(gold);
                        putRecordData("gold", gold);
                        playCoinSound();
                    } else {
                        putRecordData("gold", 0);
                    }
                    trackCompletion();
                }, Logger::reportThrowable);

        RxView.clicks(ibNextPage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    postNextPage();
                    ibNextPage.setVisibility(View.GONE);
                }, Logger::reportThrowable);
    }

    /**
     * Walks records in HashMap order, so the three lists line up with each other but not with
     * question order. Result "1" counts as correct; anything else, null included, counts as 0.
     */
    private int collectQuizResults() {
        List<String> quiz_questions = new ArrayList<>(), quiz_answers = new ArrayList<>(), correctQuestions = new ArrayList<>();
        List<Integer> quiz_correctness = new ArrayList<>();
        for (TestRecord r : records.values()) {
            quiz_questions.add(r.getQuestionid());
            quiz_answers.add(r.getAnswer());
            if (StringUtils.equals(r.getResult(), "1")) {
                quiz_correctness.add(1);
                correctQuestions.add(r.getQuestionid());
            } else {
                quiz_correctness.add(0);
            }
        }
        putRecordData("quiz_questions", quiz_questions);
        putRecordData("quiz_answers", quiz_answers);
        putRecordData("quiz_correctness", quiz_correctness);

        return correctQuestions.size();
    }

    private void trackCompletion() {
        // Completion tracking is skipped whenever CourseHelper.enabled is true.
        if (CourseHelper.enabled) {
            return;
        }
        putRecordData("quiz_id", clozeId);
        putRecordData("credit", 0);
        putRecordData("page_times", 1);
        trackCourseEvent("track", "student_template_quiz_reading_comp");
    }

    @Override
    public void initView() {
        // Recreated each time the view is built, so answers from an earlier view are dropped.
        records = new HashMap<>();
        presenter.loadCloze(moduleJson);
        viewReady = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page visible to the user runs onPageHidden here, so a pending submission is
        // reported when the app pauses.
        if (visibleToUser) {
            onPageHidden();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void showCloze(TestCloze cloze) {
        // bindCloze must come first because the pager adapter and addIndicatorViews both read
        // questionFragments.
        bindCloze(cloze);
        setupPager();
        addIndicatorViews();
    }

    private void bindCloze(TestCloze cloze) {
        clozeText = cloze.getText();
        tvContent.setText(clozeText);
        clozeId = cloze.getId();
        List<CourseQuestion> questions = cloze.getQuestions();
        questionCount = questions.size();
        questionFragments = new ArrayList<>();
        for (CourseQuestion question : questions) {
            TestReadingQuestionFragment fragment = TestReadingQuestionFragment.newInstance(clozeId, question);
            questionFragments.add(fragment);
        }
    }

    private void setupPager() {
        // viewpager
        viewpagerQuestion.setAdapter(new TestReadingPagerAdapter(this, getChildFragmentManager()));
        viewpagerQuestion.setOnPageChangeListener(new TestReadingPageChangeListener(this));
    }

    //增加指示器下面的视图
    private void addIndicatorViews() {
        // The first dot starts selected; each dot is 10 by 10 pixels with 5-pixel side margins.
        indicatorViews = new ImageView[questionFragments.size()];
        for (int i = 0; i < questionFragments.size(); i++) {
            ImageView imgView = new ImageView(context);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(10, 10);
            lps.setMargins(5, 0, 5, 0);
            imgView.setLayoutParams(lps);
            if (i == 0) {
                imgView.setBackgroundResource(R.drawable.little_select);
            } else {
                imgView.setBackgroundResource(R.drawable.little_unselect);
            }
            indicatorViews[i] = imgView;
            llImageGroup.addView(indicatorViews[i]);
        }
    }

    //点击下一页
    private void postNextPage() {
        NextPageEvent nextPageEvent = new NextPageEvent();
        OttoManager.getInstance().post(nextPageEvent);
    }


    @Override
    public void onPageVisible() {
        if (viewReady && visibleToUser) {
            // lastIndexA is reset on every showing; reportQuestionCount later passes it as the
            // article's word count.
            lastIndexA = 0;
            postSubmitEvent();
            scheduleScoreUpdate(clozeText, 9);
            playStateSound(false);
        }
    }

    @Override
    public void onPageHidden() {
        //判断当前页面是否是提交过的状态
        if (submitted) {
            // Clearing the flag first means each submission builds its count record once, even if
            // the page is hidden again.
            submitted = false;
            reportQuestionCount();
        }
    }

    /**
     * Builds the count record from the cloze text's MD5, the ids of correctly answered questions,
     * and the number of answered questions, with type 1.
     */
    private void reportQuestionCount() {
        CountQuestionBean countQuestionBean = new CountQuestionBean();
        CountQuestionArticleBean articleBean = new CountQuestionArticleBean();
        articleBean.setLevel(0);
        articleBean.setWordCount(lastIndexA);
        articleBean.setMd5(MD5.GetMD5Code(clozeText));
        List<String> right = new ArrayList<>();
        for (TestRecord record : records.values()) {
            if (StringUtils.equals(record.getResult(), "1")) {
                right.add(record.getQuestionid());
            }
        }
        countQuestionBean.setArticle(articleBean);
        String[] rightIds = new String[right.size()];
        for (int i = 0; i < right.size(); i++) {
            rightIds[i] = right.get(i);
        }
        countQuestionBean.setRight(rightIds);
        // Total counts answered records, not the questions in the cloze.
        countQuestionBean.setTotal(records == null ? 0 : records.size());
        countQuestionBean.setType(1);
        getOrCreateCountRecord().setCountQuestionBean(countQuestionBean);
    }

    /**
     * Broadcasts whether this page is submitted, tagged with clozeId. It runs on becoming visible,
     * on submit, and through dispatchSubmitEvent.
     */
    public void postSubmitEvent() {
        StatusFlags flags = new StatusFlags();
        flags.setActive(submitted);
        flags.setLabel(clozeId);
        OttoManager.getInstance().post(flags);
    }

    private void postRecordsEvent() {
        TestRecordMap recordMap = new TestRecordMap();
        recordMap.setRecords(records);
        OttoManager.getInstance().post(recordMap);
    }

    @Subscribe
    public void getChoiceAnswer(StringQuad stringQuad) {
        // Answers are ignored while this page is not visible to the user.
        if (visibleToUser) {
            TestRecord testRecord = new TestRecord();
            testRecord.setClozeid(clozeId);
            //传入questionId
            testRecord.setQuestionid(stringQuad.getFirst());
            //传入答案
            testRecord.setAnswer(stringQuad.getThird());
            // 传入result
            testRecord.setResult(stringQuad.getFourth());
            //传入type
            testRecord.setType("reading_comprehension");
            // Keyed by question id, so answering a question again replaces its record and
            // records.size() counts distinct questions.
            records.put(stringQuad.getFirst(), testRecord);
            defaultTextColor();
        }
    }

    private void refreshSubmitVisibility() {
        // With 4 questions, submit appears once 4 distinct ids are stored. Nothing here hides it
        // again.
        if (records.size() == questionCount) {
            tvReadingSubmit.setVisibility(View.VISIBLE);
        }
    }
}
