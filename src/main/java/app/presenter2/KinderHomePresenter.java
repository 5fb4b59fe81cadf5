/*
 * Drives the kindergarten home screen through the StageCallback hooks. Each hook either fetches
 * from KindergartenRepository or, when offline, reads a JSON cache under FilePaths and shows it.
 * Fetches go through Rx subscriptions kept in one CompositeSubscription, or through callback
 * classes that call back into this presenter. onStageTask turns a TodayTask into unfinished-course
 * counts for the view. onStageBack and onStageToggle choose between an advertisement and the
 * daily-task popup, whose date check in preferences decides between reusing cached data and
 * requesting a fresh task arrangement.
 */
package app.presenter2;

import app.api.KindergartenRepository;
import app.core.speech.BasePresenter;
import app.presenter.StageCallback;
import app.ui.contract.HomeCourseView;
import app.util.DateHelper;
import app.util.DateUtils2;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.google.gson.JsonSyntaxException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KinderHomePresenter extends BasePresenter implements StageCallback {

    public HomeCourseView view;
    /**
     * Set only by onStageToggle and exposed through isRequestPending; the constructor starts it
     * false.
     */
    public boolean fromRequest;
    public KindergartenRepository repository;
    /**
     * Collects the subscriptions started by the stage hooks so that onStageEnd can cancel them
     * together.
     */
    public CompositeSubscription subscriptions;

    public KinderHomePresenter(HomeCourseView homeCoverView,KindergartenRepository repository) {
        this.view = homeCoverView;
        fromRequest = false;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }

    /**
     * 保存"删除七天前数据"标志
     */
    private void saveDeleteSevenFlag() {
        // Called from onStageTask when the free-course count ends at zero or the task list is
        // empty; besides saving the flag it puts the view into its paused state.
        preferences.saveBoolean("deleteSeven", true);
        view.setPaused(true);
    }

    @Override
    public void onStageInfo(KinderGardenStageInfo stageInfo) {
        // Non-null stage info is cached as JSON at the achievement path, where onStageHide reads
        // it offline. Null is still passed to the view.
        if (stageInfo != null) {
            String string = GsonU.string(stageInfo);
            FileUtil.writeDataToFile(FilePaths.getHomeKgAchievementPath(), string);
        }
        view.showKindergartenStage(stageInfo);
    }

    @Override
    public void onStageTask(TodayTask task) {
        // Each online course kind (1-to-1, 1-to-4, open class) gets an unfinished count. For
        // example, 1P total 3 with 1 finished gives 2, and 4P total 2 with 5 finished gives 0, so
        // onLineNotFinishedAmount is 2.
        int onLine_1P_Amount = task.getAmountOnline1P();
        int onLine_1P_Finished_Amount = task.getAmountOnline1P_finished();
        int onLine_1P_noFinish_Amount = calcUnfinishedCount(onLine_1P_Amount, onLine_1P_Finished_Amount);
        int onLine_4P_Amount = task.getAmountOnline4P();
        int onLine_4P_Finished_Amount = task.getAmountOnline4P_finished();
        int onLine_4P_noFinish_Amount = calcUnfinishedCount(onLine_4P_Amount, onLine_4P_Finished_Amount);
        //一对1、一对4 未完成课程总数量
        int onLineNotFinishedAmount = onLine_4P_noFinish_Amount + onLine_1P_noFinish_Amount;
        //一对1、一对4 是否有课程
        boolean isHasOnLineCourse = !((onLine_1P_Amount == 0) && (onLine_4P_Amount == 0));
        //班级课是否有课
        int amountOnlineOpen = task.getAmountOnlineOpen();
        int amountOnlineOpenFinished = task.getAmountOnlineOpen_finished();
        int amountOnlineOpenUnFinished = calcUnfinishedCount(amountOnlineOpen, amountOnlineOpenFinished);
        boolean isAmountOnlineOpenCourse = (amountOnlineOpen != 0);

        String claName = task.getDescription();
        // Callers must pass a task whose getCoursesTask is non-null; loadCachedTask checks this
        // before calling.
        List<TaskCourse> coursesSingle = task.getCoursesTask().getSingle();
        //推荐课程
        CoursesTaskBean recommend = task.getCoursesRecommend();
        // A missing recommendation block becomes an empty list, so the view is never handed null
        // recommendations.
        List<TaskCourse> recommendSingle = recommend != null ? recommend.getSingle() : new ArrayList<TaskCourse>();
        if (ListU.notEmpty(coursesSingle)) {
            //是否预先下载第一节课程
            String config = StaticResources.readConfigText("config/switch_android.json");
            // The bundled switch config decides whether the first task course goes to the view for
            // pre-download. An empty config or a false download_first_course skips this.
            if (StringUtils.isNotEmpty(config) && BaseJson.getBoolean(config, "download_first_course") && ListU.notEmpty(coursesSingle) && coursesSingle.get(0) != null) {
                view.onCodeReceived(coursesSingle.get(0).getCourseId());
            }
            boolean isFinishedTask = false;
            int freeCoursesAmount = 0;
            TaskCourse firstCourse = null;
            // One pass counts unfinished courses and notes whether any course is finished. For
            // example, [finished, open, open] gives isFinishedTask true and freeCoursesAmount 2.
            for (int i = 0; i < coursesSingle.size(); ++i) {
                TaskCourse item = coursesSingle.get(i);
                if (item.isFinished()) {
                    isFinishedTask = true;
                } else {
                    freeCoursesAmount++;
                    if (firstCourse == null) {
                        firstCourse = item;
                    }
                }
            }
            // Only the description "今日任务" keeps the counted free courses. Any other or empty
            // description resets the count to zero before display, and that zero then also saves
            // the delete-seven flag below.
            if (StringUtils.isNotEmpty(claName)) {
                if (StringUtils.equals(claName, "今日任务")) {
                    view.showTaskCourses(coursesSingle, recommendSingle, freeCoursesAmount,
                            true, onLineNotFinishedAmount, isHasOnLineCourse, amountOnlineOpenUnFinished,
                            isAmountOnlineOpenCourse, claName);
                } else {
                    freeCoursesAmount = 0;
                    view.showTaskCourses(coursesSingle, recommendSingle, freeCoursesAmount,
                            true, onLineNotFinishedAmount, isHasOnLineCourse, amountOnlineOpenUnFinished,
                            isAmountOnlineOpenCourse, claName);
                }
            } else {
                freeCoursesAmount = 0;
                view.showTaskCourses(coursesSingle, recommendSingle, freeCoursesAmount,
                        true, onLineNotFinishedAmount, isHasOnLineCourse, amountOnlineOpenUnFinished,
                        isAmountOnlineOpenCourse, claName);
            }
            //没有已完成的课程且有未完成课程时 记录事件
            int finishSum = 0;
            // Day event 18 is recorded only when no online course is finished, some task course is
            // unfinished, and no task course is finished.
            finishSum += onLine_1P_Finished_Amount;
            finishSum += onLine_4P_Finished_Amount;
            finishSum += amountOnlineOpenFinished;
            boolean isHasFinishCourse = finishSum != 0;//是否有一个完成课程
            if (!isHasFinishCourse && freeCoursesAmount != 0 && !isFinishedTask) {
                DateUtils2.recordDayEvent(18);
            }
            // A zero count, including one forced to zero above, saves the delete-seven flag;
            // otherwise only a debug event is reported.
            if (freeCoursesAmount == 0) {
                saveDeleteSevenFlag();
            } else {
                EventTracker.reportDebug("幼儿没有完成今日任务");
            }
        } else {
            // With no task courses the view gets a zero count and false for the has-tasks flag,
            // and the delete-seven flag is saved as well.
            view.showTaskCourses(coursesSingle, recommendSingle, 0,
                    false, onLineNotFinishedAmount, isHasOnLineCourse, amountOnlineOpenUnFinished,
                    isAmountOnlineOpenCourse, claName);
            saveDeleteSevenFlag();
        }
    }

    private int calcUnfinishedCount(int total, int finish) {
        // Clamps to zero when finished meets or exceeds total: total 5 with 2 finished gives 3,
        // and total 2 with 4 finished gives 0.
        return finish - total >= 0 ? 0 : total - finish;
    }

    /**
     * 获取课程目录信息
     * 断网时展示缓存信息
     */
    @Override
    public void onStageShow() {
        String subjectCatalogPath = FilePaths.getKgCatalogPath();
        // Offline, the cached catalog is shown at once. Online, CourseCatalogObserver gets the
        // fresh catalog together with the cache path.
        if (!StudentApplication.checkNetwork()) {
            loadTaskListFromFile(subjectCatalogPath);
            return;
        }
        Subscription subscription = repository.getKindergartenCatalog2().compose(this.ioTransformer()).subscribe(new CourseCatalogObserver(this,subjectCatalogPath));
        // The request has already started by the time subscribe returns; the null check only
        // guards tracking it.
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }

    /**
     * Static bridge to the private cached-catalog loader for other classes in this package.
     */
    public static void loadTaskList(KinderHomePresenter kinderHomePresenter, String subjectCatalogPath) {
        kinderHomePresenter.loadTaskListFromFile(subjectCatalogPath);
    }

    /**
     * @Description 从本地读取课程目录信息
     */
    private void loadTaskListFromFile(String subjectCatalogPath) {
        // A missing file and malformed JSON both end with the view receiving null; parse errors
        // are only printed.
        if (FileUtil.isExist(subjectCatalogPath)) {
            String subjectCatalog = FileUtil.readDataFromFile(subjectCatalogPath);
            List catalogs = null;
            try {
                // CourseCatalogListType supplies the generic list Type that Gson needs, since a
                // raw List class would lose the element type.
                Type taskContainerType = new CourseCatalogListType(this).getType();
                catalogs = (List) GsonU.convert(subjectCatalog, taskContainerType);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            view.showCourseCatalog(catalogs);
        } else {
            view.showCourseCatalog(null);
        }

    }

    @Override
    public void onStageHide() {
        // Offline, the cached stage info is shown if its file exists; otherwise the view gets the
        // KINDER_GARDEN_INFO message. Online, KinderGardenStageCallback2 handles the request.
        if (!StudentApplication.checkNetwork()) {
            if (FileUtil.isExist(FilePaths.getHomeKgAchievementPath())) {
                KinderGardenStageInfo kinderGardenStageInfo = readKinderGardenInfo();
                view.showKindergartenStage(kinderGardenStageInfo);
            } else {
                view.showMessage("KINDER_GARDEN_INFO");
            }
            return;
        }
        repository.getKinderGardenStageInfo2(new KinderGardenStageCallback2(this));
    }

    /**
     * Static bridges that expose the cached stage info and the fromRequest flag to other classes.
     */
    public static KinderGardenStageInfo getStageInfo(KinderHomePresenter kinderHomePresenter) {
        return kinderHomePresenter.readKinderGardenInfo();
    }

    public static boolean isRequestPending(KinderHomePresenter kinderHomePresenter) {
        return kinderHomePresenter.fromRequest;
    }

    private KinderGardenStageInfo readKinderGardenInfo() {
        String path = FilePaths.getHomeKgAchievementPath();
        String substring = FileUtil.readDataFromFile(path);
        KinderGardenStageInfo kinderGardenStageInfo = null;
        // On malformed JSON the cache file is deleted, so the next read does not fail on it again,
        // and null is returned.
        try {
            kinderGardenStageInfo = GsonU.convert(substring, KinderGardenStageInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            //读取文件出错，删除此缓存文件
            FileU.deleteFile(new File(path));
        }
        if (kinderGardenStageInfo != null) {
            return kinderGardenStageInfo;
        }
        return null;
    }

    /**
     * @Description 获取幼儿园信息
     */
    @Override
    public void onStageRefresh() {
        // Requests the kindergarten intro data; IntroducePageSubscriber receives the result.
        Subscription subscription = repository.getKgAlvoDex().compose(this.ioTransformer()).subscribe(new IntroducePageSubscriber(this));
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }

    @Override
    public void onStageNext() {
        // Offline, the cached task is shown, and an empty cache shows the LEARN_COURSE page.
        // Online, the cached task is rendered first under a loading dialog and TodayTaskObserver4
        // then gets the fresh task; a missing cache adds nothing here.
        if (!StudentApplication.checkNetwork()) {
            loadCachedTask(true);
            return;
        }
        view.showLoadingDialog("");
        loadCachedTask(false);
        Subscription subscription = repository.getTodayTask(false).compose(this.ioTransformer()).subscribe(new TodayTaskObserver4(this));
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }

    }

    @Override
    public void onStageFlags(boolean recycle, boolean checkWeek) {
        // Offline does nothing. recycle goes to the repository request, and checkWeek is handed on
        // to TodayTaskSubscriber6.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        EventTracker.reportDebug("自主学习幼儿园 今日任务弹框发生请求时");
        view.showLoadingDialog("");
        Subscription subscription = repository.getTodayTaskAndArrange(recycle).compose(this.ioTransformer()).subscribe(new TodayTaskSubscriber6(this,checkWeek));
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }

    private void loadCachedTask(boolean showEmptyPage) {
        String path = FilePaths.getHomeCoverTodayTaskKgPath();
        if (FileUtil.isExist(path)) {
            String substring = FileUtil.readDataFromFile(path);
            TodayTask task = null;
            try {
                task = GsonU.convert(substring, TodayTask.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                //读取文件出错，删除此缓存文件
                FileU.deleteFile(new File(path));
            }
            // A task without a courses block is ignored, which keeps onStageTask's precondition.
            if (task != null && task.getCoursesTask() != null) {
                onStageTask(task);
            }
        } else if (showEmptyPage) {
            view.showMessage("LEARN_COURSE");
        }
    }

    /**
     * Static bridge to saveTodayTask; any display after the write is left to TodayTaskSubscriber7.
     */
    public static void saveAndShowTask(KinderHomePresenter kinderHomePresenter, TodayTask tasks) {
        kinderHomePresenter.saveTodayTask(tasks);
    }

    private void saveTodayTask(TodayTask tasks) {
        // The write is wrapped in an Observable so that newThreadTransformer decides its thread.
        // It emits no item and only completes, and TodayTaskSubscriber7 holds the task itself.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            FileUtil.writeDataToFile(FilePaths.getHomeCoverTodayTaskKgPath(), GsonU.string(tasks));
            subscriber.onCompleted();
        })
                .compose(this.<Boolean>newThreadTransformer()).subscribe(new TodayTaskSubscriber7(this,tasks));

    }

    @Override
    public void onStageEnd() {
        // clear unsubscribes and removes every held subscription but keeps the composite usable
        // for later hooks.
        if (this.subscriptions != null) {
            this.subscriptions.clear();
        }
    }

    @Override
    public void onStageBack() {
        // Offline, neither the advertisement nor the daily-task popup is considered.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        String jsonStr = StaticResources.readStaticResourceText("ad" + File.separator + "activity.json");
        // The ad config is read from the bundled static resources under the key
        // "com.alvodex.student".
        AdvertisementInfo advertisement_info = GsonU.getBeanByKey(jsonStr, "com.alvodex.student", AdvertisementInfo.class);
        //判断条件：开关开着并且是否已阅读过
        if (advertisement_info != null && advertisement_info.isActivity_enable() && shouldShowAd(advertisement_info)) {
            // The advertisement wins only when it exists, is enabled and passes shouldShowAd;
            // otherwise the daily popup check runs with the date comparison.
            view.showAdvertisement(advertisement_info);
        } else {
            checkDailyTaskPopup(true);
        }
    }

    @Override
    public void onStageToggle(boolean repeat) {
        // repeat true skips the advertisement and the date check and requests the task arrangement
        // directly; false takes the normal onStageBack path.
        this.fromRequest = repeat;
        if (this.fromRequest) {
            checkDailyTaskPopup(false);
        } else {
            onStageBack();
        }
    }

    @Override
    public void onStageReload() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // Online only; SpecialCourseGradeCallback3 receives the special-course result.
        repository.getSpecialCourse2(new SpecialCourseGradeCallback3(this));
    }

    @Override
    public void onStageSync() {
        // Requests member info with no network check and leaves every outcome to
        // MemberInfoCallback9.
        repository.getKMemberInfo2(new MemberInfoCallback9(this));
    }

    /**
     * @param checkWeek 是否与本地保存的日期比较
     * @Description 某些条件下，显示 今日任务弹框
     */
    private void checkDailyTaskPopup(boolean checkWeek) {
        if (checkWeek) {
            // The saved date is keyed by student id plus "today_task_arrange_kg" and compared with
            // the device date as yyyy-MM-dd. A match loads task and catalog without the popup
            // request. Otherwise the arrangement is requested and today is saved right away,
            // whether or not the request succeeds, so the next call that day takes the first
            // branch.
            String currentDate = new org.joda.time.DateTime().toString("yyyy-MM-dd");
            String lastTaskTime = PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "today_task_arrange_kg");
            EventTracker.reportDebug("自主学习 幼儿园首页今日任务弹框发生请求时 本地手机时间 " + currentDate + " 本地时间保存时间 " + lastTaskTime);
            if (StringUtils.equals(currentDate, lastTaskTime)) {
                onStageNext();
                onStageShow();
            } else {
                onStageFlags(false, true);
                PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "today_task_arrange_kg", currentDate);
            }
        } else {
            onStageFlags(false, false);
        }
    }

    /**
     * @param advertisement_info 活动广告
     * @Description 显示广告条件：未阅读过该活动，且是一次性广告或当天未显示过广告
     */
    private boolean shouldShowAd(AdvertisementInfo advertisement_info) {
        // Two per-student preferences are read: the value under the activity id is checked as a
        // day code, and the value under "activity_id" is compared with this activity's id.
        String advUrl = preferences.getString(StudentApplication.getStudentId() + advertisement_info.getActivity_id(), null);
        String mainImageUrl = preferences.getString(StudentApplication.getStudentId() + "activity_id", null);
        // A matching saved activity_id hides the ad for good. Otherwise it shows when no day code
        // is stored, the ad is show-once, or the stored code is not today's; for example,
        // yesterday's code on a repeating ad returns true.
        if (StringUtils.equals(mainImageUrl, advertisement_info.getActivity_id())) {
            return false;
        }
        //当天未显示广告或广告设置为一次性
        if (StringUtils.isEmpty(advUrl) || advertisement_info.is_show_once() || !DateHelper.isCurrentDayCode(advUrl)) {
            return true;
        }
        return false;
    }
}
