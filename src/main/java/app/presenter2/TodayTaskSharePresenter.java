/*
 * Drives the share flows for today's task, finished courses, teachers and awards. It builds share
 * payloads, sends them through ShareApi, and hands results to callbacks that receive this
 * presenter and reach its view and fields through the static accessors at the end. onShareToggle
 * fetches today's task and either caches it or passes it to applyTask, which fills taskCourses and
 * the key lists when every course is finished; onShareResult later builds the today-task share
 * from that state. Rx subscriptions go into one CompositeSubscription that onShareEnd clears.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayAndStatist;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.ShareSuccessInfo;
import com.alvodex.stu.model.ShareTypeInfoDetail;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;
import com.alvodex.stu.model.TodayTaskShareTeacher;
import com.alvodex.stu.model.TodayTaskShareType;

import app.api.ShareApi;
import app.core.speech.BasePresenter;
import app.presenter.ShareCardCallback;
import app.ui.contract.ShareAwardView;
import app.util.AwardShareHelper;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FeatureGate;
import app.util.Logger;
import app.util.ShareHelper;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class TodayTaskSharePresenter extends BasePresenter implements ShareCardCallback {

    public final ShareAwardView view;
    public final ShareApi repository;
    /**
     * getKeepLearnDay and onShareToggle add their subscriptions here so onShareEnd can cancel
     * them; each add is skipped when this is null.
     */
    public CompositeSubscription subscriptions;
    public String code = "noCode";
    public AwardResult awardResult = null;
    /**
     * Serial number used by onShareDone for ShareSuccessInfo and by showShareTip for
     * reportRemoteShare. It is null until setClassCode or a direct assignment sets it.
     */
    public String classCode;

    //分享所需要用到的参数
    public AwardShareData shareData;
    /**
     * applyTask replaces this list with all of today's courses, but only once all of them are
     * finished; while it is empty, onShareResult returns without sharing.
     */
    public List<TaskCourse> taskCourses;//今日任务包含的所有课程 单节课 + 独立课
    /**
     * The three key lists are cleared and refilled together in applyTask; onShareResult sends only
     * their sizes.
     */
    public List<String> knowledgeKeys;//今日任务课程包含的知识点
    public List<String> wordKeys;//今日任务课程包含的单词
    public List<String> phraseKeys;//今日任务课程包含的短语

    /**
     * Builds its own ShareApi and empty lists, so getTaskCourses returns an empty list until a
     * finished task has been applied.
     */
    public TodayTaskSharePresenter(ShareAwardView view) {
        this.view = view;
        repository = new ShareApi();
        subscriptions = new CompositeSubscription();
        taskCourses = new ArrayList<>();
        knowledgeKeys = new ArrayList<>();
        wordKeys = new ArrayList<>();
        phraseKeys = new ArrayList<>();
    }

    @Override
    public void showShareTip(String domain) {
        // Reports a remote share for the current classCode and the given domain;
        // ErrorOnlyCallback2 handles the result.
        repository.reportRemoteShare(classCode, domain, new ErrorOnlyCallback2(this));
    }

    @Override
    public void showShareError(String fileName) {
        repository.sharePublicClass2(fileName, new PublicCourseShareCallback(this));
    }

    @Override
    public List<TaskCourse> getTaskCourses() {
        return taskCourses;
    }

    @Override
    public void directClaimResult(String temp) {
        // The temp value is not sent with the request; it is only handed to ClaimAwardCallback
        // along with this presenter.
        repository.fetchDirectClaimResult(new ClaimAwardCallback(this, temp));
    }

    @Override
    public void getKeepLearnDay(final String day) {
        // Runs the learn-day and statistics requests together and pairs their results in a
        // KeepLearnDayAndStatist. Each source turns its own error into a null item, so one failing
        // request does not cancel the other, and the view can get a learn day with null
        // statistics. The error branch still calls showKeepLearnDay(null, null) after reporting
        // the throwable.
        Subscription subscription = Observable.zip(repository.getKeepLearnDay3().onErrorResumeNext(e -> Observable.just(null)),
                repository.getKeepLearnDayStatistics(day).onErrorResumeNext(e -> Observable.just(null)),
                KeepLearnDayAndStatist::new).compose(ioTransformer()).subscribe(response -> {
            final KeepLearnDay learnDay = response.getLearnDay();
            final KeepLearnDayStatist learnDayStatist = response.getLearnDayStatist();
            view.showKeepLearnDay(learnDay, learnDayStatist);
        }, throwable -> {
            view.onError2(throwable);
            view.showKeepLearnDay(null, null);
        });
        // With subscriptions null the request still runs, but onShareEnd cannot cancel it.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }

    }

    @Override
    public void onShareToggle(boolean click) {
        // Fetches today's task. With click true the task is only cached; with click false it is
        // applied to the share state and the award indicator. A null task does nothing, and errors
        // are only passed to Logger.
        Subscription subscription = repository.getTodayTask().compose(ioTransformer()).subscribe(data -> {
            if (data != null) {
                if (click) {
                    cacheTodayTask(data);
                } else {
                    applyTask(data);
                }
            }
        }, Logger::reportThrowable);

        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onShareDone(String code, String source) {
        // The body serialises a ShareSuccessInfo made of classCode and the given code as JSON;
        // source is sent as a separate argument.
        String serialNumber = classCode;
        ShareSuccessInfo successInfo = new ShareSuccessInfo(serialNumber, code);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(successInfo));
        repository.reportShareSuccessBody(requestBody, source, new ErrorOnlyCallback(this));
    }

    @Override
    public void onShareEnd() {
        // clear unsubscribes pending work but leaves the composite usable for later calls.
        if (subscriptions != null)
            subscriptions.clear();
    }

    /**
     * Merges today's course groups into one list and decides whether the award hint can show. When
     * every course is finished, it copies the courses and key lists into this presenter for
     * onShareResult.
     */
    private void applyTask(final TodayTask task) {
        // The hint starts from the identity check and is turned off unless the merged list is
        // non-empty and fully finished. Three finished courses keep it on; two finished and one
        // open turn it off and leave the earlier share state untouched.
        boolean showHint = StudentIdentityChecker.INSTANCE.shouldShowPgdzsDialog(null);
        boolean hasRecommend = false;
        //显示红点标识，只有所有条件都完成的时候显示
        String description = task.getDescription();
        // hasRecommend is set only when the description equals the fixed recommend marker.
        if (StringUtils.isNotEmpty(description) && StringUtils.equals(description, "今日推荐")) {
            hasRecommend = true;
        }
        List<TaskCourse> list = new ArrayList<>();
        List<TaskCourse> single = null;
        // All task courses are added; from the word group only the first entry is added, and only
        // if it is not null.
        if (task.getCoursesTask() != null) {
            single = task.getCoursesTask().getSingle();
            if (ListU.notEmpty(single)) {
                list.addAll(single);
            }
        }
        if (task.getCoursesWord() != null) {
            single = task.getCoursesWord().getSingle();
            if (ListU.notEmpty(single) && single.get(0) != null) {
                list.add(single.get(0));
            }
        }
        // Courses from the online and class-open groups are flagged as online before they are
        // added, and class-open ones also get the Cn flag; onShareResult reads these flags to pick
        // channel values.
        if (task.getCoursesOnline() != null) {
            single = task.getCoursesOnline().getSingle();
            if (ListU.notEmpty(single)) {
                for (TaskCourse onlineCourse : single) {
                    //上线外教课
                    onlineCourse.setOnlineCourse(true);
                    list.add(onlineCourse);
                }
            }
        }
        //国内外教课
        if (task.getCoursesClassOpenCOC() != null) {
            single = task.getCoursesClassOpenCOC().getSingle();
            if (ListU.notEmpty(single)) {
                for (TaskCourse onlineCourse : single) {
                    //上线外教课
                    onlineCourse.setOnlineCourse(true);
                    onlineCourse.setOnlineCourseCn(true);
                    list.add(onlineCourse);
                }
            }
        }
        if (ListU.notEmpty(list)) {
            boolean isAllFinish = true;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isFinished()) {
                    isAllFinish = false;
                    break;
                }
            }
            if (isAllFinish) {
                //如果今日任务完成，组装今日任务分享课程数据
                taskCourses.clear();
                taskCourses.addAll(list);
                List<String> keysAll = task.getKeysAll();
                knowledgeKeys.clear();
                if (ListU.notEmpty(keysAll)) {
                    knowledgeKeys.addAll(keysAll);
                }
                List<String> keysWord = task.getKeysWord();
                wordKeys.clear();
                phraseKeys.clear();
                if (ListU.notEmpty(keysWord)) {
                    wordKeys.addAll(keysWord);
                }
                List<String> keysPhrase = task.getKeysPhrase();
                if (ListU.notEmpty(keysPhrase)) {
                    phraseKeys.addAll(keysPhrase);
                }
            } else {
                showHint = false;
            }
        } else {
            showHint = false;
        }
        // updateAwardState gets the hint, the recommend flag and the continuous-finished count
        // whether or not the share state changed.
        view.updateAwardState(showHint, hasRecommend, task.getAmountContinuousFinished());
    }

    /**
     * Serialises the task to JSON and saves it on a new thread, under a key made of a fixed prefix
     * and the student id. TodayTaskSaveSubscriber receives this presenter and the task. The
     * subscription is not added to subscriptions, so onShareEnd does not cancel it.
     */
    private void cacheTodayTask(final TodayTask task) {
        Observable.create((Observable.OnSubscribe<Boolean>) s -> {
            PreferenceU.getInstance(context).saveString("today_task_data_cache" + StudentApplication.getStudentId(), GsonU.string(task));
            s.onCompleted();
        }).compose(newThreadTransformer()).subscribe(new TodayTaskSaveSubscriber(this, task));
    }

    @Override
    public void onTodayShare(TodayTaskShare todayTask, String title, String imageName, String authorDate, List<TodayTaskShareDetail> taskShareDetails) {
        // Requests the award result and hands the prepared share content to
        // TodayTaskShareCallback2, which receives it with the award response.
        repository.getAwardResult(new TodayTaskShareCallback2(this, todayTask, title, imageName, authorDate, taskShareDetails));
    }

    @Override
    public void onAwardShare(AwardShareData shareData, String openId, String code) {
        // Reports the share with the data's URL, openId and code, and passes the same values to
        // ShareAwardCallback.
        repository.reportShareSuccess(shareData.getUrl(), openId, code, new ShareAwardCallback(this, code, shareData, openId));
    }


    @Override
    public void onClassShare(final FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity donateScore, String serviceQuantity, final String type) {
        // The message joins serviceQuantity, the student id and type with underscores, e.g.
        // "3_1001_PUBLIC". The score comes from the share info, and type is used only in this
        // message.
        String message = serviceQuantity + "_" + StudentApplication.getStudentId() + "_" + type;
        EventTracker.reportDebug("上报课程  message" + message);
        repository.postShareScore(donateScore.getShareScore(), message, new ShareCourseCallback(this));
    }

    @Override
    public void onTeacherShare(String teacherName, final FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity donateScore, final TeacherInfoEntity teacherInfoEntity, final FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfoEntity, final String teacherId) {

        // Builds a one-lesson share for a teacher's course: a title with teacherName, a fixed
        // logo, the share score, and one lesson detail with the teacher as anchor. It posts this
        // as JSON with teacherId, and TodayTaskShareCallback gets the built object for the reply.
        final TodayTaskShare todayTask = new TodayTaskShare();
        //标题
        todayTask.setTitle(String.format(getString(R.string.end_course_share_title_famous), teacherName));
        //图片名字
        todayTask.setImageName("award_logo_iOS.png");
        //描述信息
        todayTask.setDescription(getString(R.string.end_course_share_description_famous));
        //分数
        todayTask.setOnline_score(donateScore.getShareScore());

        //课程信息
        TodayTaskShareDetail taskShareDetail = new TodayTaskShareDetail();
        taskShareDetail.setLesson_id(courseInfoEntity.getCourseId());//课程id或课程编码
        // A cover URL is the server host, then the student_data_data string resource, then the
        // course's cover path.
        String finalCover = StudentApplication.getServerInfo().getServerHost() + getString(R.string.student_data_data) + courseInfoEntity.getCover();
        taskShareDetail.setLesson_cover(finalCover);//课程封面url
        String courseType = CourseHelper.getCourseTypeDisplay(courseInfoEntity);
        taskShareDetail.setLesson_type(courseType);//课程类型
        taskShareDetail.setLesson_name(courseInfoEntity.getCourseName());//课程名称
        taskShareDetail.setChannel("ONLINE");//课程渠道
        // teacherId is stored as the channel type and is also passed to fetchShareUrlBody.
        taskShareDetail.setChannel_type(teacherId);///外教课程类型

        TodayTaskShareTeacher taskShareTeacher = new TodayTaskShareTeacher();
        taskShareTeacher.setName(teacherInfoEntity.getRealName());
        taskShareTeacher.setFigure_url(teacherInfoEntity.getAvatars());
        taskShareTeacher.setLabels(teacherInfoEntity.getTagSummary());
        taskShareDetail.setAnchor(taskShareTeacher);

        List<TodayTaskShareDetail> todayTaskShareDetails = new ArrayList<>();
        todayTaskShareDetails.add(taskShareDetail);
        todayTask.setLesson_list(todayTaskShareDetails);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(todayTask));
        repository.fetchShareUrlBody(requestBody, teacherId, new TodayTaskShareCallback(this, todayTask));
    }

    /**
     * 今日任务分享
     */
    @Override
    public void onShareResult(long day, String keys, boolean shareRecommend) {
        // The network check comes first and shows a tip. An empty taskCourses then returns with no
        // tip; applyTask fills it only when every course is finished.
        if (!StudentApplication.isNetworkAvailable()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        Logger.logInfo(" mTaskCourseList " + taskCourses);
        if (ListU.isEmpty(taskCourses)) {
            return;
        }

        final TodayTaskShare todayTask = new TodayTaskShare();
        List<TodayTaskShareDetail> taskShareDetails = new ArrayList<>();
        // Each course becomes one detail: channel ONLINE for online courses and STUDENT for the
        // others, with the mark as the completion grade.
        for (TaskCourse taskCourse : taskCourses) {
            final TodayTaskShareDetail taskShareDetail = new TodayTaskShareDetail();
            taskShareDetail.setLesson_name(taskCourse.getCourseName());
            String finalCover = StudentApplication.getServerInfo().getServerHost() + getString(R.string.student_data_data) + taskCourse.getCover();
            taskShareDetail.setLesson_cover(finalCover);
            String courseType = CourseHelper.getCourseTypeDisplay(taskCourse);
            if (taskCourse.isOnlineCourse()) {
                taskShareDetail.setChannel("ONLINE");
            } else {
                taskShareDetail.setChannel("STUDENT");
            }
            taskShareDetail.setLesson_type(courseType);
            taskShareDetail.setLesson_id(taskCourse.getCourseId());
            taskShareDetail.setCompletion_grade(taskCourse.getMark());
            //上线外教课还需要增加重要字段，渠道类型
            if (taskCourse.isOnlineCourse()) {
                if (taskCourse.isOnlineCourseCn()) {
                    taskShareDetail.setChannel_type("CLASS_OPEN_CN");
                    TeacherInfoEntity teacherInfo = taskCourse.getTeacherInfo();
                    if (teacherInfo != null) {
                        TodayTaskShareTeacher shareTeacher = new TodayTaskShareTeacher();
                        shareTeacher.setName(teacherInfo.getRealName());
                        shareTeacher.setFigure_url(teacherInfo.getAvatars());
                        shareTeacher.setLabels(teacherInfo.getTagSummary());
                        taskShareDetail.setAnchor(shareTeacher);
                    }
                } else {
                    if (StringUtils.equals(taskCourse.getCardType(), "CLASS_4P")) {
                        taskShareDetail.setChannel_type("COURSE_FOREIGN_4P");
                    } else {
                        taskShareDetail.setChannel_type("COURSE_FOREIGN_1P");
                    }

                }
            }
            taskShareDetails.add(taskShareDetail);
        }
        // The description comes from the loaded lucky-draw share config for today's task; the
        // image name comes from AwardShareHelper.
        ShareTypeInfoDetail awardShareDetail = ShareHelper.loadShareTypeInfo().getTodayTaskLuckyDraw();
        // day counts from zero here: day 4 gives 5 in the title and in finish_study_days.
        String shareTitle = String.format(getString(R.string.today_share_task_title_default), (day + 1) + "", keys);
        String shareDescription = awardShareDetail.getDescription();
        String shareImageName = AwardShareHelper.getLogoFileName();
        //今日任务分享需要传finish_study_type
        TodayTaskShareType taskShareType = new TodayTaskShareType();
        taskShareType.setFinish_study_days(day + 1);
        if (shareRecommend) {
            taskShareType.setFinish_study_type("RECOMMEND");
        } else {
            taskShareType.setFinish_study_type("TASK");
        }
        todayTask.setFinish_study(taskShareType);
        //设置知识点
        int wordSize = wordKeys.size();
        int dictSize = phraseKeys.size();
        int knowledgeSize = knowledgeKeys.size();
        todayTask.setWord_count(wordSize);
        todayTask.setPhrase_count(dictSize);
        todayTask.setKnowledge_count(knowledgeSize);
        onTodayShare(todayTask, shareTitle, shareDescription, shareImageName, taskShareDetails);
    }

    @Override
    public void onShareDetail(final String courseCode, final String keys, final String fileName, final String courseType, final String cn, final FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity shareInfo) {
        // Title, description, image and image code are chosen by courseType: SMALL, PUBLIC (with
        // other strings when FeatureGate.isBlocked() is true) and CLASS_OPEN_US. Any other type
        // takes the last branch, where cn equal to "1" selects the CHINESE_ACHIEVEMENT strings and
        // any other value the FOREIGN_ACHIEVEMENT ones.
        String shareTitle;
        String shareDescription;
        String shareImageName;
        String imageCode;
        if (StringUtils.equals(courseType, "SMALL")) {
            shareTitle = String.format(
                    getString(R.string.end_course_share_title_small), keys);
            shareDescription = getString(R.string.no_more_engligh);
            shareImageName = "image-share.png";
            imageCode = "SMALL_ACHIEVEMENT";
        } else if (StringUtils.equals(courseType, "PUBLIC")) {
            // 如果是学前开关打开
            if (FeatureGate.isBlocked()) {
                shareTitle = String.format(
                        getString(R.string.end_course_share_title_public_kg), keys);
                shareDescription = getString(R.string.achievement_des_kinderGarden);
            } else {
                shareTitle = String.format(
                        getString(R.string.end_course_share_title_public), keys);
                shareDescription = getString(R.string.no_more_engligh);
            }
            shareImageName = "image-share.png";
            imageCode = "PUB_ACHIEVEMENT";
        } else if (StringUtils.equals(courseType, "CLASS_OPEN_US")) {
            //美国外教
            shareTitle = String.format(
                    getString(R.string.end_course_share_title_famous_foreign), keys);
            shareDescription = getString(R.string.end_course_share_description_famous);
            shareImageName = "award_logo_iOS.png";
            imageCode = "CLASS_OPEN_US";
        } else {
            if (StringUtils.equals(cn, "1")) {
                //中国外教
                shareTitle = String.format(
                        getString(R.string.end_course_share_title_chinese), keys);
                shareDescription = getString(R.string.jeremy_lin_foreign);
                imageCode = "CHINESE_ACHIEVEMENT";
            } else {
                //外国外教
                shareTitle = String.format(
                        getString(R.string.end_course_share_title_foreign), keys);
                shareDescription = getString(R.string.jeremy_lin_foreign);
                imageCode = "FOREIGN_ACHIEVEMENT";
            }
            shareImageName = "image-share.png";
        }
        // The strings are chosen before the network check, so an offline call only shows the tip.
        // Otherwise they and the keys also go to ShareUrlCallback2.
        if (!StudentApplication.isNetworkAvailable()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        repository.fetchShareOnlineUrl(imageCode, courseCode, keys, fileName,
                shareTitle, shareDescription, shareImageName, new ShareUrlCallback2(this, shareTitle, shareDescription, shareImageName, keys));
    }

    /**
     * These static accessors give the callback classes this presenter's view, classCode,
     * repository, string resources and applyTask; every resolve method just calls getString.
     */
    static ShareAwardView getView(TodayTaskSharePresenter p) {
        return p.view;
    }

    static void setClassCode(TodayTaskSharePresenter p, String v) {
        p.classCode = v;
    }

    static String getClassCode(TodayTaskSharePresenter p) {
        return p.classCode;
    }

    static String resolveName(TodayTaskSharePresenter p, int resId) {
        return p.getString(resId);
    }

    static String resolveNote(TodayTaskSharePresenter p, int resId) {
        return p.getString(resId);
    }

    static String resolveText(TodayTaskSharePresenter p, int resId) {
        return p.getString(resId);
    }

    static ShareApi getRepository(TodayTaskSharePresenter p) {
        return p.repository;
    }

    static String resolveLabel(TodayTaskSharePresenter p, int resId) {
        return p.getString(resId);
    }

    static String resolveHint(TodayTaskSharePresenter p, int resId) {
        return p.getString(resId);
    }

    /**
     * Lets code outside this class run the private applyTask on a task it already holds.
     */
    static void applyTaskTo(TodayTaskSharePresenter p, TodayTask task) {
        p.applyTask(task);
    }
}
