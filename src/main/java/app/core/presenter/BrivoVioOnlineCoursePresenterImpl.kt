/*
 * Takes a student into an online course. It checks the course with the server, then saves each
 * course's basic info, acceptation word list and lesson file to local paths, and finally decides
 * whether resources must be downloaded or learning can start. For each course the chain runs
 * CourseBasicInfoCallback, then CourseWordsCallback and CourseFileCallback, and ends in
 * scanFileForDeleteAndCreateAcceptationFile. The callbacks share courseMap and isRetry.
 * checkOnlineAndOfflineCourseIn must run first, because the scan needs the classSchedule it
 * stores. Rx requests are held in compositeSubscription until cancelSubscribe clears them.
 */
package app.core.presenter

import android.os.Bundle
import app.api.LessonCourseRepository
import app.api.TrainingRepository
import app.contract.interact.BrivoVioOnlineCourseContract.Presenter as OnlineCoursePresenterContract
import app.contract.interact.BrivoVioOnlineCourseContract.View as OnlineCourseViewContract
import app.core.speech.BasePresenter
import app.log.CrashReporter
import app.util.CourseHelper
import app.util.EventTracker
import app.util.FilePaths
import app.util.FileUtil
import app.util.LessonJsonWriter
import app.util.Logger
import app.util.StoragePaths
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.AcceptationWord
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.model.ClassTrainingOnlineAndOfflineClassScheduleDetailModel
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StreamCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.converter.JsonCallback
import cn.selvonia.commons.converter.JsonObject
import org.apache.commons.io.IOUtils
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.FileU
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.MD5
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription
import java.io.File
import java.io.InputStream

/**
 * 上课
 */
class BrivoVioOnlineCoursePresenterImpl(internal val view: OnlineCourseViewContract) : BasePresenter(),
        OnlineCoursePresenterContract {

    /**
     * Created lazily on first use and shared by the Rx schedule requests and the callback-based
     * course requests.
     */
    internal val interactors: TrainingRepository by lazy {
        TrainingRepository()
    }

    private val courseCheckInteractors: LessonCourseRepository by lazy { LessonCourseRepository() }

    // 重试标志
    private var isRetry: Boolean = false
    private val compositeSubscription: CompositeSubscription by lazy {
        CompositeSubscription()
    }

    /**
     * Set only by checkOnlineAndOfflineCourseIn. The size of its list is the number of courses the
     * scan waits for before checking any files.
     */
    private var classSchedule: ClassTrainingOnlineAndOfflineClassScheduleDetailModel? = null
    /**
     * 创建一个容器，来查询所有下载的课程
     */
    private val courseMap = LinkedHashMap<String, List<String>>()

    /**
     * First step for one course. Everything after it happens asynchronously in
     * CourseBasicInfoCallback.
     */
    private fun fetchCourseWords(courseId: String) {
        EventTracker.reportDebug("开始获取线上三师课程信息")
        interactors.parseOnlineCourse3(courseId, CourseBasicInfoCallback(courseId))
    }

    /**
     * 获取辨析词
     */
    internal fun requestOrLoadCourse(courseId: String, needDown: Boolean) {
        // With needDown true, a cached word-list file skips the request and goes straight to the
        // scan. With false, the list is always requested, and its callback only saves the file;
        // the scan is then reached through the lesson-file callback.
        if (needDown) {
            // 判断本地是否有保存有这个 acceptation List，有的时候就不重新请求
            if (FileUtil.isExist(FilePaths.getAcceptationInfoPath(courseId))) {
                scanFileForDeleteAndCreateAcceptationFile(courseId)
            } else {
                interactors.parseAcceptationInfo3(courseId, "student", CourseWordsCallback(courseId, true))
            }
        } else {
            interactors.parseAcceptationInfo3(courseId, "student", CourseWordsCallback(courseId, false))
        }
    }

    /**
     * Writes the word list only when "articles" is non-empty and parses to a non-empty list;
     * otherwise no file is written. needDown decides whether a loading dialog is shown and whether
     * the scan follows.
     */
    inner class CourseWordsCallback internal constructor(
            internal var courseId: String, internal var needDown: Boolean) : JsonCallback() {

        /**
         * The dialog appears when the callback is constructed, that is, when the request is
         * issued.
         */
        init {
            if (needDown) {
                view.showLoadingDialog(context.getString(R.string.loading))
            }
        }

        /**
         * When needDown is set, the scan still runs after a failed request, so a missing word list
         * does not stop the resource check.
         */
        override fun failure(retrofitError: RetrofitError) {
            view.onNetworkError(retrofitError)
            if (needDown){
                scanFileForDeleteAndCreateAcceptationFile(courseId)
            }
        }

        override fun success(s: JsonObject) {
            val articles = s.getString("articles")

            if (StringUtils.isNotEmpty(articles)) {

                // The TypeToken subclass keeps the element type, so Gson builds AcceptationWord
                // objects and not untyped maps.
                val list = GsonU.convert<List<AcceptationWord>>(articles, AcceptationWordListType().type)
                if (ListU.notEmpty(list)) {
                    FileUtil.writeDataToFile(FilePaths.getAcceptationInfoPath(courseId), GsonU.string(list))
                }
            }
            if (needDown){
                scanFileForDeleteAndCreateAcceptationFile(courseId)
            }
        }

    }

    /**
     * 遍历所有课程的素材，是否是正确下载的
     */
    private fun scanFileForDeleteAndCreateAcceptationFile(courseId: String) {
        Logger.logInfo("needDown " + courseId)
        // After one course's data fails to parse, every later callback in the same run stops here.
        // The flag is reset only by checkCourse or checkOnlineAndOfflineCourseIn.
        if (isRetry) {
            return
        }
        try {
            // Stores this course's resource URLs under its id. A repeated course id replaces its
            // earlier entry instead of adding a new one.
            val courseResources = CourseHelper.readDatas(courseId)
            courseMap.put(courseId, courseResources)
        } catch (e: JSONException) {
            isRetry = true
            courseMap.clear()
            EventTracker.reportDebug(e.toString())
            CrashReporter.reportException(e)
            view.hideLoadingDialog()
            FileU.deleteFile(File(FilePaths.getCourseDirFor(courseId)))
            view.retry()
            return
        }

        // Every course's chain ends here, but only the call that fills the map up to the
        // schedule's course count continues. For example, with 3 scheduled courses the first two
        // calls return here and the third checks all files.
        if (courseMap.size < classSchedule?.list?.size!!) {
            return
        }
        var needDown = false
        // The labelled break ends both loops at the first file whose MD5 check fails. One bad file
        // is enough to send the whole map to the download step.
        QUIT@ for ((key, value) in courseMap) {
            for (urlStr in value) {
                // The local path is the resource root joined with the save path derived from the
                // URL. A false result from checkFileMd5 is treated as a file that still has to be
                // downloaded.
                val realSavePath = StoragePaths.getInstance().resourcePath + FileUtil.getSavePath(urlStr)
                Logger.logInfo(">>>>>" + realSavePath)
                Logger.logInfo(">>>>>" + urlStr)
                val result = MD5.checkFileMd5(realSavePath, urlStr, object : MD5.LoggingCallback() {

                    override fun log(msg: String) {
                        Logger.logInfo(">>>>>" + msg)
                    }
                })
                if (!result) {
                    // 这时候有需要下载的
                    needDown = true
                    Logger.logInfo(">>>>>需要下载$key")
                    break@QUIT
                }
            }
        }
        view.hideLoadingDialog()
        if (needDown) {
            // Downloading needs a network connection; without one, the view stops with the
            // network-unavailable message.
            if (!StudentApplication.checkNetwork()) { // 无网络
                view.stopAndExist(getString(R.string.network_unavailable))
                return
            }
            // The view receives every course's URL list, not only the course whose file failed the
            // check.
            view.download(courseMap)
        } else {
            view.startLearning()
        }
    }

    /**
     * 获取在线或者离线排课课程信息
     */
    override fun getInteractOnlineAndOfflineScheduleCourse(type: String) {
        // Each request runs through ioTransformer and is added to compositeSubscription, so
        // cancelSubscribe can drop it.
        val schooltimetable = interactors
                .getTrainingOnlineAndOfflineSchoolTimetable(type)
                .compose(ioTransformer())
                .subscribe(OnlineScheduleSubscriber(this), TimetableErrorAction(this))
        compositeSubscription.add(schooltimetable)
    }

    /**
     * 获取单词数据
     */
    override fun getWordData() {
        val schooltimetable = interactors
                .getWordData2()
                .compose(ioTransformer())
                .subscribe(IntelligentWordCourseAction(this), IntelligentWordCourseErrorAction(this))
        compositeSubscription.add(schooltimetable)
    }

    /**
     * 获取在线或者离线互动交流排课课程信息
     */
    override fun getTrainingOnlineAndOfflineSchoolTimetable(type: String) {
        val schooltimetable = interactors
                .getInteractOnlineAndOfflineSchedule(type)
                .compose(ioTransformer())
                .subscribe(TrainingScheduleSuccessSubscriber(this), TrainingScheduleErrorSubscriber(this))
        compositeSubscription.add(schooltimetable)
    }

    /**
     * 检测课程内容
     */
    override fun checkCourse(list: List<ClassInfo>?) {
        // Resets the state of each run before the courses' asynchronous chains start. With a null
        // or empty list, nothing is fetched.
        isRetry = false
        courseMap.clear()
        if (ListU.notEmpty(list) && list != null) {
            for (classInfo in list) {
                // The !! throws if a ClassInfo has no courseInfo or course id.
                val courseId = classInfo.courseInfo?.courseId!!
                FileU.ifNotExistCreateDir(FilePaths.getCourseDirFor(courseId))
                fetchCourseWords(courseId)
            }
        }
    }

    /**
     * 取消订阅
     */
    override fun cancelSubscribe() {
        // clear() unsubscribes every held request but leaves the container usable for later
        // requests.
        compositeSubscription.clear()
    }

    /**
     * 校验课程

     * @param courseInfo 课表中信息
     */
    override fun checkOnlineAndOfflineCourseIn(courseInfo: ClassInfo, classSchedule: ClassTrainingOnlineAndOfflineClassScheduleDetailModel) {
        // Without a network connection the method returns before storing the schedule or resetting
        // any state.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(R.string.server_error)
            return
        }
        // Stored before the request is sent, because the later scan compares the number of
        // gathered courses against this schedule's list.
        this.classSchedule = classSchedule
        isRetry = false
        courseMap.clear()
        view.showLoadingDialog("")
        EventTracker.reportDebug("进入课程 " + courseInfo.classInfoCheckModel!!)
        val subscription = interactors
                .checkOnlineAndOfflineCourseIn2(courseInfo.classInfoCheckModel!!)
                .compose(ioTransformer())
                .subscribe(CourseCheckSuccessAction(this), CourseCheckErrorAction(this))
        compositeSubscription.add(subscription)
    }

    /**
     * 结束课程

     * @param courseId course_id
     * @param bundle   传递的值
     */
    override fun lessonFinish(courseId: String, bundle: Bundle, isCoursePageExits: Boolean) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(R.string.server_error)
            return
        }
        view.showLoadingDialog("")
        // The loading dialog is shown above, and this method does not hide it. The result, along
        // with bundle and isCoursePageExits, goes to CourseStudyCallback.
        courseCheckInteractors.lessonFinishedByMode(courseId, "0", false, "", CourseStudyCallback(this, bundle, isCoursePageExits))
    }

    /**
     * Saves the lesson stream to the lesson path. A 404 or a successful response both continue to
     * the scan, while error code 1 is handled as no network and ends the session.
     */
    inner class CourseFileCallback internal constructor(internal var courseId: String) : StreamCallback() {

        override fun failure(error: RetrofitError) {
            if (error.code == 1) {
                view.hideLoadingDialog()
                view.stopAndExist(getString(R.string.network_unavailable))
            } else if (error.code == 404) {
                Logger.logInfo("没有找到这一个课的测验信息")
                scanFileForDeleteAndCreateAcceptationFile(courseId)
            } else {
                view.hideLoadingDialog()
                view.onNetworkError(error)
            }
        }

        override fun success(response: ResponseBody) {
            var inputStream: InputStream? = null
            try {
                inputStream = response.byteStream()

                FileUtil.writeDataToFile(FilePaths.getLessonPath(courseId), inputStream)

            } catch (e: Exception) {
                CrashReporter.reportException(e)
            } finally {
                // Runs even when writing failed, so the stream is always closed and the scan
                // always runs. A write error is only reported.
                IOUtils.closeQuietly(inputStream)
                scanFileForDeleteAndCreateAcceptationFile(courseId)
            }
        }
    }

    /**
     * On a 404, the basic info and word list are skipped and the chain goes straight to the lesson
     * file.
     */
    inner class CourseBasicInfoCallback internal constructor(internal var courseId: String) : StringCallback() {

        override fun failure(error: RetrofitError) {
            if (error.code == 1) {
                view.hideLoadingDialog()
                view.stopAndExist(getString(R.string.network_unavailable))
            } else if (error.code == 404) {
                Logger.logInfo("没有找到这一课的基本信息")
                interactors.parseLessonInfo3(courseId, CourseFileCallback(courseId))
            } else {
                view.hideLoadingDialog()
                view.onNetworkError(error)
            }
        }

        override fun success(content: String) {
            try {
                // Parsing first means content that is not valid JSON is rejected before anything
                // is written. Any exception in this block ends the session with the
                // course-resource error.
                val json = JSONObject(content)
                FileUtil.writeDataToFile(FilePaths.getCourseDetailPath(courseId), content)
                LessonJsonWriter.saveLessonData(json)
                // The word list is requested with needDown false, so its callback only saves the
                // file. The scan for this course is reached through CourseFileCallback instead.
                requestOrLoadCourse(courseId, false)
                interactors.parseLessonInfo3(courseId, CourseFileCallback(courseId))
            } catch (e: Exception) {
                view.hideLoadingDialog()
                view.stopAndExist(this@BrivoVioOnlineCoursePresenterImpl.context.getString(R.string.get_course_resource_error))
                CrashReporter.reportException(e)
            }
        }
    }

}
