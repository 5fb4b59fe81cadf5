/*
 * Builds the after-class review screen from review data cached in a local file. loadData parses
 * that file, walks each assessment, picks a fragment for its type, and tallies progress counters
 * and already-given answers, then hands everything to the view in one call. The counters and
 * fragment list are presenter fields shared by collectAnswers and checkUnfinished, and are reset
 * on each successful parse. Reading assessments may also queue a delayed video download through a
 * Handler created on first use, which cancelDownload clears. Answers and reports go through the
 * same submitReviewAnswer call and differ in the avatar field and the reply callback.
 */
package app.presenter2;

import android.os.Handler;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.DeterMineToReview;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.model.DeterMineToReviewAssessmentDetails;
import com.alvodex.stu.model.DeterMineToReviewQuestionDetails;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.DeterMineToReviewGrammarFragment;
import com.alvodex.stu.ui.fragment.DeterMineToReviewPartIntroduceFragment;
import com.alvodex.stu.ui.fragment.DeterMineToReviewPhonicsFragment;
import com.alvodex.stu.ui.fragment.DeterMineToReviewReadingFragment;
import com.alvodex.stu.ui.fragment.DeterMineToReviewWordsFragment;
import com.google.gson.JsonSyntaxException;

import app.api.ReviewApi;
import app.core.speech.BasePresenter;
import app.net.RecordPaths;
import app.presenter.ReviewReportView;
import app.ui.contract.AnswerReviewView;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.Logger;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课后复习
 */
public class ReviewPresenter2 extends BasePresenter implements ReviewReportView {

    private ReviewApi model;
    AnswerReviewView view;
    /**
     * Holds the fragments in assessment order. It is cleared and refilled on each successful load,
     * and the same list instance is passed to the view.
     */
    private List<BaseCourseFragment> fragments;
    /**
     * Created on the first download. new Handler() binds to the looper of the thread that first
     * calls downloadVideo, so that thread must have one.
     */
    private Handler handler;
    private int doneCount;//完成的题数
    private int questionCount;//题目总共多少道
    private int finishedTotal;//遇到未完成题目之前完成的题数
    private int finishedCount;//完成了的题目数
    private boolean hasUnfinished;//是否有未完成的题目

    public ReviewPresenter2(AnswerReviewView view, ReviewApi model) {
        this.view = view;
        this.model = model;
        fragments = new ArrayList<>();
        doneCount = 0;
        questionCount = 0;
        finishedTotal = 0;
        finishedCount = 0;
        hasUnfinished = false;
    }

    private void downloadVideo(String videoUrl) {
        // Skips the download when a file already exists at the local MP4 path derived from
        // videoUrl.
        if (!FileUtil.isExist(RecordPaths.getMp4PathForName(videoUrl))) {
            DLTask dlTask = new DLTask();
            // The URL is the server host, then a path string resource, then videoUrl, then the
            // session token as the access query parameter.
            String url = StudentApplication.getServerInfo().getServerHost() +
                    context.getString(R.string.student_data_data) +
                    videoUrl + "?access=" + StudentApplication.getToken();
            dlTask.setUrl(url);
            dlTask.setSaveDir(RecordPaths.getMp4PathForName(videoUrl));
            if (handler == null)
                handler = new Handler();
            // The task reaches the TaskManager pool 200 ms after posting. Only tasks still inside
            // that delay can be dropped by cancelDownload.
            handler.postDelayed(() -> TaskManager.getPoolProxy().execute(dlTask), 200);
        }
    }

    /**
     * Generic so that any object can be passed. Anything that is not an assessment-details object,
     * or has an empty video, is ignored.
     */
    private <T> void downloadVideoIfAny(T details) {
        if (details instanceof DeterMineToReviewAssessmentDetails) {
            String video = ((DeterMineToReviewAssessmentDetails) details).getVideo();
            if (StringUtils.isNotEmpty(video))
                downloadVideo(video);
        }
    }

    /**
     * Counts finished questions, across all assessments processed so far, up to the first
     * unfinished one. After that, hasUnfinished stays true and later calls return at once, which
     * freezes finishedTotal. Example: assessment A has 2 finished questions and B's first question
     * is unfinished, so finishedTotal ends at 2. Questions with an empty id are skipped.
     */
    private void checkUnfinished(DeterMineToReviewAssessmentDetails details) {
        if (!hasUnfinished) {
            List<DeterMineToReviewQuestionDetails> list = details.getQuestionList();
            if (ListU.notEmpty(list))
                for (int j = 0; j < list.size(); j++) {
                    DeterMineToReviewQuestionDetails data = list.get(j);
                    if (StringUtils.isNotEmpty(data.getQuestionId()))
                        if (!data.isFlagFinished()) {
                            hasUnfinished = true;
                            return;
                        } else
                            finishedTotal++;
                }
        }
    }

    /**
     * Adds this assessment's questions to the running totals. For each finished question it stores
     * an answer, keyed by question id. For non-reading assessments, doneCount rises once per
     * finished question. For reading ones it rises once per assessment, and only when all
     * questions with an id are finished. Example: a reading assessment with 3 questions, 2 of them
     * finished, adds 3 to questionCount, 2 to finishedCount and 0 to doneCount.
     */
    private void collectAnswers(Map<String, DeterMineToReviewAnswer> answerMap,
                                DeterMineToReviewAssessmentDetails details, boolean isReading) {
        List<DeterMineToReviewQuestionDetails> list = details.getQuestionList();//每一个课件内的question列表
        if (ListU.notEmpty(list)) {
            boolean finished = true;//初始化为true
            for (int j = 0; j < list.size(); j++) {
                DeterMineToReviewQuestionDetails data = list.get(j);//一个question
                // An answer object is made for every question but stored only when the question is
                // finished. A repeated question id overwrites the earlier entry.
                DeterMineToReviewAnswer answer = new DeterMineToReviewAnswer();
                String qId = data.getQuestionId();
                if (StringUtils.isNotEmpty(qId)) {
                    String sa = data.getStudentAnswer();
                    questionCount++;//所有的题目数量
                    if (data.isFlagFinished()) {
                        finishedCount++;//完成了的题目数量
                        answer.setQuestionId(qId);
                        answer.setSelect(true);
                        answer.setAnswers(sa);
                        answer.setCorrectRate(data.getCorrectRate());
                        answerMap.put(qId, answer);
                    }
                    if (isReading) {
                        if (!data.isFlagFinished())//如果有一个题目完成状态为false，则认为这一课步课件为false
                            finished = false;
                    } else {
                        if (data.isFlagFinished())
                            doneCount++;
                    }
                }
            }
            // If every question in a reading assessment has an empty id, finished stays true and
            // the assessment still counts as done.
            if (isReading && finished) //阅读课件的题目全部完成才算一个
                doneCount++;
        }
    }

    @Override
    public void cancelDownload() {
        // Passing null removes all pending callbacks and messages, which drops any download still
        // waiting out its delay. Downloads already handed to the pool go on.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadData() {
        // Offline, the review section is hidden even though the data itself is read from a local
        // file.
        if (!StudentApplication.checkNetwork()) {
            view.hideAnswerReview();
            return;
        }
        // An empty file, unparseable JSON or an empty assessment list each end in
        // hideAnswerReview.
        String reviewData = FileUtil.readDataFromFile(FilePaths.getHomeReviewPath());
        Map<String, DeterMineToReviewAnswer> answerMap = new HashMap<>();
        DeterMineToReview data = null;
        if (StringUtils.isNotEmpty(reviewData)) {
            try {
                data = GsonU.convert(reviewData, DeterMineToReview.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (data != null) {
                // Reset before rebuilding, so repeated loads don't stack fragments or double the
                // counters.
                fragments.clear();
                doneCount = 0;
                questionCount = 0;
                finishedTotal = 0;
                finishedCount = 0;
                hasUnfinished = false;
                List<DeterMineToReviewAssessmentDetails> reviews = data.getAssessmentList();
                if (ListU.notEmpty(reviews)) {
                    for (int i = 0; i < reviews.size(); i++) {
                        DeterMineToReviewAssessmentDetails details = reviews.get(i);
                        String type = details.getType();
                        // Matching ignores case because the type is upper-cased before the switch.
                        switch (type.toUpperCase()) {
                            case "TEXT_WORD":
                            case "TEXT_GRAMMAR":
                            case "TEXT_PHONICS":
                            case "TEXT_READING"://文本课件形式

                                //收集答案
                                collectAnswers(answerMap, details, false);
                                //检查未完成
                                checkUnfinished(details);

                                // The intro fragment receives the upper-cased type, so it sees
                                // "TEXT_WORD" even if the data holds "text_word".
                                fragments.add(DeterMineToReviewPartIntroduceFragment.newInstance(type.toUpperCase(),
                                        details));
                                break;
                            case "WORD_IMAGE":
                            case "WORD_VIDEO":
                            case "WORD_IMAGE_AUDIO":

                                //收集答案
                                collectAnswers(answerMap, details, false);
                                //检查未完成
                                checkUnfinished(details);

                                fragments.add(DeterMineToReviewWordsFragment.newInstance(details));
                                break;
                            case "GRAMMAR_IMAGE":
                            case "GRAMMAR_VIDEO":
                            case "GRAMMAR_IMAGE_AUDIO":

                                //收集答案
                                collectAnswers(answerMap, details, false);
                                //检查未完成
                                checkUnfinished(details);

                                fragments.add(DeterMineToReviewGrammarFragment.newInstance(details));
                                break;
                            case "PHONICS_IMAGE":
                            case "PHONICS_VIDEO":
                            case "PHONICS_IMAGE_AUDIO":

                                //收集答案
                                collectAnswers(answerMap, details, false);
                                //检查未完成
                                checkUnfinished(details);

                                fragments.add(DeterMineToReviewPhonicsFragment.newInstance(details));
                                break;

                            case "READING_IMAGE":
                            case "READING_VIDEO":
                                //收集答案
                                collectAnswers(answerMap, details, true);
                                //检查未完成
                                checkUnfinished(details);

                                fragments.add(DeterMineToReviewReadingFragment.newInstance(details));
                                //下载视频（没下载的话）
                                downloadVideoIfAny(details);
                                break;
                            default:
                                // Unknown types get no fragment and add nothing to any counter or
                                // to the answer map.
                                EventTracker.reportDebug("评测的类型，不在统计中");
                                break;
                        }
                    }
                    // The first count is progress up to the first unfinished question when one
                    // exists, and doneCount otherwise. The view also receives doneCount,
                    // finishedCount, questionCount and the answer map.
                    view.showAnswerReview(fragments, hasUnfinished ? finishedTotal : doneCount,
                            doneCount, finishedCount, questionCount, answerMap);
                } else
                    view.hideAnswerReview();
            } else
                view.hideAnswerReview();
        } else
            view.hideAnswerReview();
    }

    @Override
    public void submitAnswers(DeterMineToReviewReportAnswerList answer) {
        // Returns silently when offline. The display name is set just before sending, replacing
        // any value the caller set.
        if (!StudentApplication.checkNetwork())
            return;
        view.showLoadingDialog("");
        Logger.logInfo(StudentInfoHelper.getCurrentStudent().getId());
        answer.setUserName(StudentInfoHelper.getDisplayName());
        model.submitReviewAnswer(answer, new EvaluationReportCallback(this));
    }

    @Override
    public void submitReport(DeterMineToReviewReportAnswerList report) {
        // Uses the same endpoint as submitAnswers, but the report also carries the avatar URL and
        // its reply goes to ReportScoreCallback.
        if (!StudentApplication.checkNetwork())
            return;
        view.showLoadingDialog("");
        report.setUserName(StudentInfoHelper.getDisplayName());
        report.setUserAvatars(StudentInfoHelper.getFigureUrl());
        model.submitReviewAnswer(report, new ReportScoreCallback(this));
    }
}
