/*
 * Presenter for the today-task screen that turns ClassCallback events into repository requests and
 * view updates. Rx requests are composed with ioTransformer and added to a CompositeSubscription
 * that onClassShow clears. Callback-style requests (new-member info, course report, unfinished
 * exercise, receive-course) hand this presenter to their callbacks instead and are not tracked.
 * The autoTaskSwitch and firstLogin flags are written by onClassPlay and onClassPause and exposed
 * through static accessors.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem;
import com.alvodex.stu.model.HomeAchievement;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.ui.contract.FamousClassView;
import app.presenter.ClassCallback;
import app.api.TodayTaskRepository;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StudentIdentityChecker;
import app.util.DateHelper;
import app.util.EventTracker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TodayTaskPresenter extends BasePresenter implements ClassCallback {
    /**
     * False until onClassPlay writes it; read elsewhere through isAutoTaskSwitch.
     */
    public boolean autoTaskSwitch;
    /**
     * Holds the isNewMember value of the last onClassPause that got past the network check.
     */
    public boolean firstLogin;
    public FamousClassView view;
    public TodayTaskRepository model;
    public CompositeSubscription subscriptions;

    public TodayTaskPresenter(FamousClassView view, TodayTaskRepository model) {
        this.view = view;
        this.model = model;
        this.autoTaskSwitch = false;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onClassShow() {
        // clear unsubscribes every tracked Rx request but leaves the container usable for later
        // additions.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onClassHide() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscription = model.getTextBook4()
                .compose(ioTransformer())
                .subscribe(new TextBookSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onClassPause(boolean isNewMember) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        this.firstLogin = isNewMember;
        model.getNewMemberInfo2(new UserCountCallback(this, isNewMember));
    }

    @Override
    public void onClassPlay(boolean isCancel) {
        // When the flag is false, the view is told the task is finished before the loads below
        // start.
        this.autoTaskSwitch = isCancel;
        if (!autoTaskSwitch) {
            view.onTaskFinished();
        }
        // Runs new-member info as a new member, then the course report, unfinished exercise and
        // language list loads. Only the first and last return early when offline.
        onClassPause(true);
        onClassRefresh();
        onClassDone();
        onClassBack();
    }

    @Override
    public void onClassStop(boolean isNormalClose) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时");
        // Only a normal close shows the loading dialog; the same flag is also passed to the
        // request and to TodayTaskSubscriber.
        if (isNormalClose) {
            view.showLoadingDialog("");
        }
        Subscription subscription = model.getTodayTask(isNormalClose)
                .compose(ioTransformer())
                .subscribe(new TodayTaskSubscriber(this, isNormalClose));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Reads the cached home-achievement JSON. Malformed JSON is printed, the cache file is deleted
     * so the same data is not read again, and null is returned. Otherwise, the parsed object is
     * returned.
     */
    private HomeAchievement loadAchievementCache() {
        String path = FilePaths.getHomeAchievementPath();
        String raw = FileUtil.readDataFromFile(path);
        HomeAchievement achieve = null;
        try {
            achieve = GsonU.convert(raw, HomeAchievement.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            FileU.deleteFile(new File(path));
        }
        if (achieve != null) {
            return achieve;
        }
        return null;
    }

    public static boolean isAutoTaskSwitch(TodayTaskPresenter presenter) {
        return presenter.autoTaskSwitch;
    }

    public static boolean isFirstLogin(TodayTaskPresenter presenter) {
        return presenter.firstLogin;
    }

    @Override
    public void onClassTask(TodayTask todayTask) {
        String title = todayTask.getDescription();
        List<TaskCourse> taskCourses = todayTask.getCoursesTask().getSingle();

        CoursesTaskBean coursesRecommend = todayTask.getCoursesRecommend();
        // A missing recommend or word group becomes an empty list, while the task group is read
        // without such a fallback.
        List<TaskCourse> recommendCourses = coursesRecommend != null ? coursesRecommend.getSingle() : new ArrayList<TaskCourse>();

        CoursesTaskBean coursesWord = todayTask.getCoursesWord();
        List<TaskCourse> wordCourses = coursesWord != null ? coursesWord.getSingle() : new ArrayList<TaskCourse>();

        boolean showPgdzs = StudentIdentityChecker.INSTANCE.shouldShowPgdzsDialog(null);
        // Every branch here makes the identical showTaskGroups call, so an empty task list, the
        // title 今日任务, any other title and an empty title all reach the view the same way.
        if (!ListU.notEmpty(taskCourses)) {
            view.showTaskGroups(taskCourses, recommendCourses, wordCourses, showPgdzs, title);
            return;
        }
        if (StringUtils.isNotEmpty(title)) {
            if (StringUtils.equals(title, "今日任务")) {
                view.showTaskGroups(taskCourses, recommendCourses, wordCourses, showPgdzs, title);
            } else {
                view.showTaskGroups(taskCourses, recommendCourses, wordCourses, showPgdzs, title);
            }
        } else {
            view.showTaskGroups(taskCourses, recommendCourses, wordCourses, showPgdzs, title);
        }
    }

    @Override
    public void onClassRefresh() {
        // Callback-style request with no network check; it is not in subscriptions, so onClassShow
        // cannot cancel it.
        model.getSemesterCourseReport(new CourseReportCallback(this));
    }

    private void showTodayTask(final TodayTask todayTask) {
        // The Observable completes at once without emitting, and its subscription is not tracked,
        // so TodayTaskCompleteSubscriber, which holds the task, receives only onCompleted after
        // newThreadTransformer.
        Observable.create((Observable.OnSubscribe<Boolean>) Observer::onCompleted).compose(newThreadTransformer()).subscribe(new TodayTaskCompleteSubscriber(this, todayTask));
    }

    /**
     * Static bridges let classes in this package reach the private showTodayTask and getStringRes.
     */
    public static void callShowTodayTask(TodayTaskPresenter presenter, TodayTask task) {
        presenter.showTodayTask(task);
    }

    public static String getResourceString(TodayTaskPresenter presenter, int resId) {
        return presenter.getStringRes(resId);
    }

    @Override
    public void onClassEnd() {
        // Tracked in subscriptions but, unlike onClassHide and onClassBack, started without a
        // network check.
        Subscription subscription = model.getFamousClassData4()
                .compose(ioTransformer())
                .subscribe(new FamousClassObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * For example, (7, 3) gives a diff of -4 and returns 4, while (3, 7) or (5, 5) return 0.
     */
    private int diffOrZero(int s1, int s2) {
        int diff = s2 - s1;
        if (diff >= 0) {
            return 0;
        } else {
            return s1 - s2;
        }
    }

    /**
     * Decides from two preference entries keyed by student id. It returns false when the stored
     * paid activity id equals this ad's id. It returns true when no show time is stored or the ad
     * is is_show_once. Otherwise, it returns true only if the stored time is not today's day code;
     * for example, an ad shown today that is not is_show_once gives false.
     */
    private boolean shouldShowAd(AdvertisementInfo info) {
        String showTime = preferences.getString(StudentApplication.getStudentId() + info.getActivity_id(), null);
        String payId = preferences.getString(StudentApplication.getStudentId() + "activity_id", null);
        if (StringUtils.equals(payId, info.getActivity_id())) {
            return false;
        }
        if (StringUtils.isEmpty(showTime)) {
            return true;
        }
        if (info.is_show_once()) {
            return true;
        } else {
            return !DateHelper.isCurrentDayCode(showTime);
        }
    }

    @Override
    public void onClassDone() {
        // Like onClassRefresh, this runs without a network check and cannot be cancelled through
        // subscriptions.
        model.getUnfinishedIntensifyExercise2(new UnfinishedExerciseCallback(this));
    }

    @Override
    public void onClassBack() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscription = model.getLanguageSingleItems()
                .compose(ioTransformer())
                .subscribe(new LanguageListSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onClassItem(ClassScheduleItem item, boolean showResult) {
        // Offline calls return before the dialog is shown; FamousClassCheckObserver hides the
        // dialog on completion or error.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        Subscription s = model.checkInFamousClass(item.getClassId(), item.getClassType(),
                item.getClassGroupId(), item.getClassRoomId())
                .compose(ioTransformer())
                .subscribe(new FamousClassCheckObserver(this, item, showResult));
        if (subscriptions != null) {
            subscriptions.add(s);
        }
    }

    @Override
    public void onClassTitle(String scheduleId, ClassScheduleItem item) {
        view.showLoadingDialog("");
        // The receive-course posts here and in onClassChange differ only in their callback, and,
        // unlike onClassItem, they skip the network check.
        model.postReceiveCourseType(scheduleId, new ClassScheduleDetailCallback(this, item));
    }

    @Override
    public void onClassChange(String scheduleId, ClassScheduleItem item) {
        view.showLoadingDialog("");
        model.postReceiveCourseType(scheduleId, new ClassScheduleReceiveCallback(this, item));
    }

}
