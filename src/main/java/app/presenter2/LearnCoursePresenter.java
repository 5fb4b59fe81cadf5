/*
 * Presenter for a course-learning screen that checks today's schedule, builds the ordered list of
 * section fragments for a course from a JSON file on disk, loads the course's word list, reuses
 * cached problems and uploads grading records. Scheduling runs on a shared clock in timeStamp.
 * filterTodayCourses picks courses dated today, markPastCourses marks those already over and picks
 * the next one, scheduleCourse decides whether to wait for it or show it, and startCountdown
 * advances the clock in 30-second ticks until a target. Every subscription goes into one
 * CompositeSubscription that destroy clears.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearningPartCover;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.UploadRecordBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;
import com.alvodex.stu.ui.fragment.LearnAudioFragment;
import com.alvodex.stu.ui.fragment.LearnAudioNoTextFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;
import com.alvodex.stu.ui.fragment.LearnLeadInFragment;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnPartCoverFragment;
import com.alvodex.stu.ui.fragment.LearnPictureExpressionFragment;
import com.alvodex.stu.ui.fragment.LearnReadingFragment;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;
import com.alvodex.stu.ui.fragment.LearnTitleTipFragment;
import com.alvodex.stu.ui.fragment.LearnVideoAppreciationFragment;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;
import com.alvodex.stu.ui.fragment.LearnVideoExplainFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.alvodex.stu.ui.fragment.LearnVideoNoTextFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;
import com.google.gson.JsonSyntaxException;

import app.api.ClassApi;
import app.audio.CourseFragmentsCallback;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.model.CourseList;
import app.presenter.UploadView;
import app.ui.contract.ThroughProblemsView2;
import app.util.CourseHelper;
import app.util.DateHelper;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.Logger;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class LearnCoursePresenter extends BasePresenter implements UploadView {
    public ThroughProblemsView2 view;
    public ClassApi repository;
    public CompositeSubscription subscriptions;
    /**
     * One-element holder for the running clock in epoch milliseconds, shared with callback classes
     * through getTimeStamp; startCountdown adds 30,000 on each tick. Its element starts as null,
     * so it must be assigned before any scheduling method runs, since the comparisons unbox it and
     * would throw NullPointerException.
     */
    public Long[] timeStamp;//时间戳
    /**
     * One-element holder, null until assigned, that scheduleCourse subtracts from a course's start
     * time to get the countdown target before the course begins.
     */
    public Long[] baseTime;
    /**
     * Overwritten by each fragment loadModules builds, so afterwards it refers to the last one
     * added, or keeps its earlier value if none were built.
     */
    public BaseCourseFragment currentFragment = null;
    /**
     * Replaced by a fresh list on every loadModules call; the fragments appear in the order their
     * entries appear in the course JSON.
     */
    public List<BaseCourseFragment> courseFragments;

    public LearnCoursePresenter(ThroughProblemsView2 view, ClassApi repository) {
        this.view = view;
        this.repository = repository;
        // Collects every subscription this presenter starts so destroy can unsubscribe them
        // together.
        subscriptions = new CompositeSubscription();
        timeStamp = new Long[1];
        baseTime = new Long[1];
    }

    // 供回调类访问
    public static Long[] getTimeStamp(LearnCoursePresenter presenter) {
        return presenter.timeStamp;
    }

    public static Long[] getBaseTime(LearnCoursePresenter presenter) {
        return presenter.baseTime;
    }

    public static void accessFilterTodayCourses(LearnCoursePresenter presenter, List scheduleDates, List recentCourses) {
        presenter.filterTodayCourses(scheduleDates, recentCourses);
    }

    public static void accessScheduleCourse(LearnCoursePresenter presenter, List recentCourses, int position) {
        presenter.scheduleCourse(recentCourses, position);
    }

    @Override
    public void loadScheduleConfig() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        repository.sendScheduleConfigToday(new ScheduleConfigCallback(this));
    }

    @Override
    public void destroy() {
        if (subscriptions != null) {
            // clear unsubscribes all tracked requests and countdowns but leaves the composite
            // usable, so later subscriptions can still be added.
            subscriptions.clear();
        }
    }

    /**
     * 课程列表请求
     *
     */
    @Override
    public void checkPrepareCourse() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The schedule result is handled by RecentScheduleSubscriber, which receives this
        // presenter.
        Subscription subscription = repository.getSchedulePrepare2()
                .compose(ioTransformer())
                .subscribe(new RecentScheduleSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }


    /**
     * 查询缓存的微课列表，再次进入的时候，给予提示
     */
    @Override
    public void setCourseId(String currentCourseId) {
        // The cache key is per student: the student id followed by a fixed suffix, with an empty
        // string as the default.
        String json = PreferenceU.getInstance(CommApplication.getAppContext()).getString(StudentApplication.getStudentId() + "shcedule_config_problem", "");
        if (StringUtils.isNotEmpty(json)) {
            ThroughProblems problems = null;
            try {
                // On malformed JSON the exception is only printed and problems stays null, which
                // sends control to the branch that clears the cache.
                problems = GsonU.convert(json, ThroughProblems.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Cached problems are shown only when they belong to the course now being learned; a
            // cached course id that differs from currentCourseId removes the entry instead.
            if (problems != null && StringUtils.equals(currentCourseId, problems.getCourse_id())) {
                String msg = "自主学习  当前学习的课程和缓存的微课的课程一样，不用请求接口";
                EventTracker.reportDebug(msg);
                view.showThroughProblems(problems);
            } else {
                String msg = "自主学习  当前学习的课程和缓存的微课的课程不一样，用请求接口";
                EventTracker.reportDebug(msg);
                PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "shcedule_config_problem");
            }
        } else {
            String msg = "自主学习 缓存的微课的课程是空";
            EventTracker.reportDebug(msg);
        }
    }

    /**
     * 课程标记，切换下一节课程
     */
    private void markPastCourses(List<CourseList> recentCourses) {
        // Expects a non-empty list ordered by start time, since the last element is taken as the
        // latest, and treats a course as over 1,500,000 ms after it starts. If the clock is
        // already at or past the last course's end, nothing happens.
        long endTime = recentCourses.get(recentCourses.size() - 1).getStartTime().getTime() + 1500000L;
        if (timeStamp[0] < endTime) {
            for (int i = 0; i < recentCourses.size(); i++) {
                long startTime = recentCourses.get(i).getStartTime().getTime() + 1500000L;
                // Picks the first course whose end is still ahead, marks every earlier one ended
                // and schedules it. Example: starts at 0 and 1,800,000 with the clock at
                // 2,400,000. Course 0 ends at 1,500,000, already past; course 1 ends at 3,300,000,
                // so i is 1, course 0 is marked ended and course 1 is scheduled.
                if (timeStamp[0] <= startTime) {
                    for (int j = 0; j < i; j++) {
                        recentCourses.get(j).setEndCourse(true);
                        recentCourses.get(j).setStartCourse(false);
                    }
                    scheduleCourse(recentCourses, i);
                    return;
                }
            }
            return;
        }

    }

    /**
     * While the clock is below the start time minus baseTime, a countdown runs to that value with
     * isBefore true. Otherwise the course is flagged started and shown, and a countdown runs to
     * its end (start plus 1,500,000 ms) with isBefore false.
     */
    private void scheduleCourse(List<CourseList> recentCourses, int position) {
        long startTime = recentCourses.get(position).getStartTime().getTime();
        final long waitTime = startTime - baseTime[0];
        if (timeStamp[0] < waitTime) {
            startCountdown(position, recentCourses, waitTime, true);
        } else {
            // The start and end flags are set before showing, so the view receives the course
            // already marked as running.
            recentCourses.get(position).setStartCourse(true);
            recentCourses.get(position).setEndCourse(false);
            view.showCourseList(recentCourses.get(position));
            long endTime = startTime + 1500000L;
            startCountdown(position, recentCourses, endTime, false);
        }
    }

    /**
     * 课程跳转的倒计时
     */
    private void startCountdown(int position, List<CourseList> recentCourses, long endTime, boolean isBefore) {
        // The position is wrapped in a one-element array so the subscriber holds an element it can
        // change in place.
        final int[] currentPosition = {position};
        Subscription subscription = Observable.interval(30L, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    // The clock moves by adding 30,000 per tick rather than by reading the system
                    // time, so its value depends on how many ticks have run since it was set.
                    timeStamp[0] += 30000L;
                    Logger.logInfo("timeStamp[1] " + timeStamp[0]);
                    return Observable.just(timeStamp[0]);
                })
                .takeUntil(aLong -> {
                    Logger.logInfo(" takeUntil " + aLong);
                    return aLong >= endTime;
                })
                .compose(ioTransformer())
                .subscribe(new VipPreviewSubscriber(this, isBefore, endTime, recentCourses, currentPosition));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void loadCourse(CourseInfo info) {
        if (info == null) {
            return;
        }
        Map<String, AcceptationWord> wordMap = new HashMap<>();
        String path = FilePaths.getAcceptationInfoPath(info.getCourseID());
        // Returns with no view call when the course has no word file, when its content fails to
        // parse, or when the parsed list is null or empty.
        if (!FileUtil.isExist(path)) {
            return;
        }
        String content = FileUtil.readDataFromFile(path);
        List<AcceptationWord> words = null;
        try {
            words = (List<AcceptationWord>) GsonU.convert(content, new AcceptationWordsTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (ListU.isEmpty(words)) {
            return;
        }
        List<String> wordList = new ArrayList<>();
        for (AcceptationWord word : words) {
            // Words are keyed by md5, so a later word with the same md5 replaces the earlier one
            // in the map.
            wordMap.put(word.getMd5(), word);
            Map<String, Integer> phrases = word.getPhrases();
            if (phrases != null) {
                for (Map.Entry<String, Integer> entry : phrases.entrySet()) {
                    String key = entry.getKey();
                    // Phrase keys are gathered across all words without duplicates, in first-seen
                    // order; contains scans the list, so the cost grows with the number of
                    // phrases.
                    if (!wordList.contains(key)) {
                        wordList.add(key);
                    }
                }
            }
        }
        view.showAcceptationWords(wordMap, wordList);
    }

    @Override
    public void loadModules(CourseInfo info, CourseFragmentsCallback callback, String from) {
        if (info == null) {
            return;
        }
        // The dialog is hidden at the end on both the success and the failure path.
        view.showLoadingDialog("");
        courseFragments = new ArrayList<>();
        String courseID = info.getCourseID();
        String path = FilePaths.getCoursesPath(courseID);
        try {
            String json = FileUtil.readDataFromFile(path);
            if (StringUtils.isNotEmpty(json)) {
                JSONArray array = new JSONArray(json);
                EventTracker.reportDebug("--- member 2019.5.1的新会员" + StudentIdentityChecker.instance.isMemberV2New(null));
                if (StringUtils.equals(from, "COURSE_SCAN")) {//扫描课程进入时，从末尾起过滤部分板块
                    // Walking back from the end, types 14 and 553 are dropped. A 202 cover is
                    // dropped only if its summary is "Let's Talk!", and the walk then stops. Any
                    // other type stops the walk, and entries without a type are passed over.
                    // Example: types 500, 202 (Let's Talk!), 14, 553 leave only 500.
                    scan:
                    for (int i = array.length() - 1; i >= 0; i--) {
                        JSONObject data = array.getJSONObject(i);
                        if (data.has("type")) {
                            switch (data.getInt("type")) {
                                case 14:
                                case 553:
                                    // Removing while walking backwards leaves the indices still to
                                    // be visited unchanged.
                                    array.remove(i);
                                    break;
                                case 202:
                                    LearningPartCover cover = GsonU.convert(data.toString(), LearningPartCover.class);
                                    if (StringUtils.equals(cover.getSummary(), "Let's Talk!")) {
                                        array.remove(i);
                                    }
                                    break scan;
                                default://遇到其他板块就停止过滤
                                    break scan;
                            }
                        }
                    }
                }
                // Each entry with a type becomes at most one fragment; types not listed below, and
                // type 9 or 11 entries whose type_string matches neither listed value, add
                // nothing.
                for (int i = 0; i < array.length(); i++) {//courses 是最外层的json数组
                    JSONObject data = array.getJSONObject(i);
                    if (data.has("type")) {
                        int courseType = data.getInt("type");
                        switch (courseType) {
                            case 500://单词与表达
                                currentFragment = LearnWordsExpressionsFragment.newInstance(courseID, data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 14://问答题
                                currentFragment = LearnOpenQuestionFragment.newInstance(data.toString(), info);
                                courseFragments.add(currentFragment);
                                break;
                            case 15:
                                currentFragment = LearnLeadInFragment.newInstance(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 16:
                                currentFragment = LearnVideoAppreciationFragment.newInstance(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 4:
                                currentFragment = LearnPictureExpressionFragment.buildDiffBeans(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 501:
                                // Whether CourseHelper.getText reports text for the entry decides
                                // between the fragment with text and the one without.
                                if (StringUtils.isNotEmpty(CourseHelper.getText(data))) {
                                    currentFragment = LearnVideoFragment.newInstance(courseID, data.toString(), courseType);
                                } else {
                                    // The index given here is the position in the array after any
                                    // scan filtering, not in the original file.
                                    currentFragment = LearnVideoNoTextFragment.newInstance(data.toString(), i);
                                }
                                courseFragments.add(currentFragment);
                                break;
                            case 502:
                                if (StringUtils.isNotEmpty(CourseHelper.getText(data))) {
                                    currentFragment = LearnAudioFragment.newInstance(courseID, data.toString(), courseType);
                                } else {
                                    currentFragment = LearnAudioNoTextFragment.newInstance(data.toString());
                                }
                                courseFragments.add(currentFragment);
                                break;
                            case 202://封面页
                                currentFragment = LearnPartCoverFragment.buildDiffBeans(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 503://阅读课
                                currentFragment = LearnReadingFragment.buildDiffBeans(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 200:
                                currentFragment = LearnTitleTipFragment.buildDiffBeans(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 1000:
                                currentFragment = LearnVideoExplainFragment.buildDiffBeans(data.toString());
                                courseFragments.add(currentFragment);
                                break;
                            case 9:
                                // getString throws when type_string is absent, which ends the
                                // whole load in the catch below.
                                if (StringUtils.equals(data.getString("type_string"), "group_test_item_audio")) {
                                    currentFragment = LearnAudioFragment.newInstance(courseID, data.toString(), courseType);
                                    courseFragments.add(currentFragment);
                                } else if (StringUtils.equals(data.getString("type_string"), "group_test_item_video")) {
                                    currentFragment = LearnVideoFragment.newInstance(courseID, data.toString(), courseType);
                                    courseFragments.add(currentFragment);
                                }
                                break;
                            case 11:
                                if (StringUtils.equals(data.getString("type_string"), "content_scene")) {
                                    currentFragment = LearnShortDialogFragment.newInstance(courseID, data.toString());
                                    courseFragments.add(currentFragment);
                                } else if (StringUtils.equals(data.getString("type_string"), "content_scene_video")) {
                                    currentFragment = LearnVideoDialogFragment.newInstance(courseID, data.toString());
                                    courseFragments.add(currentFragment);
                                }
                                break;
                            case 104:
                                currentFragment = LearnGrammarFragment.newInstance(courseID, data.toString(), false);
                                courseFragments.add(currentFragment);
                                break;
                            case 552:
                                if (data.has("video")) {
                                    currentFragment = LearnGrammarKnowledgeFragment.newInstance(courseID, data.toString());
                                } else {
                                    currentFragment = LearnGrammarFragment.newInstance(courseID, data.toString(), true);
                                }
                                courseFragments.add(currentFragment);
                                break;
                            case 553:
                                if (data.has("question_video")) {
                                    currentFragment = LearnAIQuestionKnowledgeVideoFragment.newInstance(courseID, data.toString(), info);
                                } else {
                                    currentFragment = LearnAIQuestionKnowledgeFragment.newInstance(courseID, data.toString(), info);
                                }
                                courseFragments.add(currentFragment);
                                break;

                        }
                    }
                }
            }
            // Also reached with an empty list when the file content is empty, so the callback runs
            // even when no fragments were built.
            callback.onCourseFragmentsLoaded(courseFragments);
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a missing field, skips the callback entirely;
            // the partly built list stays in courseFragments and the view gets the message as a
            // tip.
            CrashReporter.reportException(e);
            view.onCourseTip(e.getMessage());
        }
        view.hideLoadingDialog();
    }

    @Override
    public void uploadRecord(UploadRecordBean bean) {
        EventTracker.reportDebug(bean.toString());
        // Success only logs; failure logs, forwards the throwable to the view and reports it.
        Subscription deleteSubscription = repository.postGradingRecordResult2(bean)
                .compose(ioTransformer())
                .subscribe(response -> {
                    EventTracker.reportDebug("上报成功");
                }, throwable -> {
                    EventTracker.reportDebug("上报失败" + throwable.getMessage());
                    view.onError2(throwable);
                    CrashReporter.reportException(throwable);
                });
        if (subscriptions != null) {
            subscriptions.add(deleteSubscription);
        }
    }

    private void filterTodayCourses(List<String> scheduleDates, List<CourseList> recentCourses) {
        // Today is taken from the presenter's clock, not the system date, and formatted in the
        // default time zone.
        String todayText = new org.joda.time.DateTime(timeStamp[0]).toString("yyyy-MM-dd");
        List<CourseList> list = new ArrayList<>();
        for (int i = 0; i < recentCourses.size(); i++) {
            // A course counts as today's only when DateHelper.formatDate gives exactly the same
            // text as todayText.
            String time = DateHelper.formatDate(recentCourses.get(i).getStartTime());
            if (StringUtils.equals(time, todayText)) {
                list.add(recentCourses.get(i));
            }
        }
        // Runs only when today is a schedule date and at least one recent course falls on today.
        if (scheduleDates.contains(todayText) && !list.isEmpty()) {
            // Today's list keeps the order of recentCourses, and its last entry is taken as the
            // course with the latest end.
            int page = list.size() - 1;
            long endTime = list.get(page).getStartTime().getTime() + 1500000L;//课程结束的时间
            if (timeStamp[0] < endTime) {
                markPastCourses(list);
            }
        }
    }

    static void scheduleCourseFor(LearnCoursePresenter p, List<CourseList> recentCourses, int position) {
        p.scheduleCourse(recentCourses, position);
    }

    static void filterTodayCoursesFor(LearnCoursePresenter p, List<String> scheduleDates, List<CourseList> recentCourses) {
        p.filterTodayCourses(scheduleDates, recentCourses);
    }
}
