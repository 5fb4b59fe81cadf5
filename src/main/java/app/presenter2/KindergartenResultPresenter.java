/*
 * Presenter for the kindergarten course result page. uploadLearnResult turns the
 * LearningStatistics into a JSON report, caches it under a per-instance request id, sends it, and
 * zips that call with the finish-course call. On success it records the course as finished, drops
 * the cached report and shows the result. The other methods check today's tasks, fetch stage info,
 * share achievements and sync gold, each through the repository or StudentRemoteApi with a
 * callback built around this presenter. Rx subscriptions are collected in one
 * CompositeSubscription that detachView clears.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CountAllBean;
import com.alvodex.stu.model.CountPhraseBean;
import com.alvodex.stu.model.CountSummaryBean;
import com.alvodex.stu.model.CountWordsBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.KindergartenResult;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;

import app.api.course.KindergartenService;
import app.api.StudentRemoteApi;
import app.config.CourseFinishedManager;
import app.config.StatisticCache;
import app.config.WordCache;
import app.core.speech.BasePresenter;
import app.core.speech.LearningStatistics;
import app.model.CourseFinished;
import app.model.UserProfile;
import app.presenter.CourseShareView;
import app.ui.contract.KindergartenView2;
import app.util.EventTracker;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.schedulers.Schedulers;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

/**
 * 幼儿园课结果页
 */

public class KindergartenResultPresenter extends BasePresenter implements CourseShareView {

    public KindergartenView2 view;
    public KindergartenService repository;
    /**
     * Holds the upload and task-check subscriptions so that detachView can cancel them; clear()
     * unsubscribes them and leaves the composite usable for later calls.
     */
    public CompositeSubscription subscriptions;
    /**
     * Random id fixed for this presenter's lifetime. It keys the cached report in StatisticCache
     * and is sent with the report, and the cache entry is deleted only after the zipped upload
     * succeeds.
     */
    public String requestId;

    public KindergartenResultPresenter(KindergartenView2 view, KindergartenService repository) {
        this.view = view;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
        requestId = UUID.randomUUID().toString();
    }

    /**
     * Builds one CountWordsBean per cached word key. The key is parsed as a long template id, and
     * rows 0 to 4 of the word's count matrix fill the summary through setOther, setPrimary,
     * setSeniorHigh, setJuniorHigh and setToefl in that order. Null or empty keys are skipped; a
     * non-numeric key makes parseLong throw NumberFormatException.
     */
    private List<CountWordsBean> buildWordCounts() {
        List<CountWordsBean> data = new ArrayList<>();
        List<String> wordList = WordCache.getInstance().getAllWords();
        if (ListU.notEmpty(wordList)) {
            for (String word : wordList) {
                CountWordsBean wordsBean = new CountWordsBean();
                if (word != null && !word.equals("")) {
                    wordsBean.setTemplate(Long.parseLong(word));
                    long[][] treeMap = WordCache.getInstance().countMatrix(word);
                    CountSummaryBean bean = new CountSummaryBean();
                    bean.setOther(treeMap[0]);
                    bean.setPrimary(treeMap[1]);
                    bean.setSeniorHigh(treeMap[2]);
                    bean.setJuniorHigh(treeMap[3]);
                    bean.setToefl(treeMap[4]);
                    wordsBean.setSummary(bean);
                    data.add(wordsBean);
                }
            }
        }
        return data;
    }

    public static KindergartenView2 getView(KindergartenResultPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void uploadLearnResult(CourseInfo data, LearningStatistics statistics) {
        // Finish-course failures are logged and replaced by an empty string, so they never stop
        // the zip; only the result upload can fail the whole step.
        Observable<String> finishObservable = repository.finishKindergartenCourse2(data.getCourseID(), data
                .getType()).onErrorResumeNext(throwable -> {
            EventTracker.reportDebug("Kindergarten-完成课程：" + throwable);
            return Observable.just("");
        });

        // zip waits for one item from each side and keeps only the KindergartenResult through
        // passResult. retry(2) resubscribes the result chain up to twice, so the report may be
        // built, cached and sent up to three times. doOnError sits after retry, so it logs only
        // the last error.
        Subscription subscription = Observable.zip(
                buildResultObservable(data, statistics)
                        .retry(2L)
                        .doOnError((Action1<Throwable>) throwable -> EventTracker.reportDebug("Kindergarten-提交成绩：" + throwable)),
                finishObservable,
                (resultObservable, finishResult) -> passResult(resultObservable, finishResult)
        )
                .compose(ioTransformer())
                .doOnSubscribe(() -> view.showLoadingDialog(""))
                .doOnTerminate(() -> view.hideLoadingDialog())
                .subscribe(
                        kindergartenResult -> {
                            // The course is marked finished and the cached report removed only
                            // here, after both calls succeeded; on error the report stays in
                            // StatisticCache under requestId.
                            CourseFinished finished = new CourseFinished();
                            finished.setLesson(data.getCourseID());
                            CourseFinishedManager.getInstance().saveInTx(finished);
                            StatisticCache.getInstance().deleteByName(requestId);
                            view.showKindergartenResult(kindergartenResult);
                        },
                        throwable -> {
                            EventTracker.reportDebug("Kindergarten-zip：" + throwable);
                            view.hideLoadingDialog();
                            view.onError2(throwable);
                            view.showFailView();
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * zip 时只保留成绩结果
     */
    public static KindergartenResult passResult(KindergartenResult resultObservable, String finishResult) {
        return resultObservable;
    }

    /**
     * Runs on the io scheduler. It maps the statistics into a CountAllBean, serialises it with
     * Gson, saves the JSON in StatisticCache under requestId, then sends it with the same id. An
     * empty JSON string is filtered out; the chain then completes with no item, and zip completes
     * without calling either subscriber callback.
     */
    private Observable<KindergartenResult> buildResultObservable(CourseInfo data, LearningStatistics statistics) {
        return Observable.just(statistics)
                .observeOn(Schedulers.io())
                .map(response -> {
                    CountAllBean countAllBean = new CountAllBean();
                    countAllBean.setRead(response.getReadBeans());
                    countAllBean.setRecord(response.getRecordBeans());
                    countAllBean.setListening(response.getListenBeans());

                    CountPhraseBean phraseBean = new CountPhraseBean();
                    phraseBean.setPhraseListeningDuration(response.getPhraseListen());
                    phraseBean.setPhraseListening(response.getPhraseListeningBeans());
                    countAllBean.setLessonId(data.getCourseID());
                    countAllBean.setCr_list(response.getOralTestRecordBeen());
                    countAllBean.setUserId(StudentApplication.getStudentId());
                    long wordLong = WordCache.getInstance().countWords();
                    countAllBean.setWordCount(wordLong);
                    //新掌握单词
                    long newLong = wordLong - response.getWordCount();
                    countAllBean.setNewWord(newLong > 0 ? newLong : 0);
                    countAllBean.setPhrase(phraseBean);
                    countAllBean.setWords(buildWordCounts());
                    countAllBean.setQuestions(response.getQuestionBeans());
                    countAllBean.setMultiwordList(response
                            .getAcceptationMultiDetails());
                    countAllBean.setStar(response.getStar());
                    return GsonU.string(countAllBean);
                })
                .filter(org.apache.commons.lang3.StringUtils::isNotEmpty)
                .flatMap(responseBody -> {
                    StatisticCache.getInstance().
                            saveTokenRecord("statistic_kindergarten",
                                    responseBody, "", requestId);
                    return repository.sendKindergartenArticle(requestId, responseBody);
                });
    }

    @Override
    public void fetchStageInfo() {
        // Without a network, this and the other request methods that check it return silently,
        // with no dialog and no message.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        repository.fetchKinderGardenStageInfo(new KinderGardenStageCallback(this));
    }

    @Override
    public void requestScholarshipActivity() {
        new StudentRemoteApi().getRecommendCard2(new AwardCheckCallback(this));
    }

    @Override
    public void directClaimResult(String claimResult) {
        new StudentRemoteApi().directClaimResult(new ShareAwardCallback3(this, claimResult));
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * 更新学生gold
     */
    @Override
    public void refreshResult(String token) {
        // Resends the student's stored gold and increment unchanged, treating null values as 0; no
        // request is made when no student is cached.
        final UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            long oldValue = student.getGold() != null ? student.getGold() : 0;
            long icValue = student.getGold_increment() != null ? student.getGold_increment() :
                    0;
            sendGoldUpdate(token, oldValue, icValue, student);
        }
    }

    private void sendGoldUpdate(String token, long oldValue, long icValue, UserProfile student) {
        // Both amounts are sent as decimal strings, and GoldSyncCallback receives the student and
        // the increment that was used.
        new StudentRemoteApi().submitGold2("" + oldValue, "" + icValue, token,
                new GoldSyncCallback(this, student, icValue));
    }

    @Override
    public void checkTaskStatus(String courseId, boolean courseFinished) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        Subscription subscription = new StudentRemoteApi().getTodayTask()
                .compose(ioTransformer())
                .subscribe(task -> {
                    view.hideLoadingDialog();
                    // A missing task or course task is handled like a request error, through
                    // toggleElements(true, false, false).
                    if (task == null || task.getCoursesTask() == null) {
                        EventTracker.reportDebug("幼儿园 结果页面今日任务为null");
                        view.toggleElements(true, false, false);
                    } else {
                        updateTaskState(task, courseId, courseFinished);
                    }
                }, throwable -> {
                    EventTracker.reportDebug("幼儿园 结果页面今日任务异常" + throwable.getMessage());
                    view.hideLoadingDialog();
                    view.onError2(throwable);
                    view.toggleElements(true, false, false);
                });
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }

    }

    /**
     * Derives three flags for toggleElements. allFinished is true when every single-course task is
     * finished, and also when the list is null or empty. needShake is checked only when all tasks
     * are finished: it is true when a task has this non-empty course id and courseFinished differs
     * from its finished flag. Because every task is finished at that point, this means
     * courseFinished is false. The third flag is true when there is more than one task.
     */
    private void updateTaskState(TodayTask task, String courseId, boolean courseFinished) {
        //是否完成所有课
        boolean allFinished = true;
        boolean finished = false;
        List<TaskCourse> list = task.getCoursesTask().getSingle();
        boolean needShake = false;
        if (ListU.notEmpty(list)) {
            boolean temp = true;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isFinished()) {
                    temp = false;
                    break;
                }
            }
            allFinished = temp;//是否全部完成所有课程
            if (allFinished) {
                for (TaskCourse f : list) {
                    String cid = f.getCourseId();
                    if (StringUtils.isNotEmpty(cid) && StringUtils.equals(cid, courseId) && courseFinished !=
                            f.isFinished()) {
                        needShake = true;
                        break;
                    }
                }
            }
            finished = list.size() > 1;
        }
        // For example, tasks [A finished, B finished] with courseId A and courseFinished false
        // give (true, true, true).
        view.toggleElements(allFinished, needShake, finished);
    }

    @Override
    public void shareTaskAchievement(String token, String secretKey, String anObject, String memberId,
                               String remark) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        repository.shareTodayTask(token, secretKey, anObject, memberId, remark,
                new ShareTodayGoalCallback(this));
    }

    @Override
    public void shareCourseAchievement(String memberId,String memberName,String activity,String secret,
                                 String content) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        repository.shareTodayAchievement(memberId,memberName,activity,secret,content, new ShareResultCallback(this));
    }

    /**
     * 追加金币
     */
    @Override
    public void requestResult(LearningStatistics response, String token) {
        // Works like refreshResult but adds the statistics' gold increment to the stored
        // increment. For example, gold 50, stored increment 5 and a statistics increment of 3 send
        // 50 and 8.
        final UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            long oldValue = student.getGold() != null ? student.getGold() : 0;
            long icValue = student.getGold_increment() != null ? student.getGold_increment() : 0;
            icValue += response.getGoldIncrement();
            sendGoldUpdate(token, oldValue, icValue, student);
        }
    }

    @Override
    public void fetchCourseResult(String courseId, String token, String userId) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        repository.shareSuccess2(courseId, token, userId, new RefreshCallback2(this));
    }
}
