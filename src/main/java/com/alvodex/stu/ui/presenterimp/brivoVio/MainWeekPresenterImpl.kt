package com.alvodex.stu.ui.presenterimp.brivoVio

import app.api.CourseRepository2
import app.api.LessonCourseRepository
import app.config.CourseUpdateManager
import app.contract.interact.MainWeekContract
import app.core.speech.BasePresenter
import app.log.CrashReporter
import app.core.presenter.AcceptationWordListType
import app.util.CourseIntroRepository
import app.util.EventTracker
import app.util.FilePaths
import app.util.FileUtil
import app.util.LearnProgressStore
import app.util.LessonJsonWriter
import app.util.Logger
import app.util.StoragePaths
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StreamCallback
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.converter.JsonCallback
import cn.selvonia.commons.converter.JsonObject
import cn.selvonia.commons.tools.FileU
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.MD5
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.AcceptationWord
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.MainWeekBean
import okhttp3.ResponseBody
import org.apache.commons.io.IOUtils
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription
import java.io.File
import java.io.InputStream

/**
 * 周计划: 当前/历史/未登录的课程列表，课程校验与课件检查
 */
class MainWeekPresenterImpl(private val view: MainWeekContract.View) : BasePresenter(), MainWeekContract.MainWeekPresenter {

    private val interactor: CourseRepository2 by lazy { CourseRepository2() }
    private val courseApi: LessonCourseRepository by lazy { LessonCourseRepository() }
    private val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }

    /**
     * 听过督导语音后上报，成功后刷新
     */
    override fun loadWeekPlan(planId: String) {
        interactor.verifyExpression(planId, object : StringCallback() {
            override fun success(result: String) {
                view.gradingSuccess()
            }

            override fun failure(error: RetrofitError) {
                view.onNetworkError(error)
            }
        })
    }

    /**
     * 未登录时按年级获取当前课
     */
    override fun loadCourses(grading: String) {
        compositeSubscription.add(interactor.getGradeCourseUnLogin2(grading).compose(ioTransformer<MainWeekBean>())
                .subscribe({ view.showData(it) }, { showError(it) }))
    }

    /**
     * 已登录: isHistory 为 true 取历史课程
     */
    override fun setRefreshing(isHistory: Boolean) {
        compositeSubscription.add(interactor.fetchGradeCourse(isHistory).compose(ioTransformer<MainWeekBean>())
                .subscribe({ view.showData(it) }, { showError(it) }))
    }

    private fun showError(throwable: Throwable) {
        EventTracker.reportDebug("智能学习系统 获取课程失败 $throwable")
        CrashReporter.reportException(throwable)
        view.onError2(throwable)
        view.showData(null)
    }

    /**
     * 系统课课程预校验
     */
    override fun requestWeekData(section: Int, courseId: String, callback: StringCallback) {
        interactor.checkSystematicCourse2(courseId, section, callback)
    }

    override fun loadWeek() {
        compositeSubscription.clear()
    }

    /**
     * 检查课件: 课程信息、课件包、辨析词，之后校验文件
     */
    override fun selectCourse(course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        val courseId = course.id
        val check = CourseCheck()
        check.courseID = courseId
        check.courseType = "FOUR_SESSIONS"
        view.showLoadingDialog(getString(R.string.get_cource_info))
        FileU.ifNotExistCreateDir(FilePaths.getCourseDirFor(courseId))
        if (!CourseUpdateManager.getInstance().needsUpdate(check) && FileUtil.isExist(FilePaths.getCourseDetailPath(courseId))) {
            if (FileUtil.isExist(FilePaths.getAcceptationInfoPath(courseId))) {
                scanCourseFiles(courseId)
            } else {
                courseApi.parseAcceptationInfo2(courseId, "student", CourseWordsCallback(courseId))
            }
        } else if (!StudentApplication.checkNetwork()) {
            view.hideLoadingDialog()
            view.stopAndExist(getString(R.string.network_unavailable))
        } else {
            courseApi.parseCourseInfoFourSessions2(courseId, CourseBasicInfoCallback(courseId))
        }
    }

    private fun scanCourseFiles(courseId: String) {
        val courseResources: List<String>
        try {
            courseResources = CourseIntroRepository.readDatas(courseId)
        } catch (e: JSONException) {
            EventTracker.reportDebug(e.toString())
            CrashReporter.reportException(e)
            view.hideLoadingDialog()
            FileU.deleteFile(File(FilePaths.getCourseDirFor(courseId)))
            view.retry()
            return
        }
        var needDown = false
        if (ListU.notEmpty(courseResources)) {
            for (urlStr in courseResources) {
                val realSavePath = StoragePaths.getInstance().resourcePath + FileUtil.getSavePath(urlStr)
                if (!MD5.checkFileMd5(realSavePath, urlStr, null)) {
                    Logger.logInfo(">>>>>需要下载$courseId")
                    needDown = true
                    break
                }
            }
        }
        view.hideLoadingDialog()
        if (needDown) {
            if (!StudentApplication.checkNetwork()) {
                view.stopAndExist(getString(R.string.network_unavailable))
                return
            }
            view.download(courseResources.toMutableList())
        } else if (LearnProgressStore.getInstance().hasCourse() && StringUtils.equals(LearnProgressStore.getInstance().courseId2, courseId)
                && LearnProgressStore.getInstance().currentPosition2 != 0) {
            view.startCacheCourse()
        } else {
            view.startLearning()
        }
    }

    inner class CourseBasicInfoCallback internal constructor(private val courseId: String) : StringCallback() {

        override fun failure(error: RetrofitError) {
            if (error.code == 1) {
                view.hideLoadingDialog()
                view.stopAndExist(getString(R.string.network_unavailable))
            } else if (error.code == 404) {
                Logger.logInfo("没有找到这一课的基本信息")
                courseApi.parseLessonInfo2(courseId, CourseFileCallback(courseId))
            } else {
                view.hideLoadingDialog()
                view.onNetworkError(error)
            }
        }

        override fun success(content: String) {
            try {
                val json = JSONObject(content)
                FileUtil.writeDataToFile(FilePaths.getCourseDetailPath(courseId), content)
                LessonJsonWriter.saveLessonData(json)
                courseApi.parseLessonInfo2(courseId, CourseFileCallback(courseId))
            } catch (e: Exception) {
                view.hideLoadingDialog()
                view.stopAndExist(getString(R.string.get_course_resource_error))
                CrashReporter.reportException(e)
            }
        }
    }

    inner class CourseFileCallback internal constructor(private val courseId: String) : StreamCallback() {

        override fun failure(error: RetrofitError) {
            if (error.code == 1) {
                view.hideLoadingDialog()
                view.stopAndExist(getString(R.string.network_unavailable))
            } else if (error.code == 404) {
                Logger.logInfo("没有找到这一个课的测验信息")
                courseApi.parseAcceptationInfo2(courseId, "student", CourseWordsCallback(courseId))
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
                IOUtils.closeQuietly(inputStream)
                courseApi.parseAcceptationInfo2(courseId, "student", CourseWordsCallback(courseId))
            }
        }
    }

    inner class CourseWordsCallback internal constructor(private val courseId: String) : JsonCallback() {

        override fun failure(retrofitError: RetrofitError) {
            view.onNetworkError(retrofitError)
            scanCourseFiles(courseId)
        }

        override fun success(s: JsonObject) {
            val articles = s.getString("articles")
            if (StringUtils.isNotEmpty(articles)) {
                val list = GsonU.convert<List<AcceptationWord>>(articles, AcceptationWordListType().type)
                if (ListU.notEmpty(list)) {
                    FileUtil.writeDataToFile(FilePaths.getAcceptationInfoPath(courseId), GsonU.string(list))
                }
            }
            scanCourseFiles(courseId)
        }
    }
}
