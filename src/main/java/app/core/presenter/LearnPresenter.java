/*
 * Presenter for the learning-result screen. It builds the score, listening-time and read-count
 * rows the view shows. It serializes module statistics, test answers and exercise scores to JSON,
 * caches each payload in StatisticCache under a fresh UUID, and then sends it through
 * StudentRemoteApi with a callback that gets the same UUID. It also reports gold, tracks
 * finished-course and finished-module events, and uploads course completion. Order matters:
 * requestRankList sets newWordCount, and for "exercise" it sets exerciseScore, which
 * requestPageResult and requestWordResult read later. The static accessors let the callback
 * classes read the view and write the result fields.
 */
package app.core.presenter;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.Collect;
import com.alvodex.stu.model.CountAllBean;
import com.alvodex.stu.model.CountPhraseBean;
import com.alvodex.stu.model.CountSummaryBean;
import com.alvodex.stu.model.CountWordsBean;
import com.alvodex.stu.model.CourseInfo;

import app.api.LessonCourseRepository;
import app.api.StudentRemoteApi;
import app.config.LearningRecordManager;
import app.config.SentenceStore;
import app.config.StatisticCache;
import app.config.WordCache;
import app.contract.interact.LearnResultBrivoVioContact;
import app.core.speech.BasePresenter;
import app.core.speech.LearningStatistics;
import app.event.MapPayload;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.util.CourseHelper;
import app.util.DateHelper;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 学习结果表现
 */
public class LearnPresenter extends BasePresenter implements LearnResultBrivoVioContact.Presenter {

    /**
     * The view receives every result of this presenter, including from callbacks that reach it
     * through getView.
     */
    public LearnResultBrivoVioContact.View2 view;
    public StudentRemoteApi repository;
    public StatisticCache recordCache;
    public LearningRecordManager configManager;
    public WordCache wordManager;
    public SentenceStore scheduleManager;
    /*当前自己的金币信息*/
    public UserProfile goldInfo;
    /*当前上报金币增量*/
    public long goldIncrement;
    /*新学单词数*/
    public long newWordCount = 0;
    /*听读内容*/
    public ArticleResultBean articleResult;
    /**
     * 文章做对题目的个数
     */
    public long exerciseScore;

    /**
     * Holds the rank request subscription so refreshResult can cancel it.
     */
    public CompositeSubscription subscriptions;

    /**
     * 本次学习或考试获得的能量值, 为分
     */
    public long acquiredCredit = 0;
    /**
     * 本次学习或考试获得的金币数量, 为分
     */
    public long acquiredGold = 0;
    /**
     * 本次学习或考试获得的实际步数
     */
    public long acquiredSteps = 0;

    /**
     * Singletons are fetched once here. buildWordCounts re-fetches wordManager if it has become
     * null.
     */
    public LearnPresenter(LearnResultBrivoVioContact.View2 view) {
        this.view = view;
        repository = new StudentRemoteApi();
        recordCache = StatisticCache.getInstance();
        configManager = LearningRecordManager.getInstance();
        wordManager = WordCache.getInstance();
        scheduleManager = SentenceStore.getInstance();
        goldInfo = StudentInfoHelper.getCurrentStudent();
        goldIncrement = 0;
        articleResult = new ArticleResultBean();
        subscriptions = new CompositeSubscription();

    }

    @Override
    public void refreshResult() {
        // In RxJava 1, clear() unsubscribes pending requests but leaves the composite usable, so
        // later rank requests can still be added.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }


    /**
     * name is the UUID the payload was cached under, so the callback can match the send to its
     * cached record.
     */
    private void submitAnswers(String moduleName, String name, String value) {
        repository.sendArticleData(moduleName, name, value, new ArticleResultCallback(this, moduleName, name));
    }

    /**
     * Builds one CountWordsBean per cached word key. The key is parsed as a long template id and
     * paired with its count matrix. A null or empty list gives an empty result.
     */
    private List<CountWordsBean> buildWordCounts() {
        List<CountWordsBean> countWordsBeanList = new ArrayList<>();
        if (wordManager == null)
            wordManager = WordCache.getInstance();
        List<String> allWords = wordManager.getAllWords();
        if (ListU.notEmpty(allWords)) {
            for (String item : allWords) {
                CountWordsBean bean = new CountWordsBean();
                // Blank keys are skipped. A non-numeric key makes Long.parseLong throw
                // NumberFormatException; inside requestPageResult that reaches the error handler.
                if (item == null || item.equals(""))
                    continue;
                bean.setTemplate(Long.parseLong(item));
                // Rows are read by fixed index 0 to 4 (other, primary, senior high, junior high,
                // TOEFL), so the matrix needs at least five rows.
                long[][] fields = wordManager.countMatrix(item);
                CountSummaryBean summary = new CountSummaryBean();
                summary.setOther(fields[0]);
                summary.setPrimary(fields[1]);
                summary.setSeniorHigh(fields[2]);
                summary.setJuniorHigh(fields[3]);
                summary.setToefl(fields[4]);
                bean.setSummary(summary);

                countWordsBeanList.add(bean);
            }
        }
        return countWordsBeanList;
    }

    /* 供回调类访问的方法 */
    public static LearnResultBrivoVioContact.View2 getView(LearnPresenter presenter) {
        return presenter.view;
    }

    public static long setAcquiredSteps(LearnPresenter presenter, long acquiredSteps) {
        presenter.acquiredSteps = acquiredSteps;
        return acquiredSteps;
    }

    public static long setAcquiredGold(LearnPresenter presenter, long acquiredGold) {
        presenter.acquiredGold = acquiredGold;
        return acquiredGold;
    }

    public static long setAcquiredCredit(LearnPresenter presenter, long acquiredCredit) {
        presenter.acquiredCredit = acquiredCredit;
        return acquiredCredit;
    }

    public static ArticleResultBean setArticleResult(LearnPresenter presenter, ArticleResultBean articleResult) {
        presenter.articleResult = articleResult;
        return articleResult;
    }

    @Override
    public void requestCourseRank(@NotNull String courseID, @NotNull String sectionID) {
        // The request always asks for scope "all" from "app"; only the course and section vary.
        String scope = "all";
        String from = "app";
        Subscription subscription = repository.getBrivoVioRank2(courseID, from, sectionID, scope)
                .compose(ioTransformer())
                .subscribe(result -> {
                    view.showRankList(result);
                }, error -> {
                    // On failure the view gets the error and then a null list, so it can clear its
                    // rank display. The error is also reported.
                    view.onError2(error);
                    view.showRankList(null);
                    CrashReporter.reportException(error);
                });
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }


    /**
     * Reports the student's gold balance, treating a null balance as 0. The stored increment is
     * replaced only when the profile has one, otherwise the previous value is sent. With no
     * current student nothing is sent.
     */
    @Override
    public void requestArticleDetail(String moduleName) {
        UserProfile info = StudentInfoHelper.getCurrentStudent();
        if (info != null) {
            long amount = 0;
            if (info.getGold() != null) {
                amount = info.getGold();
            }
            if (info.getGold_increment() != null) {
                goldIncrement = info.getGold_increment();
            }
            reportGold(moduleName, amount, info);
        }
    }


    public static ArticleResultBean getArticleResult(LearnPresenter presenter) {
        return presenter.articleResult;
    }


    /**
     * Both numbers go as decimal strings by concatenation, e.g. amount 120 and increment 5 become
     * "120" and "5".
     */
    private void reportGold(String moduleName, long amount, UserProfile info) {

        repository.submitGold2("" + amount, "" + goldIncrement, moduleName, new
                GoldSyncCallback(this, info));
    }


    /**
     * 组装分数、听力时长和阅读数的结果详情并显示
     */
    @Override
    public void requestRankList(String moduleName, LearningStatistics sofarInfo) {
        long correctRatio;
        boolean isExercise = StringUtils.equals("exercise", moduleName);
        if (isExercise) {
            correctRatio = sofarInfo.getExerciseScore();
            exerciseScore = correctRatio;
        } else {
            correctRatio = sofarInfo.getLearningTestScore();
        }
        // New words are the cache's current count minus the count stored in the statistics, e.g.
        // 120 cached and 100 before gives 20.
        long newWordCount = wordManager.count2() - sofarInfo.getWordCount();
        long duration = sofarInfo.getListenDuring();
        long readCount = sofarInfo.getRead();
        ArrayList<Map<String, String>> mapList = new ArrayList<>();
        // Each row is added only for a positive value, in the order score, listening time, read
        // count. The new-word count is stored, not shown as a row.
        if (correctRatio > 0) {
            Map<String, String> mapDetail = new HashMap<>();
            // The score is followed by the localized unit string, e.g. 85 plus that suffix.
            mapDetail.put("score", correctRatio + getString2(R.string.result_fen));
            mapDetail.put("score_title", getString2(R.string.result_score));
            mapDetail.put("score_sound", "6");
            mapList.add(mapDetail);
        }
        if (newWordCount > 0) {
            this.newWordCount = newWordCount;
        }
        if (duration > 0) {
            Map<String, String> mapDetail = new HashMap<>();
            mapDetail.put("score", DateHelper.formatDurationChinese(duration));
            mapDetail.put("score_title", getString2(R.string.result_listen));
            mapDetail.put("score_sound", "8");
            mapList.add(mapDetail);
        }
        if (readCount > 0) {
            Map<String, String> mapDetail = new HashMap<>();
            mapDetail.put("score", readCount + "");
            mapDetail.put("score_title", getString2(R.string.result_read));
            mapDetail.put("score_sound", "9");
            mapList.add(mapDetail);
        }
        view.showResultDetails(mapList);
    }

    /**
     * 缓存并上报测验数据
     */
    @Override
    public void requestPageRank(String moduleName, String courseID, LearningStatistics entity) {
        String name = null;
        String gson = null;
        if (StringUtils.equals("listening", moduleName) || StringUtils.equals
                ("learning", moduleName)) {
            gson = GsonU.string(entity.getSubmitTestDataBeans());
            name = "listen_test";
        } else if (StringUtils.equals("test", moduleName)) {
            gson = GsonU.string(entity.getSubmitTestDataBeans());
            name = "test";
        } else {
            return;
        }
        if (StringUtils.isEmpty(gson)) {
            return;
        }
        // The cache is written before the network send, under the UUID that DownloadCallback also
        // receives, so the record exists even if the send fails.
        String unique = UUID.randomUUID().toString();
        recordCache.saveTokenRecord(name, gson, courseID, unique);
        repository.sendTestData(moduleName, unique, gson, courseID, new
                DownloadCallback(this, unique));

    }

    @Override
    public void requestCourseResult(CourseInfo courseInfo, long startTime) {
        // Nothing is tracked while the application switch is off or without course info.
        if (!StudentApplication.isSwitchOn()) {
            return;
        }

        if (courseInfo == null) {
            return;
        }

        long courseDuration;
        Map<String, Object> eventMap = new HashMap<>();

        eventMap.put("course_id", courseInfo.getCourseID());
        eventMap.put("course_name", courseInfo.getName());

        if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
            eventMap.put("book_id", courseInfo.getBookID());
            eventMap.put("book_name", courseInfo.getBookName());
        }
        eventMap.put("last_modified", courseInfo.getLastModified());
        eventMap.put("course_type", courseInfo.getType());
        eventMap.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));

        // A startTime of 0 marks the whole course as finished. Any other value marks one module
        // and is used as its start time in milliseconds.
        if (startTime == 0) {
            // 完成课程

            eventMap.put("entry_method", courseInfo.getFrom());
            eventMap.put("just_bought", courseInfo.isJustBought());
            eventMap.put("just_downloaded", courseInfo.isJustDownloaded());
            trackEvent("track", "finish_course", eventMap);
        } else {
            // 完成一个模块
            eventMap.put("module_type", courseInfo.getModuleType());

            eventMap.put("acquired_credit", acquiredCredit);
            eventMap.put("acquired_gold", acquiredGold);
            eventMap.put("acquired_steps", acquiredSteps);

            // A clock that moved backwards would give a negative duration, so it is clamped to 0.
            courseDuration = System.currentTimeMillis() - startTime;
            if (courseDuration <= 0) {
                courseDuration = 0;
            }
            eventMap.put("total_duration", courseDuration);
            trackEvent("track", "finish_module", eventMap);

            // 更新用户信息
            eventMap.clear();
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile == null) {
                return;
            }
            eventMap.put("gold", userProfile.getGold());
            eventMap.put("steps", userProfile.getCurrent_step());
            eventMap.put("credit", userProfile.getScore());
            OttoManager.getInstance().post(new MapPayload(eventMap));
        }
    }

    /**
     * 统计学习数据，缓存并上报
     */
    @Override
    public void requestPageResult(String moduleName, String courseID, LearningStatistics
            entity) {
        view.showLoadingDialog("");
        String unique = UUID.randomUUID().toString();

        // A one-element array lets the lambda record the cache type. map writes it on the io
        // thread before subscribe reads it on the main thread.
        final String[] tokenType = new String[1];


        Observable.just(entity).subscribeOn(Schedulers.io()).map
                (statistical -> {
                    CountAllBean countAllBean = new CountAllBean();
                    if (StringUtils.equals("learning", moduleName) || StringUtils
                            .equals("exercise", moduleName)) {
                        tokenType[0] = "statistis_article";
                        countAllBean.setRead(statistical.getReadBeans());
                        countAllBean.setRecord(statistical.getRecordBeans());
                        countAllBean.setListening(statistical.getListenBeans());
                    } else if (StringUtils.equals("listening",
                            moduleName) ||
                            StringUtils.equals("test", moduleName)) {
                        tokenType[0] = "statistic_exam";
                    } else {
                        // Returning null emits null, and the filter below drops it because
                        // isNotEmpty(null) is false, so unknown modules cache and send nothing.
                        return null;
                    }
                    CountPhraseBean phraseBean = new CountPhraseBean();
                    phraseBean.setPhraseListeningDuration(statistical.getPhraseListen());
                    phraseBean.setPhraseListening(statistical.getPhraseListeningBeans());
                    countAllBean.setLessonId(courseID);

                    countAllBean.setCr_list(statistical.getOralTestRecordBeen());
                    countAllBean.setUserId(StudentApplication.getStudentId());
                    // The total is read at serialization time, while newWordCount comes from the
                    // last requestRankList call.
                    countAllBean.setWordCount(wordManager.count2());
                    countAllBean.setNewWord(newWordCount);
                    countAllBean.setPhrase(phraseBean);
                    countAllBean.setWords(buildWordCounts());
                    countAllBean.setQuestions(statistical.getQuestionBeans());

                    countAllBean.setMultiwordList(statistical.getAcceptationMultiDetails());

                    countAllBean.setPhraseList(statistical.getAcceptationPhrasesDetails());
                    countAllBean.setChineseComment(statistical.isChineseComment());
                    countAllBean.setForeignComment(statistical.isForeignComment());
                    countAllBean.setFirstFastMode(statistical.isFirstFastMode());
                    countAllBean.setExamScore(statistical.getExamScore());
                    countAllBean.setReviewClass(statistical.getReviewClass()); // 上传复习课信息
                    countAllBean.setOnlyReviewClass(statistical.isOnlyReviewClass());

                    countAllBean.setChannel(statistical.getChannelFrom()); // 上传课程的channel

                    // The completion grade is set only when present, but the client-grade flag is
                    // always true.
                    if (StringUtils.isNotEmpty(statistical.getCompletionGrade())) {
                        countAllBean.setCompletionGrade(statistical.getCompletionGrade());// 上传完成百分比
                    }

                    countAllBean.setClientCompletionGrade(true);

                    countAllBean.setUserIsMembership(StudentIdentityChecker.INSTANCE
                            .isPaidMember(null));

                    return GsonU.string(countAllBean);

                }).filter(StringUtils::isNotEmpty).observeOn(AndroidSchedulers.mainThread()).subscribe(json -> {
            recordCache.saveTokenRecord(tokenType[0], json, "", unique);
            submitAnswers(moduleName, unique, json);
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    @Override
    public void requestWordResult(String moduleName, String courseID, String pageID) {
        // Only "exercise" sends a score. It uses exerciseScore from requestRankList, which is 0 if
        // that was never called for "exercise".
        if (!StringUtils.equals("exercise", moduleName)) {
            return;
        }
        // The same timestamp goes into the cached Collect and, as a string, into the request, so
        // the two can be matched.
        long timeStamp = System.currentTimeMillis();
        String unique = UUID.randomUUID().toString();
        Collect collect = new Collect();
        collect.setType(pageID);
        collect.setCourseId(courseID);
        collect.setScore(exerciseScore + "");
        collect.setCode("false");
        collect.setTimestamp(timeStamp);
        String gson = GsonU.string(collect);
        recordCache.saveTokenRecord("collect", gson, "", unique);
        repository.sendExercisesData2(courseID, pageID, exerciseScore, timeStamp + "", new
                CollectCallback(this, unique));
    }


    /**
     * The reported increment is the session's increment plus the profile's increment when it has
     * one, e.g. 5 + 10 = 15. Otherwise it is the session's increment alone. The local variable
     * shadows the field, hence this.goldIncrement.
     */
    @Override
    public void requestShareResult(LearningStatistics sofarInfo, String moduleName) {
        UserProfile info = StudentInfoHelper.getCurrentStudent();
        if (info != null) {
            long amount = 0;
            if (info.getGold() != null) {
                amount = info.getGold();
            }
            if (info.getGold_increment() != null) {
                long goldIncrement = info.getGold_increment();
                this.goldIncrement = sofarInfo.getGoldIncrement() + goldIncrement;
            } else {
                goldIncrement = sofarInfo.getGoldIncrement();
            }
            reportGold(moduleName, amount, info);
        }
    }


    @Override
    public void submitCourseAnswer(String scheduleDate, CourseInfo courseInfo, boolean
            completion, String stepString) {
        // Without a network the completion is not uploaded.
        if (!StudentApplication.checkNetwork()) {
            return;
        }

        // For each of six kinds, a file present for the date requires a record of the matching
        // type. A missing record logs a separator and stops the upload. Kinds with no file do not
        // block it.
        boolean course = CourseHelper.hasCoursesFile(scheduleDate);
        if (course && !configManager.existsByKeyAndType(scheduleDate, "自主学习")) {
            Logger.logSeparator();
            return;
        }
        boolean exercise1 = CourseHelper.hasExercise1File(scheduleDate);
        if (exercise1 && !configManager.existsByKeyAndType(scheduleDate, "词句练习")) {
            Logger.logSeparator();
            return;
        }
        boolean exercise3 = CourseHelper.hasExercise3File(scheduleDate);
        if (exercise3 && !configManager.existsByKeyAndType(scheduleDate, "词义练习")) {
            Logger.logSeparator();
            return;
        }
        boolean exercise6 = CourseHelper.hasExercise6File(scheduleDate);
        if (exercise6 && !configManager.existsByKeyAndType(scheduleDate, "拼写练习")) {
            Logger.logSeparator();
            return;
        }
        boolean listening = CourseHelper.hasListeningFile(scheduleDate);
        if (listening && !configManager.existsByKeyAndType(scheduleDate, "听力测验")) {
            Logger.logSeparator();
            return;
        }
        boolean lesson = CourseHelper.hasLessonFile(scheduleDate);
        if (lesson && !configManager.existsByKeyAndType(scheduleDate, "考题实战")) {
            Logger.logSeparator();
            return;
        }

        // The upload is reached only when every present kind has its record. It is sent with mode
        // "1".
        LessonCourseRepository lessonCourseRepository = new LessonCourseRepository();
        lessonCourseRepository.lessonFinishedByMode(scheduleDate, "1", completion, stepString,
                new UploadCourseCallback(this));
    }
}
