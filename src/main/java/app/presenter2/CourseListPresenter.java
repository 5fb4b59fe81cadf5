/*
 * Builds the today-course list for an InternationalCourseView and keeps each course's start state
 * current on a timer. onTodayShow zips the today task with the free-experience check into one
 * result for CourseListObserver. The refresh steps then find the next unfinished course and start
 * a 30-second poll that runs until its activation or finish time. lastTimeMillis and
 * intervalMillis are one-element arrays exposed through the static accessors, so the package
 * callback classes can read and fill them in. Every subscription goes into subscriptions4, so
 * onTodayRefresh cancels any pending poll.
 */
package app.presenter2;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseListVipAndFreeCourse;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.google.gson.JsonSyntaxException;

import app.presenter.TodayCallback;
import app.api.CourseRepository;
import app.ui.contract.InternationalCourseView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class CourseListPresenter extends InternationalCoursePresenter implements TodayCallback {
    /**
     * The same view that is passed to the superclass.
     */
    InternationalCourseView view29;
    private CourseRepository repository;
    private CompositeSubscription subscriptions4;

    /**
     * Boxed and null until filled in; refreshCourseState, findNextCourse and scheduleCourse unbox
     * these values, so both must be set before any of those run.
     */
    private Long[] lastTimeMillis;
    private Long[] intervalMillis;

    private List<TaskCourse> courseList;
    private List<TaskCourse> todayCourseList;

    private int currentIndex;
    private boolean isVip;

    public CourseListPresenter(InternationalCourseView view, CourseRepository repository) {
        super(view, repository);
        this.view29 = view;
        this.repository = repository;
        subscriptions4 = new CompositeSubscription();

        lastTimeMillis = new Long[1];
        intervalMillis = new Long[1];

        courseList = new ArrayList<>();
        todayCourseList = new ArrayList<>();

        currentIndex = 0;
        isVip = false;
    }

    /**
     * The ...For statics, and the plain statics further down, give the package callback classes
     * access to this presenter's private state and steps; setVipFor, setCurrentIndexFor and
     * setTodayCourseListFor return the value they store.
     */
    public static void showEmptyCourseFor(CourseListPresenter presenter) {
        presenter.showEmptyCourse();
    }

    public static boolean isVipFor(CourseListPresenter presenter) {
        return presenter.isVip;
    }

    public static int getCurrentIndexFor(CourseListPresenter presenter) {
        return presenter.currentIndex;
    }

    public static List<TaskCourse> getTodayCourseListFor(CourseListPresenter presenter) {
        return presenter.todayCourseList;
    }

    public static Long[] getLastTimeMillisFor(CourseListPresenter presenter) {
        return presenter.lastTimeMillis;
    }

    public static Long[] getIntervalMillisFor(CourseListPresenter presenter) {
        return presenter.intervalMillis;
    }

    public static List<TaskCourse> getCourseListFor(CourseListPresenter presenter) {
        return presenter.courseList;
    }

    public static boolean setVipFor(CourseListPresenter presenter, boolean isVip) {
        presenter.isVip = isVip;
        return isVip;
    }

    public static void refreshCourseStateFor(CourseListPresenter presenter, List<TaskCourse> list) {
        presenter.refreshCourseState(list);
    }

    public static int setCurrentIndexFor(CourseListPresenter presenter, int currentIndex) {
        presenter.currentIndex = currentIndex;
        return currentIndex;
    }

    public static List<TaskCourse> setTodayCourseListFor(CourseListPresenter presenter, List<TaskCourse> todayCourseList) {
        presenter.todayCourseList = todayCourseList;
        return todayCourseList;
    }

    public static void scheduleCourseFor(CourseListPresenter presenter, List<TaskCourse> courses, int index) {
        presenter.scheduleCourse(courses, index);
    }

    @Override
    public void loadCourseTime() {
        repository.getCourseTime(new CourseTimeCallback(this));
    }

    @Override
    public void onTodayShow(boolean useTask, TodayTask task) {
        // With no network, nothing is requested and no loading dialog appears.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view29.showLoadingDialog("");
        // A supplied task is used as is, or an empty TodayTask when it is null; a failed fetch
        // also becomes an empty TodayTask, so this side never ends the zip with an error.
        Observable<TodayTask> todayObs = useTask ?
                Observable.just(task == null ? new TodayTask() : task).onErrorResumeNext(throwable -> Observable.just(new TodayTask())) :
                repository.getTodayTask(false).onErrorResumeNext((throwable) -> Observable.just(new TodayTask()));

        // Emits the parsed data only when returnCode is 200; another code or a Gson syntax error
        // emits null, and a stream error emits an empty CheckFreeExperience, so the observer must
        // accept a null free experience.
        Observable<CheckFreeExperience> freeObs = repository.checkFreeExperience()
                .flatMap(xpure -> {
                    int returnCode = BaseJson.getInt(xpure, "returnCode");
                    CheckFreeExperience checkFreeExperience = null;
                    if (returnCode == 200) {
                        String check = BaseJson.getString(xpure, "data");
                        try {
                            checkFreeExperience = GsonU.convert(check, CheckFreeExperience.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just(checkFreeExperience);
                }).onErrorResumeNext(throwable -> Observable.just(new CheckFreeExperience()));
        // zip waits for one item from each side and pairs them in a single
        // CourseListVipAndFreeCourse.
        Subscription subscription = Observable.zip(todayObs, freeObs, (todayTask, freeExperience) -> {
            CourseListVipAndFreeCourse courseListVipAndFreeCourse = new CourseListVipAndFreeCourse();
            courseListVipAndFreeCourse.setTodayTask(todayTask);
            courseListVipAndFreeCourse.setFreeExperience(freeExperience);
            return courseListVipAndFreeCourse;
        }).compose(this.ioTransformer()).subscribe(new CourseListObserver(this));
        // Kept so that onTodayRefresh can cancel it.
        if (subscriptions4 != null) {
            subscriptions4.add(subscription);
        }
    }

    /**
     * Shows a single placeholder course in the ics_course_empty state, with the second flag false.
     */
    private void showEmptyCourse() {
        List<TaskCourse> mutableList = new ArrayList<>();
        TaskCourse emptyCourse = new TaskCourse();
        emptyCourse.setCourseStateSituation("ics_course_empty");
        mutableList.add(emptyCourse);
        view29.showTaskCourses(mutableList, false, isVip);
    }

    @Override
    public void onTodayRefresh() {
        // clear unsubscribes every pending request and poll but, unlike unsubscribe, leaves
        // subscriptions4 open for new ones.
        if (subscriptions4 != null) {
            subscriptions4.clear();
        }
    }

    private void refreshCourseState(List<TaskCourse> list) {
        //最后一节课的开始时间 + 25分钟
        long lastCourseAfterFinish = list.get(list.size() - 1).getStartTime() + 1000 * 30 * 50;
        if (lastTimeMillis[0] >= lastCourseAfterFinish) {
            view29.showTaskCourses(list, false, isVip);
        } else {
            findNextCourse(list);
        }
    }

    private void findNextCourse(List<TaskCourse> list) {
        // Picks the first course, in list order, whose start plus 25 minutes has not passed; when
        // none qualifies, nothing is shown or scheduled. refreshCourseState only calls this when
        // the last course still qualifies.
        for (int i = 0; i < list.size(); ++i) {
            TaskCourse course = list.get(i);
            long finishTimeMillis = course.getStartTime() + 1000 * 30 * 50;
            if (lastTimeMillis[0] <= finishTimeMillis) {
                scheduleCourse(list, i);
                break;
            }
        }
    }

    private void scheduleCourse(List<TaskCourse> courses, int index) {
        long currentTimestamp;
        TaskCourse course;
        //提前激活课程没开始
        long startTimeMillis = courses.get(index).getStartTime();
        currentTimestamp = startTimeMillis - intervalMillis[0];
        if (lastTimeMillis[0] < currentTimestamp) {
            view29.showTaskCourses(courses, true, isVip);
            scheduleRefresh(index, courses, currentTimestamp, true);
        } else {
            course = courses.get(index);
            course.setStartCourse(true);
            course.setEndCourse(false);
            view29.showTaskCourses(courses, true, isVip);
            // 课程进中的状态
            scheduleRefresh(index, courses, startTimeMillis + 1000 * 30 * 50, false);
        }
    }

    private void scheduleRefresh(int index, List<TaskCourse> courses, long startTimeMillis, boolean showStart) {
        // Held in an array so the subscriber can keep and change the index it works from.
        final int[] lastIndex = {index};
        // interval first fires 30 seconds after subscribing and then every 30 seconds. takeUntil
        // ends the stream after the first tick that CourseTimeFilter accepts for startTimeMillis,
        // which here is the activation or finish time and not always a start.
        Subscription subscription = Observable.interval(30L, TimeUnit.SECONDS)
                .flatMap(new TimeStampFunc(this))
                .takeUntil(new CourseTimeFilter(this, startTimeMillis))
                .compose(this.ioTransformer())
                .subscribe(new CourseTimerSubscriber(this, showStart, startTimeMillis, courses, lastIndex));
        if (subscriptions4 != null) {
            subscriptions4.add(subscription);
        }
    }

    /**
     * Unlike setCurrentIndexFor, this setter returns nothing.
     */
    static void setCurrentIndex(CourseListPresenter p, int v) {
        p.currentIndex = v;
    }

    static int getCurrentIndex(CourseListPresenter p) {
        return p.currentIndex;
    }

    static List<TaskCourse> getTodayCourseList(CourseListPresenter p) {
        return p.todayCourseList;
    }

    static Long[] getLastTimeMillis(CourseListPresenter p) {
        return p.lastTimeMillis;
    }

    static Long[] getIntervalMillis(CourseListPresenter p) {
        return p.intervalMillis;
    }

    static void setCourseList(CourseListPresenter p, List<TaskCourse> v) {
        p.courseList = v;
    }

    static List<TaskCourse> getCourseList(CourseListPresenter p) {
        return p.courseList;
    }

    static void scheduleCourse(CourseListPresenter p, List<TaskCourse> courses, int index) {
        p.scheduleCourse(courses, index);
    }
}
