/*
 * Shows a reading passage taken from a JSON module and turns the time spent on it into reading
 * statistics. buildDiffBeans stores the JSON in the arguments and getArgs copies it to moduleJson.
 * initView then parses it, so getArgs must run first. initView shows the text, sets viewActive and
 * calls onPageVisible, which starts the timer. The finish button credits the passage's words only
 * after a minimum reading time. getReadResult packs the word count, level and article hash into
 * the shared statistics record.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.LearningReading;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.model.UserProfile;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 * 学习阅读
 */
public class LearnReadingFragment extends BaseCourseFragment {
    @BindView(R.id.tv_content)
    public TextView tvContent; // 短文
    @BindView(R.id.iv_next)
    public ImageView ivNext; // 完成按钮

    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;

    /**
     * Raw module JSON from the arguments; initView parses it into both learningReading and
     * articleText.
     */
    public String moduleJson;
    public LearningReading learningReading;
    /**
     * Reset each time the page becomes visible; the finish click measures elapsed time from here.
     */
    public long startTime;
    public String articleText;
    /**
     * Set true only in initView, so page callbacks that arrive before the view is built do
     * nothing.
     */
    public boolean viewActive; // 视图销毁后置为false

    public LearnReadingFragment() {
    }


    /**
     * fragment工厂
     *
     * @param model 传过来的数据
     * @return fragment
     */
    public static LearnReadingFragment buildDiffBeans(String model) {
        // The JSON is stored under "moduleJson", the same key getArgs reads back.
        LearnReadingFragment fragment = new LearnReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    private long estimateReadingTime(String content) {
        // Allows 36000/200 = 180 ms per counted word, so 100 words give 100 * 36 * 1000 / 200 =
        // 18000 ms; null or empty text gives 0.
        return StringUtils.isNotEmpty(content) ? countStemWords(content) * 36 * 1000 / 200 : 0;
    }

    @Override
    public LearningStatistics getReadResult() {
        // Stays 0 when there is no current student or no goal id; it is only used as the level
        // when the article info is absent.
        long goalId = 0;
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        Long goalid;
        if (userProfile != null && (goalid = userProfile.getGoalid()) != null) {
            goalId = goalid;
        }
        LearningStatistics statistics = getOrCreateCountRecord();
        // If the JSON did not parse into a LearningReading, the record is returned without a read
        // bean.
        if (learningReading != null) {
            ArticleInfo info = learningReading.getInfo();
            CountReadBean read = new CountReadBean();
            read.setUserId(StudentApplication.getStudentId());
            read.setCount(1);
            // lastIndexA is reset to 0 in onPageVisible, so this is the count gathered since the
            // page was last shown.
            read.setWordCount(lastIndexA);
            read.setLevel(info != null ? info.getLevel() : (int)goalId);
            // Prefers the article value from the info; otherwise it hashes the displayed text,
            // using an empty string when that text is null or empty.
            read.setMd5(info != null ? info.getArticle() : MD5.GetMD5Code(StringUtils.isEmpty(articleText) ? "" : articleText));
            statistics.setCountReadBean(read);
        }
        return statistics;
    }

    @Override
    public void onPageHidden() {
        if (!viewActive) return;
    }

    @Override
    public void onPageVisible() {
        if (!viewActive || !visibleToUser) return;
        startTime = System.currentTimeMillis();
        postRecordStatus(true);
        postUpdateEvent(true, true, true);

        // Clears the counter before the new scoring pass that scheduleScoreUpdate starts.
        lastIndexA = 0;
        scheduleScoreUpdate(articleText, 503);
    }


    @Override
    public void getArgs(Bundle bundle) {
        // Reads the fragment's own arguments rather than the bundle parameter.
        moduleJson = getArguments().getString("moduleJson");
    }

    @Override
    public void setupComponent(AppComponent activityComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_reading;
    }

    @Override
    public void initView() {
        learningReading = GsonU.convert(moduleJson, LearningReading.class);
        articleText = CourseHelper.getTreeOrText(moduleJson);
        tvContent.setText(articleText);
        viewActive = true;
        // Must follow viewActive = true, because onPageVisible returns early while it is false.
        onPageVisible();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down the views, so later page callbacks stop at
        // their guard.
        viewActive = false;
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) onPageHidden();
    }

    @Override
    public void setListener() {
        // Throttled to one click per second. postRefreshEvent runs on every accepted click,
        // whether or not words were credited.
        RxView.clicks(ivNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // 最少停留时间
            long stem = estimateReadingTime(articleText);
            // Words are credited only after the estimate has passed: with 100 words (18000 ms), a
            // click after 10 s skips accumulation and a click after 20 s counts them.
            if (System.currentTimeMillis() - startTime - stem > 0) {
                if (StringUtils.isNotEmpty(articleText))
                    accumulateWordCounts(TextFormatter.extractWords(articleText));
            }
            postRefreshEvent();
        }, Logger::reportThrowable);

        RxView.clicks(ivQuestion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // getActivity() is null once the fragment is detached, and only a CourseLearnActivity
            // host receives the hook.
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        }, Logger::reportThrowable);
    }


}
