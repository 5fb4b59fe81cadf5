/*
 * Drives the result screen shown after a student finishes a lesson module. It turns the module's
 * learning statistics into JSON and, for most uploads, saves the payload locally under a random
 * UUID token before sending it through the remote API. Each remote call gets a callback object
 * built around this presenter. The presenter also works out which module label to show next,
 * checks whether all of today's task courses are finished, builds that task's share payload, syncs
 * gold increments and emits tracking events. Several fields are written by one method and read by
 * another, for example the score and word counts, today's course list and its key lists.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.Collect;
import com.alvodex.stu.model.CountAllBean;
import com.alvodex.stu.model.CountPhraseBean;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.CountSummaryBean;
import com.alvodex.stu.model.CountWordsBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.GoalBean;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayAndStatist;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.OCRSubmitResult;
import com.alvodex.stu.model.ShareTypeInfoDetail;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;
import com.alvodex.stu.model.TodayTaskShareTeacher;
import com.alvodex.stu.model.TodayTaskShareType;

import app.core.speech.BasePresenter;
import app.core.speech.LearningStatistics;
import app.presenter.TodayTaskView;
import app.ui.contract.AwardDisplayView;
import app.model.UserProfile;
import app.config.LearningRecordManager;
import app.config.WordCache;
import app.config.StatisticCache;
import app.config.SentenceStore;
import app.event.MapPayload;
import app.api.StudentRemoteApi;
import app.api.LessonCourseRepository;
import app.util.AwardShareHelper;
import app.util.CourseHelper;
import app.util.DateHelper;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.ShareHelper;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.schedulers.Schedulers;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shares its public mutable fields with the callback objects it creates, and reports everything it
 * works out back to the AwardDisplayView given at construction.
 */
public class ResultPresenter extends BasePresenter implements TodayTaskView {
    /**
     * Remote API behind every network call here; each call gets a callback that holds a reference
     * to this presenter.
     */
    public StudentRemoteApi courseRepository;
    /**
     * Set by setModuleStatistic only when the computed count of new words is positive, then sent
     * as the newWord value in submitResult; stays 0 otherwise.
     */
    public long newWordCount = 0;
    /**
     * Recomputed by sendShareRequest and setLearnStatistic just before syncGoldCount sends it;
     * gold is kept equal to it.
     */
    public long goldIncrement = 0;
    /**
     * Holds the RxJava subscriptions from getKeepLearnDay and updateTodayTask so that clearRecord
     * can cancel them together.
     */
    public CompositeSubscription subscriptions;
    /**
     * Filled only by updateTaskProgress when it detects a completion change; submitTodayTask does
     * nothing while it is empty.
     */
    public List<TaskCourse> taskCourses;
    /**
     * Set through the static setter below and reported in the finish_module tracking event of
     * saveModuleTime, along with acquiredGold and acquiredSteps.
     */
    public long acquiredCredit = 0;
    public long acquiredGold = 0;
    public long acquiredSteps = 0;
    public AwardDisplayView view;
    /**
     * Reported as error_code by uploadModuleTime; changed only through setErrorCode.
     */
    public int errorCode = 0;
    /**
     * Holds the last positive module score from setModuleStatistic; a zero score leaves the
     * previous value in place.
     */
    public long score = 0;
    /**
     * Score of the most recent exercise module, later sent by saveRecordType; stays 0 until
     * setModuleStatistic runs with type exercise.
     */
    public long exerciseScore;
    public long vocabCount = 0;
    public long gold = 0;
    /**
     * Total of the recording durations, computed inside the background map step of submitResult
     * and read later by uploadModuleTime.
     */
    public long speakingTime = 0;
    /**
     * Starts as an empty bean so that uploadModuleTime's null check passes before any server
     * result arrives; replaced through setArticleResult.
     */
    public ArticleResultBean articleResult;
    public StatisticCache statisticsReporter;
    public LearningRecordManager moduleGate;
    public WordCache wordRecord;
    public SentenceStore phraseRecord;
    public UserProfile userInfo;
    public AwardShareData shareData;
    public String defaultCode = "noCode";
    public AwardResult mAwardResultParam = null;
    /**
     * Key lists copied from today's task in updateTaskProgress; their sizes become the knowledge,
     * word and phrase counts in the share payload.
     */
    public List<String> knowledgeKeys;
    public List<String> wordKeys;
    public List<String> phraseKeys;

    public ResultPresenter(AwardDisplayView view, StudentRemoteApi courseRepository) {
        this.view = view;
        this.courseRepository = courseRepository;

        // Fetches the shared stores once here; the three key lists and the course list are created
        // empty so later clear, addAll and size calls never meet null.
        statisticsReporter = StatisticCache.getInstance();
        moduleGate = LearningRecordManager.getInstance();
        wordRecord = WordCache.getInstance();
        phraseRecord = SentenceStore.getInstance();
        userInfo = StudentInfoHelper.getCurrentStudent();
        articleResult = new ArticleResultBean();
        taskCourses = new ArrayList<>();
        subscriptions = new CompositeSubscription();
        knowledgeKeys = new ArrayList<>();
        wordKeys = new ArrayList<>();
        phraseKeys = new ArrayList<>();
    }

    @Override
    public void loadPrepareCourse(String classId) {
        // When there is no network, returns without telling the user; submitTodayTask shows a tip
        // in the same situation.
        if (!StudentApplication.isNetworkAvailable()) {
            //无网络则直接跳过
            return;
        }

        courseRepository.finishLessonPrepare(classId, new SelfStudyReportCallback(this));
    }

    /**
     * 记录今日任务量
     *
     * @param finishedDays  已经总共完成的天数
     * @param completionStr 完成情况分多少等级
     * @param isRecommend   是否为今日推荐
     */
    @Override
    public void submitTodayTask(long finishedDays, String completionStr, boolean isRecommend) {
        if (!StudentApplication.isNetworkAvailable()) {
            // Shows the network tip and stops, so no share request is built while offline.
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        Logger.logInfo(" mTaskCourseList " + taskCourses);
        // taskCourses is filled only after updateTodayTask has seen a completion change, so an
        // earlier call returns without sending anything.
        if (ListU.isEmpty(taskCourses)) {
            return;
        }

        //记录今日练习的内容，包含单课，单词
        TodayTaskShare todayTaskShare = new TodayTaskShare();
        //课程信息
        List<TodayTaskShareDetail> lessonList = new ArrayList<>();

        for (TaskCourse course : taskCourses) {
            TodayTaskShareDetail clsAndCount = new TodayTaskShareDetail();
            clsAndCount.setLesson_name(course.getCourseName());
            // Builds the cover URL by joining the server host, a fixed path taken from resources
            // and the course's own cover value, in that order.
            clsAndCount.setLesson_cover(StudentApplication.getServerConfig().getServerHost()
                    + getString2(R.string.student_data_data)
                    + course.getCover());
            //课程类型
            String courseType = CourseHelper.getCourseTypeDisplay(course);
            clsAndCount.setLesson_type(courseType);


            clsAndCount.setLesson_id(course.getCourseId());
            // Courses from the domestic open-class list are also marked online in
            // updateTaskProgress, so they get ONLINE here as well.
            clsAndCount.setChannel(course.isOnlineCourse() ? "ONLINE" : "STUDENT");
            clsAndCount.setCompletion_grade(course.getMark());

            //区别在线课程
            if (course.isOnlineCourse()) {
                // channel_type is set only for online courses. Domestic ones get CLASS_OPEN_CN
                // and, when teacher info exists, an anchor with name, avatar and tags. Foreign
                // ones get COURSE_FOREIGN_4P for card type CLASS_4P and COURSE_FOREIGN_1P for any
                // other card type.
                if (course.isOnlineCourseCn()) {
                    clsAndCount.setChannel_type("CLASS_OPEN_CN");
                    TeacherInfoEntity teacherInfo = course.getTeacherInfo();
                    if (teacherInfo != null) {
                        TodayTaskShareTeacher anchor = new TodayTaskShareTeacher();
                        anchor.setName(teacherInfo.getRealName());
                        anchor.setFigure_url(teacherInfo.getAvatars());
                        anchor.setLabels(teacherInfo.getTagSummary());
                        clsAndCount.setAnchor(anchor);
                    }
                } else {
                    //外教
                    if (StringUtils.equals(course.getCardType(), "CLASS_4P")) {
                        clsAndCount.setChannel_type("COURSE_FOREIGN_4P");
                    } else {
                        clsAndCount.setChannel_type("COURSE_FOREIGN_1P");
                    }
                }
            }
            lessonList.add(clsAndCount);
        }

        // The description comes from the configured lucky-draw share info, and the title is filled
        // from a resource format string.
        ShareTypeInfoDetail todayTaskShareImage = ShareHelper.loadShareTypeInfo().getTodayTaskLuckyDraw();
        String format = getString2(R.string.today_share_task_title_default);
        // The day count includes today: with finishedDays 4, the title receives "5" as its first
        // argument.
        String title = String.format(format, (finishedDays + 1) + "", completionStr);
        String desc = todayTaskShareImage.getDescription();
        String logoFileName = AwardShareHelper.getLogoFileName();
        //完成天数
        TodayTaskShareType finishStudy = new TodayTaskShareType();
        finishStudy.setFinish_study_days(finishedDays + 1);
        // The share type records whether today's task was the recommended card; updateTaskProgress
        // reports that flag to the view.
        if (isRecommend) {
            finishStudy.setFinish_study_type("RECOMMEND"); //推荐分享
        } else {
            finishStudy.setFinish_study_type("TASK"); //普通分享
        }
        todayTaskShare.setFinish_study(finishStudy);

        // These counts are the sizes of the key lists copied in updateTaskProgress; all are 0 if
        // that copy never ran.
        todayTaskShare.setWord_count(wordKeys.size());
        todayTaskShare.setPhrase_count(phraseKeys.size());
        todayTaskShare.setKnowledge_count(knowledgeKeys.size());


        //总任务量提交
        postTodayTaskShare(todayTaskShare, title, desc, logoFileName, lessonList);
    }


    @Override
    public List<TaskCourse> getRewardList() {
        return taskCourses;
    }

    @Override
    public void markRewardSkipped() {
        // Requests the recommend card; the result is handled entirely by AwardCodeCallback.
        courseRepository.getRecommendCard2(new AwardCodeCallback(this));
    }

    @Override
    public void showActivityEntry() {
        // Requests the QR code value for the activity entry; ShareQrCallback receives the result.
        courseRepository.getQRCodeValue2(new ShareQrCallback(this));
    }

    @Override
    public void clearRecord() {
        if (subscriptions != null) {
            // clear unsubscribes every held subscription but leaves the composite usable, so the
            // presenter can keep subscribing afterwards.
            subscriptions.clear();
        }
    }

    /**
     * Used for courses whose channel is grading interaction or scan; the request id goes to the
     * callback together with the payload.
     */
    private void postCourseRecord(final String requestId, String jsonStr) {
        courseRepository.sendGradingDataOnly(requestId, jsonStr, new SelfStudyResultCallback(this, requestId));
    }

    private void postStatistics(String logType, String requestId, String jsonStr) {
        // Used for every other channel; the log type and request id are handed to
        // ArticleResultCallback.
        courseRepository.sendArticleData(logType, requestId, jsonStr,
                new ArticleResultCallback(this, logType, requestId));
    }

    /**
     * Builds one entry per cached word template id, each holding the five count rows from the word
     * cache's matrix.
     */
    private List<CountWordsBean> buildWordSummaries() {
        List<CountWordsBean> wordsList = new ArrayList<>();
        if (wordRecord == null) {
            // Fetches the cache again if the field was cleared, so the loop always has a store to
            // read from.
            wordRecord = WordCache.getInstance();
        }

        List<String> ids = wordRecord.getAllWords();
        if (ListU.notEmpty(ids)) {
            CountWordsBean countWordsEntity;
            CountSummaryBean countSummaryEntity;
            long[][] counts;

            for (String id : ids) {
                countWordsEntity = new CountWordsBean();
                // Skips null and empty ids. Any other id must be numeric, because Long.parseLong
                // throws on anything else; inside submitResult that exception reaches the error
                // handler, which shows the failed result.
                if (id == null || id.equals("")) {
                    continue;
                }
                countWordsEntity.setTemplate(Long.parseLong(id));
                // Rows are mapped by index: 0 other, 1 primary, 2 senior high, 3 junior high, 4
                // toefl. The matrix therefore needs at least five rows.
                counts = wordRecord.countMatrix(id);
                countSummaryEntity = new CountSummaryBean();
                countSummaryEntity.setOther(counts[0]);
                countSummaryEntity.setPrimary(counts[1]);
                countSummaryEntity.setSeniorHigh(counts[2]);
                countSummaryEntity.setJuniorHigh(counts[3]);
                countSummaryEntity.setToefl(counts[4]);
                countWordsEntity.setSummary(countSummaryEntity);
                wordsList.add(countWordsEntity);
            }
        }

        return wordsList;
    }

    @Override
    public void startRecord(String classId, String lessonType, String type) {
        // Lists, in a fixed order, the labels of the modules whose files the course has. The view
        // then gets the label after the module just finished, or the completion label when that
        // module was last.
        List<String> values = new ArrayList<>();
        if (CourseHelper.hasCoursesFile(classId)) {
            values.add("\u81ea\u4e3b\u5b66\u4e60");
        }
        if (CourseHelper.hasExercise1File(classId)) {
            values.add("\u8bcd\u53e5\u7ec3\u4e60");
        }
        if (CourseHelper.hasExercise3File(classId)) {
            values.add("\u8bcd\u4e49\u7ec3\u4e60");
        }
        if (CourseHelper.hasExercise6File(classId)) {
            values.add("\u62fc\u5199\u7ec3\u4e60");
        }
        if (CourseHelper.hasListeningFile(classId)) {
            values.add("\u542c\u529b\u6d4b\u9a8c");
        }
        if (CourseHelper.hasLessonFile(classId)) {
            values.add("\u8003\u9898\u5b9e\u6218");
        }

        if (StringUtils.equals(lessonType, "learning")) {
            int position = values.lastIndexOf("\u81ea\u4e3b\u5b66\u4e60");
            // Example: the course has only learning and exercise-1 files, so values holds two
            // labels and the learning label is at index 0. Since 0 < 1, the exercise-1 label is
            // shown. If the label is absent, lastIndexOf returns -1 and the first label is shown.
            if (position < values.size() - 1) {
                view.setCompletionStatus(values.get(position + 1));
            } else {
                view.setCompletionStatus("\u5b8c\u6210");
            }
        } else if (StringUtils.equals(lessonType, "exercise")) {
            // Starts at 0, so an exercise type not matched below is treated as if the first label
            // had just finished; the second label is then shown when there is one.
            int position = 0;
            if (StringUtils.equals(type, "TYPE_TRAINING_1")) {
                position = values.lastIndexOf("\u8bcd\u53e5\u7ec3\u4e60");
            } else if (StringUtils.equals(type, "TYPE_TRAINING_2")) {
                position = values.lastIndexOf("\u8bcd\u4e49\u7ec3\u4e60");
            } else if (StringUtils.equals(type, "TYPE_TRAINING_3")) {
                position = values.lastIndexOf("\u62fc\u5199\u7ec3\u4e60");
            }

            if (position < values.size() - 1) {
                view.setCompletionStatus(values.get(position + 1));
            } else {
                view.setCompletionStatus("\u5b8c\u6210");
            }
        } else if (StringUtils.equals(lessonType, "listening")) {
            // If the listening label is the last entry, position equals size - 1 and the
            // completion label is shown instead of a next module.
            int position = values.lastIndexOf("\u542c\u529b\u6d4b\u9a8c");
            if (position < values.size() - 1) {
                view.setCompletionStatus(values.get(position + 1));
            } else {
                view.setCompletionStatus("\u5b8c\u6210");
            }
        } else if (StringUtils.equals(lessonType, "test")) {
            // A test always ends the sequence. A lessonType other than the four handled here
            // leaves the view's status unchanged.
            view.setCompletionStatus("\u5b8c\u6210");
        }
    }

    @Override
    public void getKeepLearnDay(String classId) {
        // Each source turns its own error into a null item, so zip still pairs the two results and
        // the view receives nulls rather than nothing.
        Observable<KeepLearnDay> learnDayObservable = courseRepository.getKeepLearnDay2()
                .onErrorResumeNext(throwable -> Observable.just(null));

        Observable<KeepLearnDayStatist> statistObservable = courseRepository.getKeepLearnDayStatistics(classId)
                .onErrorResumeNext(throwable -> Observable.just(null));

        // ioTransformer comes from the base presenter. The error branch below passes the error to
        // the view and still calls showKeepLearnDay with two nulls.
        Subscription subscription = Observable.zip(learnDayObservable, statistObservable, KeepLearnDayAndStatist::new)
                .compose(ioTransformer())
                .subscribe(keepLearnDayAndStatist -> {
                            KeepLearnDay keepLearnDay = keepLearnDayAndStatist.getLearnDay();
                            KeepLearnDayStatist keepLearnDayStatist = keepLearnDayAndStatist.getLearnDayStatist();
                            view.showKeepLearnDay(keepLearnDay, keepLearnDayStatist);
                        },
                        throwable -> {
                            view.onError2(throwable);
                            view.showKeepLearnDay(null, null);
                        });

        // Adding the subscription lets clearRecord cancel it if the screen goes away before the
        // result arrives.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }


    @Override
    public void sendShareRequest(String moduleType) {
        UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
        if (studentInfo != null) {
            // A missing gold value counts as 0. A missing increment keeps whatever goldIncrement
            // already held, unlike setLearnStatistic, which falls back to the statistics value.
            long currentGold = studentInfo.getGold() != null ? studentInfo.getGold() : 0;
            goldIncrement = studentInfo.getGold_increment() != null
                    ? studentInfo.getGold_increment() : goldIncrement;
            // gold mirrors the increment so that uploadModuleTime reports the same number that
            // syncGoldCount sends.
            gold = goldIncrement;
            // Nothing is sent at all when there is no current student.
            syncGoldCount(moduleType, currentGold, studentInfo);
        }
    }

    @Override
    public void claimPracticeCourse() {
        courseRepository.submitLeactice(new ReceiveCourseCallback2(this));
    }

    private void syncGoldCount(String moduleType, long currentGold, UserProfile info) {
        // Sends the current balance and the increment as decimal strings; GoldBalanceCallback gets
        // the profile so it can work with it once the server answers.
        courseRepository.submitGold2(currentGold + "", goldIncrement + "", moduleType,
                new GoldBalanceCallback(this, info));
    }

    private long sumDuration(List<CountRecordBean> recordBeans) {
        // Adds up each record's duration after PriceFormatter.formatDuration converts it; a null
        // or empty list gives 0.
        long duration = 0;

        if (ListU.notEmpty(recordBeans)) {
            for (CountRecordBean bean :
                    recordBeans) {
                duration += PriceFormatter.formatDuration(bean.getDuration());
            }
        }

        return duration;
    }

    @Override
    public void uploadModuleTime(CourseInfo courseInfo, long startTimeStamp) {
        // Skips the event when tracking is off or there is no course info.
        if (!StudentApplication.isTrackEnabled() || courseInfo == null
                || articleResult == null) {
            return;

        }

        Map<String, Object> data = new HashMap<>();
        data.put("course_id", courseInfo.getCourseID());
        data.put("course_name", courseInfo.getName());
        if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
            data.put("book_id", courseInfo.getBookID());
            data.put("book_name", courseInfo.getBookName());
        }
        data.put("last_modified", courseInfo.getLastModified());
        data.put("course_type", courseInfo.getType());

        data.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));

        data.put("module_type", courseInfo.getModuleType());

        GoalBean goalEntity = articleResult.getGoal();
        // Reports 0 steps when the article result has no goal yet, which is the case for the
        // initial empty bean.
        data.put("acquired_steps", (goalEntity == null ? 0L : goalEntity.getThisStep()));

        data.put("credit", articleResult.getTheScore());
        data.put("gold", gold);

        Learning statisticsEntity = articleResult.getLearning();
        if (statisticsEntity != null) {
            // speaking_time and vocab come from fields filled by submitResult and
            // setModuleStatistic, not from the bean. They are added only when the bean has a
            // learning block.
            data.put("speaking_time", speakingTime);
            data.put("listening_time", statisticsEntity.getListeningDuration());

            data.put("read_words", statisticsEntity.getReadWordCount());
            data.put("vocab", vocabCount);
        }
        data.put("score", score);

        data.put("level", articleResult.getLevel());
        data.put("update_level", articleResult.isLevelUp());

        data.put("error_code", errorCode);
        long endTimeStamp = System.currentTimeMillis();
        // Elapsed milliseconds since the caller's start time, clamped at 0: a start of 1000 with
        // an end of 900 reports 0.
        long statisticTimes = (endTimeStamp - startTimeStamp);
        if (statisticTimes <= 0) {
            statisticTimes = 0;
        }
        data.put("duration", statisticTimes);

        trackEvent("track", "finish_module_achieve", data);
    }

    @Override
    public void recordCourseEntry(String id, CourseInfo info, boolean isUserReturnPay, String orderNo) {
        if (!StudentApplication.isNetworkAvailable()) {
            //无网络则直接跳过
            return;
        }

        // Each check below asks whether a module file exists for the course and, if so, whether
        // moduleGate has a record of that module being done. The first module found undone logs a
        // separator and stops, so the finish report is sent only when every module the course has
        // is recorded.
        if (CourseHelper.hasCoursesFile(id)
                && !moduleGate.existsByKeyAndType(id, "\u81ea\u4e3b\u5b66\u4e60")) {
            Logger.logSeparator();
            return;
        }

        if (CourseHelper.hasExercise1File(id)
                && !moduleGate.existsByKeyAndType(id, "\u8bcd\u53e5\u7ec3\u4e60")) {
            Logger.logSeparator();
            return;
        }

        if (CourseHelper.hasExercise3File(id)
                && !moduleGate.existsByKeyAndType(id, "\u8bcd\u4e49\u7ec3\u4e60")) {
            Logger.logSeparator();
            return;
        }

        if (CourseHelper.hasExercise6File(id)
                && !moduleGate.existsByKeyAndType(id, "\u62fc\u5199\u7ec3\u4e60")) {
            Logger.logSeparator();
            return;
        }

        if (CourseHelper.hasListeningFile(id)
                && !moduleGate.existsByKeyAndType(id, "\u542c\u529b\u6d4b\u9a8c")) {
            Logger.logSeparator();
            return;
        }

        if (CourseHelper.hasLessonFile(id)
                && !moduleGate.existsByKeyAndType(id, "\u8003\u9898\u5b9e\u6218")) {
            Logger.logSeparator();
            return;
        }

        // A new repository instance is created for each call. info must not be null, because its
        // source is read here.
        LessonCourseRepository presenter = new LessonCourseRepository();
        // Grading-interaction and scan sources report through lessonFinishedWeek2 with the course
        // id from info and a fixed source value. Every other source reports through
        // lessonFinishedByMode with the id argument and the payment details.
        if (StringUtils.equals(info.getFrom(), "COURSE_GRADING_INTERACTION")
                || StringUtils.equals(info.getFrom(), "COURSE_SCAN")) {
            presenter.lessonFinishedWeek2(info.getCourseID(), "1", "COURSE_GRADING_INTERACTION",
                    new PostEventCallback(this));
        } else {
            presenter.lessonFinishedByMode(id, "1", isUserReturnPay, orderNo,
                    new LessonFinishCallback(this, id));
        }
    }

    @Override
    public void saveModuleTime(CourseInfo courseInfo, long startTimeStamp) {
        if (!StudentApplication.isTrackEnabled() || courseInfo == null) {
            return;
        }

        Map<String, Object> data = new HashMap<>();
        data.put("course_id", courseInfo.getCourseID());
        data.put("course_name", courseInfo.getName());
        if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
            data.put("book_id", courseInfo.getBookID());
            data.put("book_name", courseInfo.getBookName());
        }
        data.put("last_modified", courseInfo.getLastModified());
        data.put("course_type", courseInfo.getType());

        data.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));

        // A start time of 0 marks a whole-course finish, which sends entry and purchase details.
        // Any other value marks a module finish, which sends duration and the acquired counters.
        if (startTimeStamp == 0) {
            data.put("entry_method", courseInfo.getFrom());
            data.put("just_bought", courseInfo.isJustBought());
            data.put("just_downloaded", courseInfo.isJustDownloaded()); //是否下载完缓存
            trackEvent("track", "finish_course", data);
        } else {
            data.put("module_type", courseInfo.getModuleType());
            data.put("acquired_credit", acquiredCredit);
            data.put("acquired_gold", acquiredGold);
            data.put("acquired_steps", acquiredSteps);

            long endTimeStamp = System.currentTimeMillis();
            long statisticTimes = (endTimeStamp - startTimeStamp);
            if (statisticTimes <= 0) {
                statisticTimes = 0;
            }
            // Computed and clamped the same way as in uploadModuleTime, but reported under
            // total_duration.
            data.put("total_duration", statisticTimes);

            trackEvent("track", "finish_module", data);

            // The same map is reused. After the module event is tracked it is cleared and refilled
            // with the student's current totals, which are posted on the event bus.
            data.clear();
            UserProfile studentInfoEntity = StudentInfoHelper.getCurrentStudent();
            // Without a current student the totals payload is not posted, although the
            // finish_module event has already been tracked.
            if (studentInfoEntity == null) {
                return;
            }

            data.put("gold", studentInfoEntity.getGold());
            data.put("steps", studentInfoEntity.getCurrent_step());
            data.put("credit", studentInfoEntity.getScore());
            OttoManager.getInstance().post(new MapPayload(data));
        }
    }

    @Override
    public void setModuleStatistic(String type, LearningStatistics statistics) {
        long scores;
        // Exercise modules use the exercise score and keep it for saveRecordType; every other type
        // uses the learning test score and leaves exerciseScore unchanged.
        if (StringUtils.equals("exercise", type)) {
            scores = statistics.getExerciseScore();
            exerciseScore = scores;
        } else {
            scores = statistics.getLearningTestScore();
        }

        long words = statistics.getWordCount();
        long words_count = wordRecord.getWordCount();
        // New words are the word cache's count minus the count in the statistics: 120 cached and
        // 100 recorded gives 20.
        long newWords = words_count - words;      // 本次学习的新单词

        long listenDuring = statistics.getListenDuring();
        long read = statistics.getRead();


        Map<String, String> result;
        List<Map<String, String>> dataList = new ArrayList<>();

        // Each award item is added only when its value is positive, so a module with nothing to
        // show passes an empty list to the view.
        if (scores > 0) {
            result = new HashMap<>();
            result.put("score", scores + getString2(R.string.result_fen));
            result.put("score_title", getString2(R.string.result_score));
            result.put("score_sound", "6");
            dataList.add(result);

            score = scores;
        }
        if (newWords > 0) {
            newWordCount = newWords;
            vocabCount = newWords;
        }

        if (listenDuring > 0) {
            result = new HashMap<>();

            // Listening time is shown as a Chinese duration string, while the read count is shown
            // as a plain number.
            result.put("score", DateHelper.formatDurationChinese(listenDuring));
            result.put("score_title", getString2(R.string.result_listen));
            result.put("score_sound", "8");
            dataList.add(result);
        }
        if (read > 0) {
            result = new HashMap<>();

            result.put("score", read + "");
            result.put("score_title", getString2(R.string.result_read));
            result.put("score_sound", "9");
            dataList.add(result);
        }
        view.showAwardItems(dataList);
    }

    @Override
    public void reportLearnResult(String logType, String classId, LearningStatistics statisticsData) {
        String jsonStr;
        String code;

        // Listening and learning share the listen_test code and test uses test; any other log type
        // is not reported.
        if (StringUtils.equals(logType, "listening")
                || StringUtils.equals(logType, "learning")) {
            jsonStr = GsonU.string(statisticsData.getSubmitTestDataBeans());
            code = "listen_test";
        } else if (StringUtils.equals(logType, "test")) {
            jsonStr = GsonU.string(statisticsData.getSubmitTestDataBeans());
            code = "test";
        } else {
            return;
        }

        // Nothing is stored or sent when the serialized data is empty.
        if (StringUtils.isEmpty(jsonStr)) {
            return;
        }

        // A fresh UUID ties the locally saved record to its upload; the same token is passed to
        // DownloadCallback.
        String token = UUID.randomUUID().toString();
        statisticsReporter.saveTokenRecord(code, jsonStr, classId, token);
        courseRepository.sendTestData(logType, token, jsonStr, classId, new DownloadCallback(this, token));

    }

    @Override
    public void submitResult(String logType, String classId, LearningStatistics statistics) {
        // The loading dialog is shown first. This method hides it only in its error handler.
        view.showLoadingDialog("");
        String requestId = UUID.randomUUID().toString();
        // 统计类型在后台线程中确定，保存记录时使用
        String[] statisticType = new String[1];
        Observable.just(statistics).subscribeOn(Schedulers.io()).map(source -> {
            CountAllBean countAll = new CountAllBean();
            // Learning and exercise produce the article type with read, record and listening data,
            // and they also compute speakingTime. Listening and test produce the exam type. Any
            // other log type returns null, and the filter below drops it.
            if (!StringUtils.equals(logType, "learning") && !StringUtils.equals(logType, "exercise")) {
                if (!StringUtils.equals(logType, "listening") && !StringUtils.equals(logType, "test")) {
                    return null;
                }
                statisticType[0] = "statistic_exam";
            } else {
                statisticType[0] = "statistis_article";
                countAll.setRead(statistics.getReadBeans());
                countAll.setRecord(statistics.getRecordBeans());
                speakingTime = sumDuration(statistics.getRecordBeans());
                countAll.setListening(statistics.getListenBeans());
            }
            CountPhraseBean phrase = new CountPhraseBean();
            phrase.setPhraseListeningDuration(statistics.getPhraseListen());
            phrase.setPhraseListening(statistics.getPhraseListeningBeans());
            countAll.setLessonId(classId);
            countAll.setCr_list(statistics.getOralTestRecordBeen());
            countAll.setUserId(StudentApplication.getStudentId());
            // Uses newWordCount as last set by setModuleStatistic, which is 0 if that method has
            // not run for this module.
            countAll.setWordCount(wordRecord.getWordCount());
            countAll.setNewWord(newWordCount);
            countAll.setPhrase(phrase);
            // buildWordSummaries runs here, on the io scheduler; a non-numeric word id makes the
            // whole submission fail.
            countAll.setWords(buildWordSummaries());
            countAll.setQuestions(statistics.getQuestionBeans());
            countAll.setMultiwordList(statistics.getAcceptationMultiDetails());
            countAll.setPhraseList(statistics.getAcceptationPhrasesDetails());
            countAll.setChineseComment(statistics.isChineseComment());
            countAll.setForeignComment(statistics.isForeignComment());
            countAll.setFirstFastMode(statistics.isFirstFastMode());
            countAll.setExamScore(statistics.getExamScore());
            countAll.setReviewClass(statistics.getReviewClass());
            countAll.setOnlyReviewClass(statistics.isOnlyReviewClass());
            countAll.setChannel(statistics.getChannelFrom());
            if (StringUtils.isNotEmpty(statistics.getCompletionGrade())) {
                countAll.setCompletionGrade(statistics.getCompletionGrade());
            }
            countAll.setClientCompletionGrade(true);
            countAll.setUserIsMembership(StudentIdentityChecker.instance.isPaidMember(null));
            return GsonU.string(countAll);
        }).filter(StringUtils::isNotEmpty).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonStr -> {
            // Saved locally with an empty class id under requestId before the upload; the
            // callbacks receive the same id.
            statisticsReporter.saveTokenRecord(statisticType[0], jsonStr, "", requestId);
            // 评测和扫码来源的课程走单独的提交接口
            if (!StringUtils.equals(statistics.getChannelFrom(), "COURSE_GRADING_INTERACTION")
                    && !StringUtils.equals(statistics.getChannelFrom(), "COURSE_SCAN")) {
                postStatistics(logType, requestId, jsonStr);
            } else {
                postCourseRecord(requestId, jsonStr);
            }
        }, throwable -> {
            throwable.printStackTrace();
            view.hideLoadingDialog();
            view.showFailedResult();
        });
    }

    @Override
    public void saveRecordType(String logType, String classId, String exerciseType) {
        // Only exercise results are collected; every other log type returns at once.
        if (!StringUtils.equals(logType, "exercise")) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        String token = UUID.randomUUID().toString();

        Collect collect = new Collect();
        collect.setType(exerciseType);
        collect.setCourseId(classId);
        // Sends exerciseScore from the last exercise setModuleStatistic call, as a string, with
        // the code set to the string "false".
        collect.setScore(exerciseScore + "");
        collect.setCode("false");
        collect.setTimestamp(timeStamp);
        String jsonStr = GsonU.string(collect);

        // The record is saved locally under a fresh token before sending; CollectCallback receives
        // that token.
        statisticsReporter.saveTokenRecord("collect", jsonStr, "", token);

        courseRepository.sendExercisesData2(classId, exerciseType, exerciseScore, timeStamp + "",
                new CollectCallback(this, token));
    }

    @Override
    public void setLearnStatistic(LearningStatistics statistics, String moduleType) {
        UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
        if (studentInfo != null) {
            long currentGold = studentInfo.getGold() != null ? studentInfo.getGold() : 0;

            // Adds the statistics increment to the profile's increment: 5 plus 3 gives 8. With no
            // profile increment only the statistics value is used, for example 3.
            goldIncrement = studentInfo.getGold_increment() != null ?
                    studentInfo.getGold_increment() + statistics.getGoldIncrement() : statistics.getGoldIncrement();

            gold = goldIncrement;
            syncGoldCount(moduleType, currentGold, studentInfo);
        }
    }

    @Override
    public void loadCourseResult(String submitPaperId, LearningStatistics statistics) {
        // When offline, returns before the loading dialog is shown.
        if (!StudentApplication.isNetworkAvailable()) {
            return;
        }

        view.showLoadingDialog("");

        OCRSubmitResult requestBean = new OCRSubmitResult();
        requestBean.setPaper_id(submitPaperId);

        // Sends the same submit-test data that reportLearnResult serializes, keyed by the paper
        // id.
        requestBean.setScore_list(statistics.getSubmitTestDataBeans());
        courseRepository.submitOCRResult2(requestBean, new PaperSubmitCallback(this));
    }

    @Override
    public void updateTodayTask(String classId, boolean isCompleted) {
        if (!StudentApplication.isNetworkAvailable()) {
            return;
        }

        // A null task is ignored. Errors go to Logger.reportThrowable, and the view is not told.
        Subscription subscription = courseRepository.getTodayTask()
                .compose(ioTransformer())
                .subscribe(todayTask -> {
                    if (todayTask != null) {
                        updateTaskProgress(todayTask, classId, isCompleted);
                    }
                }, Logger::reportThrowable);

        if (subscriptions != null) {
            subscriptions.add(subscription);
        }

    }

    private void updateTaskProgress(TodayTask todayTask, String classId, boolean isCompleted) {
        // The dialog flag is worked out first but is passed on only when a completion change is
        // found; the fallback call at the end passes false.
        boolean isShowDialog = StudentIdentityChecker.instance.shouldShowPgdzsDialog(null);

        boolean isAllCompleted;

        boolean isRecommend = false;
        String cardName = todayTask.getDescription();
        // The task counts as recommended only when its description equals the fixed label.
        if (StringUtils.isNotEmpty(cardName) && StringUtils.equals(cardName, "\u4eca\u65e5\u63a8\u8350")) {
            isRecommend = true;
        }

        // The start list holds the task courses and the first word course. The full list adds the
        // online and domestic courses, which are marked online here for the share payload.
        ArrayList<TaskCourse> taskCourseStartList = new ArrayList<>();
        ArrayList<TaskCourse> taskCourseList = new ArrayList<>();

        //添加吸铁式课程
        if (todayTask.getCoursesTask() != null) {
            List<TaskCourse> taskCourses = todayTask.getCoursesTask().getSingle();
            if (ListU.notEmpty(taskCourses)) {
                taskCourseStartList.addAll(taskCourses);
                taskCourseList.addAll(taskCourses);
            }
        }

        //添加单词课程
        if (todayTask.getCoursesWord() != null) {
            List<TaskCourse> list = todayTask.getCoursesWord().getSingle();
            // Only the first word course is counted, and only when it is not null.
            if (ListU.notEmpty(list) && list.get(0) != null) {
                taskCourseStartList.add(list.get(0));
                taskCourseList.add(list.get(0));
            }
        }

        //添加在线课程
        if (todayTask.getCoursesOnline() != null) {
            List<TaskCourse> tmpList = todayTask.getCoursesOnline().getSingle();
            if (ListU.notEmpty(tmpList)) {
                for (TaskCourse taskCourse : tmpList) {
                    taskCourse.setOnlineCourse(true);
                    taskCourseList.add(taskCourse);
                }
            }
        }

        //添加国内网络课程，起始和在线分开，国内网络是否完成和在线一样
        if (todayTask.getCoursesClassOpenCOC() != null) {
            List<TaskCourse> tmpList = todayTask.getCoursesClassOpenCOC().getSingle();
            if (ListU.notEmpty(tmpList)) {
                for (TaskCourse taskCourse : tmpList) {
                    taskCourse.setOnlineCourse(true);
                    taskCourse.setOnlineCourseCn(true);
                    taskCourseList.add(taskCourse);
                }
            }
        }

        // 更新课程的完成状态
        boolean isStartCompletion = true;
        // isStartCompletion stays true when the start list is empty, so a task with only online
        // courses reports its start part as complete.
        if (ListU.notEmpty(taskCourseStartList)) {

            for (int i = 0; i < taskCourseStartList.size(); i++) {
                TaskCourse course = taskCourseStartList.get(i);
                if (!course.isFinished()) {
                    isStartCompletion = false;
                    break;
                }
            }
        }

        // Looks for the current class only when every course in the full list is finished. An
        // empty list skips straight to the fallback call.
        if (ListU.notEmpty(taskCourseList)) {
            isAllCompleted = true;

            TaskCourse course;
            for (int i = 0; i < taskCourseList.size(); i++) {
                course = taskCourseList.get(i);
                if (!course.isFinished()) {
                    isAllCompleted = false;
                    break;
                }
            }

            if (isAllCompleted) {
                String courseId;
                for (TaskCourse taskCourse : taskCourseList) {
                    course = taskCourse;
                    courseId = course.getCourseId();

                    // 检查是不是同一节课程
                    if (StringUtils.isNotEmpty(courseId)
                            && StringUtils.equals(courseId, classId)) {

                        Logger.logInfo("  course  " + course);
                        // 检查是完成还是未完成
                        if (isCompleted != course.isFinished()) {
                            // Takes a snapshot of the courses and key lists for submitTodayTask
                            // before telling the view, then returns so the fallback call below
                            // does not run.
                            taskCourses.clear();
                            taskCourses.addAll(taskCourseList);

                            knowledgeKeys.clear();
                            List<String> keysAll = todayTask.getKeysAll();
                            if (ListU.notEmpty(keysAll)) {
                                knowledgeKeys.addAll(keysAll);
                            }

                            wordKeys.clear();
                            phraseKeys.clear();

                            List<String> keysWord = todayTask.getKeysWord();
                            if (ListU.notEmpty(keysWord)) {
                                wordKeys.addAll(keysWord);
                            }

                            List<String> keysPhrase = todayTask.getKeysPhrase();
                            if (ListU.notEmpty(keysPhrase)) {
                                phraseKeys.addAll(keysPhrase);
                            }

                            view.updateAwardState(isShowDialog, isStartCompletion, isRecommend, todayTask.getAmountContinuousFinished());
                            return;
                        }
                    }
                }
            }
        }

        // Reached when the task is not fully done or no completion change was found; the dialog
        // flag is forced to false.
        view.updateAwardState(false, isStartCompletion, isRecommend, todayTask.getAmountContinuousFinished());
    }

    @Override
    public void postTodayTaskShare(final TodayTaskShare todayTaskShare,
                               final String title,
                               final String desc,
                               final String logoFileName,
                               final List<TodayTaskShareDetail> lessonList) {
        // Fetches the award result first; the callback holds the prepared share payload, title,
        // description, logo and lessons.
        courseRepository.getAwardResult(new ShareAwardCallback2(this, todayTaskShare,
                title, desc, logoFileName, lessonList));
    }

    @Override
    public void reportAwardFinish(AwardShareData shareDataParam, final String userToken, final String direction) {
        //最后请求分享接口
        courseRepository.shareSuccess2(shareDataParam.getUrl(), userToken, direction, new AwardShareCallback3(this, direction, shareDataParam, userToken));
    }

    /**
     * Package-level static accessors that let other classes in this package read the view and
     * article result and set the error code and acquired counters.
     */
    static AwardDisplayView getView(ResultPresenter p) {
        return p.view;
    }

    static void setErrorCode(ResultPresenter p, int v) {
        p.errorCode = v;
    }

    static void setAcquiredCredit(ResultPresenter p, long v) {
        p.acquiredCredit = v;
    }

    static void setAcquiredSteps(ResultPresenter p, long v) {
        p.acquiredSteps = v;
    }

    static ArticleResultBean getArticleResult(ResultPresenter p) {
        return p.articleResult;
    }

    static void setArticleResult(ResultPresenter p, ArticleResultBean v) {
        p.articleResult = v;
    }

    static void setAcquiredGold(ResultPresenter p, long v) {
        p.acquiredGold = v;
    }
}
