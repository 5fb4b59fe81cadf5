/*
 * Drives today's course list for an IntensifyExerciseView. onTodayStart stores vip, resets state,
 * then requests the micro-class count and the intensify courses. onTodayPlay pairs today's task,
 * passed in or fetched, with the free-experience check and hands the pair to TodayTaskObserver2.
 * Course timing compares serverTime with course start times minus offsetTime, all in milliseconds,
 * and a course lasts 1,500,000 ms (25 minutes) after its start. scheduleCourseTimer polls every 30
 * seconds until a target time, and its subscriptions, held in subscriptions5, end on onTodayEnd.
 */
package app.presenter2;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseListVipAndFreeCourse;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.google.gson.JsonSyntaxException;

import app.api.IntensifyExerciseRepository;
import app.presenter.TodayPlayerCallback;
import app.ui.contract.IntensifyExerciseView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CourseListPresenter2 extends InternationalCoursePresenter implements TodayPlayerCallback {
    public IntensifyExerciseView view31;

    public IntensifyExerciseRepository repository;

    /**
     * Holds today-task and timer subscriptions; onTodayTick adds to the inherited subscriptions
     * instead, so onTodayEnd does not cancel that request.
     */
    public CompositeSubscription subscriptions5;
    /**
     * One-element holders that other classes reach through the static getters; the element starts
     * null and must be set before any timing method reads it, or unboxing throws.
     */
    public Long[] serverTime;
    public Long[] offsetTime;
    public List<TaskCourse> todayCourses;
    public List<TaskCourse> courseList;
    public boolean vip;
    /**
     * Index of the course that the current time falls in.
     */
    public int position;
    /**
     * Passed to every showTaskCourses and showTaskGroups call.
     */
    public boolean freeCourse;

    public CourseListPresenter2(IntensifyExerciseView view, IntensifyExerciseRepository repository) {
        super(view, repository);
        this.view31 = view;
        this.repository = repository;
        subscriptions5 = new CompositeSubscription();
        serverTime = new Long[1];//毫秒
        offsetTime = new Long[1];//毫秒
        todayCourses = new ArrayList<>();
        courseList = new ArrayList<>();
        position = 0;//当前时间所在课程
        freeCourse = false;
    }



    /**
     * A single placeholder course with state "ics_course_empty" is shown, with the second flag
     * false.
     */
    private void showEmptyCourse() {
        List<TaskCourse> emptyList = new ArrayList<>();
        TaskCourse emptyCourse = new TaskCourse();
        emptyCourse.setCourseStateSituation("ics_course_empty");
        emptyList.add(emptyCourse);
        view31.showTaskCourses(emptyList, false, freeCourse);
    }

    /**
     * These static accessors and setters let the package's callback and subscriber classes read
     * and change this presenter's private state.
     */
    public static void accessShowEmptyCourse(CourseListPresenter2 presenter) {
        presenter.showEmptyCourse();
    }

    public static boolean isVip(CourseListPresenter2 presenter) {
        return presenter.vip;
    }

    public static boolean isFreeCourse(CourseListPresenter2 presenter) {
        return presenter.freeCourse;
    }

    public static int getPosition(CourseListPresenter2 presenter) {
        return presenter.position;
    }

    public static List<TaskCourse> getCourseList(CourseListPresenter2 presenter) {
        return presenter.courseList;
    }

    public static Long[] getServerTime(CourseListPresenter2 presenter) {
        return presenter.serverTime;
    }

    public static Long[] getOffsetTime(CourseListPresenter2 presenter) {
        return presenter.offsetTime;
    }

    public static List<TaskCourse> getTodayCourses(CourseListPresenter2 presenter) {
        return presenter.todayCourses;
    }

    @Override
    public void onTodayTick() {
        // IntensifyCourseObserver receives the result.
        Subscription subscription = repository.loadIntensifyCourses()
                .compose(ioTransformer())
                .subscribe(new IntensifyCourseObserver(this));
        if (subscriptions != null)
            subscriptions.add(subscription);
    }

    @Override
    public void onTodayEnd() {
        if (subscriptions5 != null)
            subscriptions5.clear();
    }

    public static void accessDispatchTask(CourseListPresenter2 presenter, TodayTask task) {
        presenter.dispatchTask(task);
    }

    public static void accessCheckCourseWindow(CourseListPresenter2 presenter, List data) {
        presenter.checkCourseWindow(data);
    }

    /**
     * Emits only a completion signal, delivered through newThreadTransformer, to a
     * TaskCompleteSubscriber holding taskOfToday.
     */
    private void loadCoursesAsync(TodayTask taskOfToday) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onCompleted();
            }
        })
                .compose(newThreadTransformer())
                .subscribe(new TaskCompleteSubscriber(this, taskOfToday));
    }

    public static void accessSelectCourse(CourseListPresenter2 presenter, List data, int position) {
        presenter.selectCourse(data, position);
    }

    public static void accessLoadCoursesAsync(CourseListPresenter2 presenter, TodayTask task) {
        presenter.loadCoursesAsync(task);
    }

    /**
     * A missing word, task or recommend group becomes an empty list; the view gets them in the
     * order task, recommend, word. The local courseList shadows the field, which stays unchanged.
     */
    private void dispatchTask(TodayTask data) {
        CoursesTaskBean coursesWord = data.getCoursesWord();
        List<TaskCourse> wordTaskList = coursesWord != null ? coursesWord.getSingle() : new ArrayList<>();

        CoursesTaskBean coursesTask = data.getCoursesTask();
        List<TaskCourse> courseList = coursesTask != null ? coursesTask.getSingle() : new ArrayList<>();

        CoursesTaskBean coursesRecommend = data.getCoursesRecommend();
        List<TaskCourse> recommendList = coursesRecommend != null ? coursesRecommend.getSingle() : new ArrayList<>();
        view31.showTaskGroups(courseList, recommendList, wordTaskList, freeCourse, data.getDescription());
    }


    @Override
    public void onTodayStop(boolean vip) {
        // Offline, this returns silently with no tip.
        if (!StudentApplication.checkNetwork())
            return;//网络状态判断
        repository.getMicroClassCount(new MicroClassCountCallback(this));
    }

    /**
     * Puts the course state back to its initial values, as set in the constructor.
     */
    private void resetState() {
        position = 0;
        freeCourse = false;
        todayCourses.clear();
        courseList.clear();
    }

    public static boolean setFreeCourse(CourseListPresenter2 presenter, boolean freeCourse) {
        presenter.freeCourse = freeCourse;
        return freeCourse;
    }

    @Override
    public void onTodayStart(boolean vip) {
        this.vip = vip;
        // The state is reset before both requests start; vip itself is set just above and is not
        // reset.
        resetState();
        onTodayStop(true);
        onTodayTick();
    }

    public static int setPosition(CourseListPresenter2 presenter, int position) {
        presenter.position = position;
        return position;
    }

    public static List setCourseList(CourseListPresenter2 presenter, List courseList) {
        presenter.courseList = courseList;
        return courseList;
    }

    /**
     * 请求课程数据
     */
    @Override
    public void onTodayPlay(boolean vip, boolean isNotGeneratePath, TodayTask taskOfToday) {
        // Offline, this returns before the loading dialog appears.
        if (!StudentApplication.checkNetwork())
            return; //网络状态判断
        view31.showLoadingDialog("");

        //不需要生成时直接使用传入的课程数据，否则请求课程列表数据
        Observable<TodayTask> observableCourses = isNotGeneratePath ? Observable.just(taskOfToday == null ? new TodayTask() : taskOfToday)
                .onErrorResumeNext(throwable -> Observable.just(new TodayTask())) : repository.getTodayTask(vip).onErrorResumeNext(throwable -> Observable.just(new TodayTask()));
        // A returnCode other than 200, or data that fails to parse, yields null; a stream error
        // yields an empty CheckFreeExperience. Both sources resume errors with defaults, so an
        // error in either does not fail the zip.
        Observable<CheckFreeExperience> observableFreeCourse = repository.checkFreeExperience()
                .flatMap(s -> {
                    int returnCode = BaseJson.getInt(s, "returnCode");
                    CheckFreeExperience id = null;
                    if (returnCode == 200) {
                        String data = BaseJson.getString(s, "data");
                        try {
                            id = GsonU.convert(data, CheckFreeExperience.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just(id);
                })
                .onErrorResumeNext(throwable -> Observable.just(new CheckFreeExperience()));
        // Each pair of today's task and free-experience result becomes one
        // CourseListVipAndFreeCourse for TodayTaskObserver2.
        Subscription subscription = Observable.zip(observableCourses, observableFreeCourse, (todayTask, d) ->
        {
            CourseListVipAndFreeCourse obj = new CourseListVipAndFreeCourse();
            obj.setTodayTask(todayTask);
            obj.setFreeExperience(d);
            return obj;
        })
                .compose(ioTransformer())
                .subscribe(new TodayTaskObserver2(this));
        if (subscriptions5 != null)
            subscriptions5.add(subscription);
    }

    @Override
    public void onPlayerPause() {
        repository.getCourseReport(new CourseReportCallback5(this));

    }

    /**
     * 选择最近的课程
     */
    private void selectCourse(List<TaskCourse> data, int position) {
        // startTime minus offsetTime is compared with server time. Before it, the list is shown
        // and polled until then with failSelect true; otherwise the course is marked started and
        // polled until 1,500,000 ms after startTime. E.g. start 10,000,000, offset 0, server
        // 9,000,000: waits until 10,000,000.
        long startTime = data.get(position).getStartTime();
        //如果服务器时间小于课程开始时间
        if (serverTime[0] < startTime - offsetTime[0]) {
            view31.showTaskCourses(data, true, freeCourse);
            scheduleCourseTimer(position, data, startTime - offsetTime[0], true);
        } else {
            data.get(position).setStartCourse(true);
            data.get(position).setEndCourse(false);
            view31.showTaskCourses(data, true, freeCourse);
            scheduleCourseTimer(position, data, startTime + 1500 * 1000L, false);
        }
    }



    /**
     * 查找是否有课程在正在上课
     */
    private void findCurrentCourse(List<TaskCourse> data) {
        // Takes the first course, in list order, whose end (start plus 1,500,000 ms) has not
        // passed; if none qualifies, nothing is shown.
        for (int i = 0; i < data.size(); i++) {
            long endTime = data.get(i).getStartTime() + 1500 * 1000;
            //如果服务器时间小于课程结束时间
            if (serverTime[0] <= endTime) {
                selectCourse(data, i);
                break;
            }
        }
    }

    /**
     * 每30秒检查一次，直到到达指定时间
     */
    private void scheduleCourseTimer(final int position, List<TaskCourse> data, final long leftTime, final boolean failSelect) {
        // The position is passed to CourseCountdownSubscriber in a one-element array.
        final int[] selectPosition = new int[1];
        selectPosition[0] = position;
        // The first tick comes after 30 seconds; TimeStampFunc2 maps each tick and
        // ReachedTimePredicate with leftTime ends the stream.
        Subscription timerSubscriber = Observable.interval(30, TimeUnit.SECONDS)
                .flatMap(new TimeStampFunc2(this))
                .takeUntil(new ReachedTimePredicate(this, leftTime))
                .compose(ioTransformer())
                .subscribe(new CourseCountdownSubscriber(this, failSelect, leftTime, data, selectPosition));
        // Added so onTodayEnd stops the polling.
        if (subscriptions5 != null)
            subscriptions5.add(timerSubscriber);
    }

    /**
     * 判断今天的课程是否已全部结束
     */
    private void checkCourseWindow(List<TaskCourse> data) {
        // data must not be empty, because the last element is read. The day ends 25 minutes after
        // the last course starts. Once it has ended, data is shown without an active course.
        long time = 1500 * 1000L;
        long endTime = data.get(data.size() - 1).getStartTime() + time;
        // E.g. a last start of 36,000,000 ends at 37,500,000, and a server time equal to that
        // already counts as ended.
        if (serverTime[0] >= endTime)
            view31.showTaskCourses(data, false, freeCourse);
        else
            findCurrentCourse(data);
    }

    /**
     * Package-private twins of accessSelectCourse and accessShowEmptyCourse.
     */
    static void selectCourse(CourseListPresenter2 p, List<TaskCourse> data, int position) {
        p.selectCourse(data, position);
    }

    static void triggerShowEmptyCourse(CourseListPresenter2 p) {
        p.showEmptyCourse();
    }
}
