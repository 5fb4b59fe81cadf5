/*
 * Builds a quiz page that shows one question at a time from a JSON word entry. buildDiffBeans
 * stores the JSON under "word". getArgs then reads a title and a question list from it. initView
 * turns each question into a child fragment with shuffled answers and puts them in a pager. Each
 * child's answer callback advances the shared currentPage counter, and the last answer triggers
 * postRefreshEvent. getArgs must run before initView, because initView returns early while
 * questions is null or empty.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.VideoTestOfflineReadingPictureAdapter;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.BTestQuestionOfflineReadingPictureFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;

import app.di.component.AppComponent;
import app.ui.callback.BLearning1500TypeToken;
import app.util.EventTracker;
import app.audio.BooleanCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BLearning1500Fragment extends BaseCourseFragment {

    @BindView(R.id.vp_activity)
    public NoSlideViewPager vpActivity;
    @BindView(R.id.rl_activity)
    public RelativeLayout rlActivity;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.viewpagerindicator)
    public CirclePageIndicator vpStructureIndicator;


    /**
     * Holds one child fragment per question, in the same order as questions, so pager index i
     * shows questions.get(i).
     */
    public List<BTestQuestionOfflineReadingPictureFragment> fragments;
    public List<QuestionsList> questions;
    public List<Answer> answers;
    /**
     * Index of the page being shown. Every answer callback increments it, so after n answers it
     * equals n.
     */
    public int currentPage = 0;
    public String wordJson;

    public String title;
    public Map<String, String> resultMap;
    public BooleanCallback helper;

    /**
     * Set only at the end of initView, after a non-empty question list has been paged;
     * onPageVisible checks it.
     */
    public boolean initialized;

    /**
     * Packs the raw JSON into the argument Bundle under "word", the key getArgs reads back.
     */
    public static BLearning1500Fragment buildDiffBeans(String wordJson) {
        BLearning1500Fragment fragment = new BLearning1500Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("word", wordJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle saveInstance) {
        // With no Bundle, title and questions stay null, and initView then builds no pages.
        if (saveInstance == null) {
            return;
        }
        wordJson = saveInstance.getString("word");
        title = BaseJson.getString(wordJson,"text");
        // The "questions" member is parsed into QuestionsList items using the type from
        // BLearning1500TypeToken.
        questions = (List<QuestionsList>) GsonU.convert(BaseJson.getString(wordJson,"questions"),
                new BLearning1500TypeToken(this).getType());
    }

    @Override
    public int setView() {
        return R.layout.frg_1500;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Both collections are created before the empty check, so neither is null after initView,
        // even when no pages are built.
        fragments = new ArrayList<>();
        resultMap = new HashMap<>();
        if (ListU.isEmpty(questions)) {
            return;
        }
        tvTitle.setText(title);
        for (QuestionsList question : questions) {
            // Builds a fresh list for each question: right answers get result "1", wrong ones "0",
            // and the order is then shuffled. For example, right ["a"] and wrong ["b","c"] give
            // three Answer objects in random order, one marked "1".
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
            BTestQuestionOfflineReadingPictureFragment fragment = BTestQuestionOfflineReadingPictureFragment.newInstance(GsonU.string
                    (answers),question);
            // Each answer moves the quiz on. With 3 questions, the first answer makes currentPage
            // 1, and the pager shows page 1 after the delay. The third answer makes it 3, which is
            // not below 3, so postRefreshEvent runs instead.
            fragment.setAnswerListener(result -> {
                EventTracker.reportDebug("真题测验结果 = " + result +  " 共" + questions.size() + "题");
                currentPage++;
                // Waits 1000 ms before moving on after a correct result and 2000 ms after a wrong
                // one.
                int duration = result ?1000 : 2000;
                new Handler().postDelayed(() -> {
                    if (currentPage < questions.size()) {
                        vpActivity.setCurrentItem(currentPage);
                    } else {
                        EventTracker.reportDebug("真题测验 进入下一页");
                        postRefreshEvent();
                    }

                }, duration);

            });
            fragments.add(fragment);
        }
        VideoTestOfflineReadingPictureAdapter videoTestAdapter = new VideoTestOfflineReadingPictureAdapter(getChildFragmentManager(), fragments);
        vpActivity.setAdapter(videoTestAdapter);
        // Sliding is turned off, so page changes come only from the setCurrentItem calls in the
        // answer callback.
        vpActivity.setCanSlide(false);
        vpActivity.setCurrentItem(currentPage);
        // Hides the dots when there is at most one page.
        vpStructureIndicator.setVisibility(fragments.size() <=1 ?  View.GONE : View.VISIBLE);
        vpStructureIndicator.setViewPager(vpActivity);
        initialized = true;
    }

    @Override
    public void onPageVisible() {
        // Passes 105 to setProgress, but only once initView has built the pages and the page is
        // visible to the user.
        if (initialized && visibleToUser) {
            setProgress(105);
        }
    }

    @Override
    public void setListener() {

    }
}
