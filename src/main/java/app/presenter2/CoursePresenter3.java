/*
 * Handles entering a course. It checks the network, asks the server to buy or skip the course, and
 * picks a course-info endpoint from the course type. When the info arrives, article and lesson
 * files are saved locally. Every resource file is then checked by MD5, and the course either opens
 * (resumed or fresh) or goes back to the view for download. configureSource sets flags that
 * downloadResources later reads to choose which endpoint reports the course as finished. The
 * single Rx subscription it makes is kept in `subscriptions` so clearSubscriptions can cancel it.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StreamCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;

import app.core.speech.BasePresenter;
import app.ui.contract.ResourceView;
import app.model.CourseBuy;
import app.config.CourseBuyManager;
import app.config.CourseUpdateManager;
import app.event.MapPayload;
import app.api.LessonCourseRepository;
import app.presenter.CoursePlanView;
import app.util.CourseHelper;
import app.util.FeatureGate;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.FilePaths;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StoragePaths;
import app.log.CrashReporter;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CoursePresenter3 extends BasePresenter implements CoursePlanView {
    public ResourceView view;
    public LessonCourseRepository api;
    /**
     * Holds the Rx subscription created in downloadResources for the blocked-feature case;
     * clearSubscriptions empties it.
     */
    public CompositeSubscription subscriptions;
    /**
     * These flags and classTag are written only by configureSource and read by downloadResources,
     * where they decide which finish-report call is made.
     */
    public boolean useLatestApi = true;
    /**
     * When false, openCourse skips reading the resource list, so files stays null and the course
     * counts as complete with no MD5 check.
     */
    public boolean listEnabled = true;
    public boolean inClass = false;
    public String classTag = "";
    public boolean gradingMode = false;

    public CoursePresenter3(ResourceView view, LessonCourseRepository api) {
        this.view = view;
        this.api = api;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void loadCourseInfo(CourseInfo courseInfo) {
        // Offline, any loading dialog is hidden and only a message is shown, so no request is
        // made.
        if (StudentApplication.checkNetwork()) {
            view.refreshResources();
            view.showLoadingDialog(getString2(R.string.loading));
            String courseId = courseInfo.getCourseID();
            // The course id and the full CourseInfo travel with BuyCourseCallback so the reply can
            // be tied back to this course.
            api.buyCourse2(courseId, new BuyCourseCallback(this, courseId, courseInfo));
        } else {
            view.hideLoadingDialog();
            view.showResourceMessage(getString2(R.string.network_unavailable));
        }
    }

    @Override
    public void loadSmartCourse(CourseInfo courseInfo) {
        if (StudentApplication.checkNetwork()) {
            view.refreshResources();
            view.showLoadingDialog(getString2(R.string.loading));
            // Same network guard as loadCourseInfo, but it sends a skip request with the fixed
            // arguments "smart" and "1" instead of a purchase.
            api.skipCourse2("smart", "1", courseInfo.getCourseID(), new CourseSkipCallback(this, courseInfo));
        } else {
            view.hideLoadingDialog();
            view.showResourceMessage(getString2(R.string.network_unavailable));
        }
    }

    public void openCourse(CourseCheck courseCheck) {
        List<String> files = null;
        if (listEnabled) {
            try {
                // readDatas yields MD5 strings for the course's resource files. A JSONException
                // deletes the whole course directory, shows a resource error and returns before
                // any check.
                files = CourseHelper.readDatas(courseCheck.getCourseID());
            } catch (JSONException e) {
                EventTracker.reportDebug(e.toString());
                CrashReporter.reportException(e);
                view.hideLoadingDialog();
                FileU.deleteFile(new File(FilePaths.getCourseDirFor(courseCheck.getCourseID())));
                view.showResourceError();
                return;
            }
        }
        boolean lackingResources = false;
        // Each entry is both the name source for the file (via FileUtil.getSavePath) and its
        // expected checksum. The first failed check stops the scan, and a null or empty list skips
        // it entirely.
        if (ListU.notEmpty(files)) {
            Iterator<String> iterator = files.iterator();
            while (iterator.hasNext()) {
                String md5 = iterator.next();
                String fullPath = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(md5);
                if (!MD5.checkFileMd5(fullPath, md5, null)) {
                    lackingResources = true;
                    break;
                }
            }
        }
        view.hideLoadingDialog();
        // A missing or changed file sends the user to download (only with network); otherwise the
        // check is saved and the finish report is sent before the course is shown.
        if (lackingResources) {
            if (StudentApplication.checkNetwork()) {
                view.download(courseCheck.getCourseID());
            } else {
                view.showResourceMessage(getString2(R.string.network_unavailable));
            }
        } else {
            CourseUpdateManager.getInstance().saveCheck(courseCheck);
            downloadResources(courseCheck);
            // Example: stored progress for course "A" at position 5 resumes when "A" is opened;
            // opening "B", or "A" at position 0, clears the stored progress and starts from the
            // title.
            if (isLastCourseResume(courseCheck)) {
                view.showResourceUrl(courseCheck.getCourseID());
            } else {
                LearnProgressStore2.getInstance().clearProgress();
                view.showResourceTitle(courseCheck.getCourseID());
            }
        }
    }

    /**
     * True only when stored progress exists, belongs to this exact course id (null-safe compare)
     * and is past position 0.
     */
    private boolean isLastCourseResume(CourseCheck courseCheck) {
        return LearnProgressStore2.getInstance().hasCourse() &&
                StringUtils.equals(LearnProgressStore2.getInstance().getCourseId(), courseCheck.getCourseID()) &&
                LearnProgressStore2.getInstance().getCurrentPosition() != 0;
    }

    @Override
    public void trackBeginCourse(CourseInfo courseInfo) {
        // Sends nothing when the switch is off or courseInfo is null. Book fields are added only
        // when a book ID is present.
        if (StudentApplication.isSwitchOn() && courseInfo != null) {
            Map<String, Object> props = new HashMap<>();
            props.put("course_id", courseInfo.getCourseID());
            props.put("course_name", courseInfo.getName());
            if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
                props.put("book_id", courseInfo.getBookID());
                props.put("book_name", courseInfo.getBookName());
            }
            props.put("last_modified", courseInfo.getLastModified());
            props.put("course_type", courseInfo.getType());
            props.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));
            props.put("entry_method", courseInfo.getFrom());
            props.put("just_bought", courseInfo.isJustBought());
            props.put("just_downloaded", courseInfo.isJustDownloaded());
            trackEvent("track", "begin_course", props);
        }
    }

    @Override
    public void checkCourse(CourseCheck courseCheck) {
        view.showLoadingDialog(getString2(R.string.get_cource_info));
        // Creates the course directory up front so it exists whichever branch follows.
        FileU.ifNotExistCreateDir(FilePaths.getCourseDirFor(courseCheck.getCourseID()));

        // A course that is not flagged as updated and already has its detail file locally needs no
        // network; it goes straight to articles, waiting for them before opening.
        if (!courseCheck.isUpdated() && FileUtil.isExist(FilePaths.getCourseDetailPath(courseCheck.getCourseID()))) {
            fetchArticles(courseCheck, true);
        } else if (!StudentApplication.checkNetwork()) {
            view.hideLoadingDialog();
            if (courseCheck.isUpdated()) {
                view.showResourceMessage(getString2(R.string.course_update_not_net));
            } else {
                view.showResourceMessage(getString2(R.string.network_unavailable));
            }
        } else {
            // The course type chooses the info endpoint: four types use parseOnlineCourse2 and
            // seven use the four-sessions call. Any other value goes to parseCourseInfo2,
            // including null, since StringUtils.equals treats null safely.
            if (StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_A1_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_A2_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_FS1_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_FS0_010N")) {
                EventTracker.reportDebug("线上三师或者线下三师" + courseCheck.getCourseType());
                api.parseOnlineCourse2(courseCheck.getCourseID(), new app.presenter2.CourseDownloadCallback(this, courseCheck));
            } else if (StringUtils.equals(courseCheck.getCourseType(), "FOUR_SESSIONS") ||
                    StringUtils.equals(courseCheck.getCourseType(), "INTERACT_COURSE") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OFFLINE_A1_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_FK1_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_FK0_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_FR1_010N") ||
                    StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_FR0_010N")) {
                EventTracker.reportDebug("三件套进入课程，调用新的接口 线下课课堂  " + courseCheck.getCourseType());
                api.parseCourseInfoFourSessions2(courseCheck.getCourseID(), new app.presenter2.CourseDownloadCallback2(this, courseCheck));
            } else {
                EventTracker.reportDebug("非四会进入课程，调用旧的接口");
                api.parseCourseInfo2(courseCheck.getCourseID(), new CourseResourceCallback(this, courseCheck));
            }

        }
    }

    @Override
    public void downloadResources(CourseCheck courseCheck) {
        // A null check only logs a debug event; no report is sent.
        if (courseCheck == null) {
            EventTracker.reportDebug("需要下载的资源为空！");
        } else {
            // Order of precedence: blocked feature, then gradingMode, then useLatestApi, then the
            // prepare-finished call. Only the first branch that matches runs.
            if (FeatureGate.isBlocked()) {
                String courseType = courseCheck.getType();
                // In the blocked case nothing is sent when the type is empty.
                if (StringUtils.isNotEmpty(courseType)) {
                    // The call runs through the inherited ioTransformer, and its subscription is
                    // kept so clearSubscriptions can cancel it.
                    Subscription subscription = api.finishKindergartenCourse3(courseCheck.getCourseID(), courseType).compose(ioTransformer())
                            .subscribe(new CourseUpdateCallback(this));
                    subscriptions.add(subscription);
                }
            } else if (gradingMode) {
                api.lessonFinishedWeek2(courseCheck.getCourseID(), "0", "COURSE_GRADING_INTERACTION", new NoopCallback(this));
            } else if (useLatestApi) {
                // Passes "0" together with the inClass and classTag values last stored by
                // configureSource.
                api.lessonFinishedByMode(courseCheck.getCourseID(), "0", inClass, classTag, new SilentCoursePreviewCallback(this));
            } else {
                api.markLessonPrepareFinished(courseCheck.getCourseID(), new PreviewReportCallback(this));
            }
        }
    }

    @Override
    public void configureSource(String source, boolean useLatestApi, boolean inClass, String classTag, boolean gradingMode) {
        this.useLatestApi = useLatestApi;
        this.inClass = inClass;
        this.classTag = classTag;
        this.gradingMode = gradingMode;
        // Resources are enabled only when CourseBuyManager holds a key equal to source.
        view.setResourceEnabled(CourseBuyManager.getInstance().hasKey(source));
    }

    private void trackPurchase(CourseInfo courseInfo, CourseBuy courseBuy) {
        if (StudentApplication.isSwitchOn() && courseInfo != null) {
            Map<String, Object> props = new HashMap<>();
            props.put("course_id", courseInfo.getCourseID());
            props.put("course_name", courseInfo.getName());
            props.put("course_type", courseInfo.getType());
            props.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));
            props.put("entry_method", courseInfo.getFrom());
            if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
                props.put("book_id", courseInfo.getBookID());
                props.put("book_name", courseInfo.getBookName());
            }
            // A non-null courseBuy is logged as a purchase with price and remaining gold. A null
            // one is logged as a skip of type "buying".
            if (courseBuy != null) {
                props.put("price", courseInfo.getPrice());
                props.put("remaining", courseBuy.getGold());
                trackEvent("track", "buy_course", props);
            } else {
                props.put("skip_type", "buying");
                trackEvent("track", "skip_course", props);
            }
            // The same map is emptied and reused, so the payload posted on the Otto bus carries
            // only the new gold balance; nothing is posted for a skip.
            props.clear();
            if (courseBuy != null) {
                props.put("gold", courseBuy.getGold());
                OttoManager.getInstance().post(new MapPayload(props));
            }
        }
    }

    /**
     * With awaitResult true, an existing article file opens the course at once; otherwise the
     * articles are fetched and ArticleCallback opens the course. With false the fetch runs in the
     * background and the caller opens the course itself.
     */
    private void fetchArticles(CourseCheck courseCheck, boolean awaitResult) {
        String courseId = courseCheck.getCourseID();
        if (awaitResult) {
            if (FileUtil.isExist(FilePaths.getAcceptationInfoPath(courseId))) {
                openCourse(courseCheck);
            } else {
                api.parseAcceptationInfo2(courseId, "student",
                        new ArticleCallback(courseCheck, true));
            }
        } else {
            api.parseAcceptationInfo2(courseId, "student",
                    new ArticleCallback(courseCheck, false));
        }
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            // CompositeSubscription.clear unsubscribes everything it holds but stays usable for
            // later additions.
            subscriptions.clear();
        }
    }

    /**
     * Its constructor shows the loading dialog as soon as it is created. Failures end with the
     * fixed resources_check_failed message.
     */
    class CourseDownloadCallback extends JsonCallback {
        CourseCheck courseCheck;

        public CourseDownloadCallback(CoursePresenter3 presenter, CourseCheck courseCheck) {
            this.courseCheck = courseCheck;
            presenter.view.showLoadingDialog(presenter.context.getString(R.string.loading));
        }

        @Override
        public void failure(RetrofitError error) {
            view.hideLoadingDialog();
            view.refreshResources();
            view.showResourceMessage(getString2(R.string.resources_check_failed));
        }

        @Override
        public void success(JsonObject result) {
            view.refreshResources();
            boolean critical = result.getObject("critical").asBoolean();
            // With critical false, a background article refresh is started and the course opens.
            if (!critical) {
                fetchArticles(courseCheck, false);
                openCourse(courseCheck);
            } else {
                // A critical reply with a lesson URL downloads the lesson package first; with no
                // URL the course waits for articles before opening.
                String lessonUrl = result.getObject("lesson_url").asString();
                if (StringUtils.isNotEmpty(lessonUrl)) {
                    api.parseLessonInfo2(lessonUrl, new PackageDownloadCallback(courseCheck));
                } else {
                    fetchArticles(courseCheck, true);
                }
            }
        }
    }

    // 处理线下课课堂的方法
    class CourseDownloadCallback2 extends JsonCallback {
        CourseCheck courseCheck;

        public CourseDownloadCallback2(CoursePresenter3 presenter, CourseCheck courseCheck) {
            this.courseCheck = courseCheck;
            presenter.view.showLoadingDialog(presenter.context.getString(R.string.loading));
        }

        /**
         * Differs from CourseDownloadCallback only here: the error itself goes to
         * view.onNetworkError instead of a fixed message.
         */
        @Override
        public void failure(RetrofitError error) {
            view.hideLoadingDialog();
            view.refreshResources();
            view.onNetworkError(error);
        }

        @Override
        public void success(JsonObject result) {
            view.refreshResources();
            boolean critical = result.getObject("critical").asBoolean();
            if (!critical) {
                fetchArticles(courseCheck, false);
                openCourse(courseCheck);
            } else {
                String lessonUrl = result.getObject("lesson_url").asString();
                if (StringUtils.isNotEmpty(lessonUrl)) {
                    api.parseLessonInfo2(lessonUrl, new PackageDownloadCallback(courseCheck));
                } else {
                    fetchArticles(courseCheck, true);
                }
            }
        }
    }

    /**
     * Saves the lesson package to the course's lesson path and then opens the course.
     */
    class PackageDownloadCallback extends StreamCallback {
        public CourseCheck courseCheck;

        public PackageDownloadCallback(CourseCheck courseCheck) {
            this.courseCheck = courseCheck;
        }

        @Override
        public void failure(RetrofitError error) {
            // Code 1 is shown as network unavailable. A 404 means the lesson has no quiz info, and
            // the course still opens. Any other code goes to onNetworkError without opening.
            if (error.getCode() == 1) {
                view.hideLoadingDialog();
                view.showResourceMessage(getString2(R.string.network_unavailable));
            } else if (error.getCode() == 404) {
                Logger.logInfo("没有找到这一个课的测验信息");
                openCourse(courseCheck);
            } else {
                view.hideLoadingDialog();
                view.onNetworkError(error);
            }
        }

        @Override
        public void success(ResponseBody body) {
            InputStream input = null;
            try {
                input = body.byteStream();
                // Write errors are only reported to the crash reporter.
                FileUtil.writeDataToFile(FilePaths.getLessonPath(courseCheck.getCourseID()), input);
            } catch (Exception e) {
                CrashReporter.reportException(e);
            } finally {
                // Runs in finally, so the stream is closed and the course opens whether or not the
                // write succeeded.
                IOUtils.closeQuietly(input);
                openCourse(courseCheck);
            }
        }
    }

    /**
     * awaitResult decides whether this callback shows the loading dialog, refreshes the view and
     * opens the course when done. Background fetches only store the articles.
     */
    class ArticleCallback extends JsonCallback {
        public CourseCheck courseCheck;
        public boolean awaitResult;

        public ArticleCallback(CourseCheck courseCheck, boolean awaitResult) {
            this.courseCheck = courseCheck;
            this.awaitResult = awaitResult;
            if (this.awaitResult) {
                view.showLoadingDialog(context.getString(R.string.loading));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (awaitResult) {
                view.refreshResources();
            }
            view.onNetworkError(error);
            // Even a failed fetch opens the course when awaiting, so missing articles do not block
            // entry.
            if (awaitResult) {
                openCourse(courseCheck);
            }
        }

        @Override
        public void success(JsonObject result) {
            if (awaitResult) {
                view.refreshResources();
            }
            String payload = result.getString("articles");
            // The file is written only for a non-empty word list. An empty or missing "articles"
            // leaves no file, so a later awaiting fetchArticles will ask the server again.
            if (StringUtils.isNotEmpty(payload)) {
                List words = GsonU.convert(payload, new AcceptationWordListToken(this).getType());
                if (ListU.notEmpty(words)) {
                    FileUtil.writeDataToFile(FilePaths.getAcceptationInfoPath(courseCheck.getCourseID()), GsonU.string(words));
                }
            }
            if (awaitResult) {
                openCourse(courseCheck);
            }
        }
    }

    /**
     * The getLocalized* helpers all return p.getString(resId) and differ only in name. Along with
     * the helpers below, they expose presenter members through a static call.
     */
    static String getLocalizedError(CoursePresenter3 p, int resId) {
        return p.getString(resId);
    }

    static String getLocalizedText(CoursePresenter3 p, int resId) {
        return p.getString(resId);
    }

    static String getLocalizedString(CoursePresenter3 p, int resId) {
        return p.getString(resId);
    }

    static String getLocalizedMessage(CoursePresenter3 p, int resId) {
        return p.getString(resId);
    }

    /**
     * Static route to the private fetchArticles, with the same awaitResult meaning.
     */
    static void loadCourseCheck(CoursePresenter3 p, CourseCheck courseCheck, boolean awaitResult) {
        p.fetchArticles(courseCheck, awaitResult);
    }

    /**
     * Toggles the listEnabled flag that openCourse reads before checking resources.
     */
    static void setListEnabled(CoursePresenter3 p, boolean v) {
        p.listEnabled = v;
    }

    /**
     * getContext, getAppContext and getActivityContext all return the same p.context.
     */
    static Context getContext(CoursePresenter3 p) {
        return p.context;
    }

    static String getLocalizedHint(CoursePresenter3 p, int resId) {
        return p.getString(resId);
    }

    static Context getAppContext(CoursePresenter3 p) {
        return p.context;
    }

    static Context getActivityContext(CoursePresenter3 p) {
        return p.context;
    }

    static String getLocalizedLabel(CoursePresenter3 p, int resId) {
        return p.getString(resId);
    }

    /**
     * Static route to the private trackPurchase.
     */
    static void trackPurchase(CoursePresenter3 p, CourseInfo courseInfo, CourseBuy courseBuy) {
        p.trackPurchase(courseInfo, courseBuy);
    }
}
