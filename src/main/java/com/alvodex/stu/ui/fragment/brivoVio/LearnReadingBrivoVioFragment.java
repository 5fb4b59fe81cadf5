/*
 * Shows a reading-practice text parsed from a module JSON string and, each time it is shown,
 * resets the read-word count and starts a lookup of that text. newInstance stores the JSON in the
 * arguments, getArgs reads it back, and initView parses it into a LearningReading model and the
 * displayed text, sets isReady and calls onShown. The isReady and visibleToUser checks gate
 * onShown, so it does nothing before initView runs or after onDestroyView. getLearningStatistics
 * attaches a CountReadBean with the read count, word count, level and article key when parsed data
 * exists.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.di.component.AppComponent;
import app.model.UserProfile;

import java.util.concurrent.TimeUnit;

/**
 * 学习朗读 互动题 Fragment
 */
public class LearnReadingBrivoVioFragment extends BaseCourseBrivoVioFragment {
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * The JSON travels under the "moduleJson" key, which getArgs must read back with the same key.
     */
    public static LearnReadingBrivoVioFragment newInstance(String json) {
        LearnReadingBrivoVioFragment fragment = new LearnReadingBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson", json);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set to the current wall-clock time each time onShown gets past its checks.
     */
    public long startTime;
    public LearningReading learningReading;

    public String moduleJson;
    public boolean isReady;

    public String articleText;
    public int readWordCount;

    /**
     * Level falls back to the student's goal id, or 0 when there is no student or goal id, and is
     * used only when the parsed data has no ArticleInfo. The md5 field likewise takes the article
     * value from ArticleInfo, or else the MD5 of the text, with null or empty text hashed as an
     * empty string. Nothing is attached when learningReading is null.
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
        long level = 0;
        Long goalid;
        if (studentInfo != null && (goalid = studentInfo.getGoalid()) != null) {
            level = goalid;
        }
        LearningStatistics learningStatistics = getLearningStatisticsOrNew();
        if(learningReading != null){
            ArticleInfo articleInfo = learningReading.getInfo();
            CountReadBean countReadBean = new CountReadBean();
            countReadBean.setUserId(StudentApplication.getStudentId());
            countReadBean.setCount(1);
            countReadBean.setWordCount(readWordCount);
            countReadBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int)level);
            countReadBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(StringUtils.isEmpty(articleText) ? "" : articleText));
            learningStatistics.setCountReadBean(countReadBean);
        }
        return learningStatistics;
    }

    @Override
    public void onHidden() {
        if (!isReady) return;
    }

    // Estimated reading time of the text in milliseconds
    private long calcReadingTime(String articleText) {
        long textTime = 0;
        if (StringUtils.isNotEmpty(articleText)) {
            int wordCount = countStemWords(articleText);
            // For 10 words this gives 36 * 10 * 1000 / 200 = 1800 ms, and integer division drops
            // any remainder.
            textTime = 36 * wordCount * 1000 / 200;
        }
        return textTime;
    }

    @Override
    public void onShown() {
        // Returns early until initView has set isReady, and while the fragment is not visible or
        // its activity is no longer alive.
        if (!isReady || !visibleToUser) return;
        if (!isActivityAlive()) return;
        startTime = System.currentTimeMillis();

        postLoginFlag(true);
        postFlags(true, true, true);
        // Reset so that each showing counts words from zero.
        readWordCount = 0;
        lookupWord(articleText, 503);
    }

    @Override
    public void getArgs(Bundle bundle) {
        moduleJson = getArguments().getString("moduleJson");
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first click in each one-second window through, and errors
        // are passed to Logger.reportThrowable.
        RxView.clicks(ivNext).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {}, Logger::reportThrowable);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_reading;
    }

    @Override
    public void initView() {
        // The model and the display text both come from the same JSON, and onShown is called
        // directly because the view is ready at this point.
        learningReading = GsonU.convert(moduleJson,LearningReading.class);
        articleText = CourseHelper.getTreeOrText(moduleJson);
        tvContent.setText(articleText);
        isReady = true;
        onShown();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroyView() {
        // Clearing isReady makes any later onShown call return early once the view is gone.
        isReady = false;
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onHidden is called only when the fragment was visible.
        if (visibleToUser) {
            onHidden();
        }
    }
}
