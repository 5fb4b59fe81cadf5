/*
 * Presenter for a weekly paper-practice screen, backed by CourseRepository2. Scanning a course
 * code uses a callback that hides the loading dialog on both paths and shows an invalid-code tip
 * when the response has no course info or the request fails. Loading a week paper is an Rx stream
 * kept in compositeSubscription so that refresh can cancel it.
 */
package app.presenter2

import app.api.CourseRepository2
import app.contract.WeekPaperContract
import app.core.speech.BasePresenter
import app.log.CrashReporter
import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.WeekPaperBean
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class WeekPresenter (viewInterface: WeekPaperContract.WeekPaperView) : BasePresenter(), WeekPaperContract.WeekPaperPresenter {
    override fun onCourseSelected(courseCode: String) {

        // There is no network check before the dialog and the request.
        view.showLoadingDialog("获取课程信息，请稍后...")
        interactor.scanCourseQRCode(courseCode, object : GsonCallback<ScanCourseInfo>() {
            override fun success(info: ScanCourseInfo?) {
                view.hideLoadingDialog()
                // A success with a null body is treated as an invalid code, and a debug event
                // notes the missing course info.
                if (info != null) {
                    view.showScanCourse(info)
                } else {
                    view.onTip("无效二维码")
                    EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
                }
            }

            override fun failure(retrofitError: RetrofitError) {
                view.hideLoadingDialog()
                // The error body is added to the debug message before the user sees the tip.
                EventTracker.reportDebug("扫码课，获取课程信息失败" + retrofitError.body)
                view.onTip("无效二维码")
                view.onNetworkError(retrofitError)
            }
        })
    }

    override fun refresh() {
        compositeSubscription.clear()
    }

    override fun loadWeekPaper(grade: String, index: Int, count: Int, type: String) {
        // index and count are passed straight to the repository; the presenter keeps no paging
        // state.
        compositeSubscription.add(interactor.getGradePaperCourse2(grade, index, count, type)
                .compose(ioTransformer())
                .subscribe(object : Action1<WeekPaperBean> {
                    override fun call(data: WeekPaperBean) {
                        view.showWeekPaper(data)
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        EventTracker.reportDebug("智能纸质练习 失败 $throwable")
                        CrashReporter.reportException(throwable)
                        view.onError2(throwable)
                        // After an error the view still gets a showWeekPaper call, with null, so
                        // it is called on both paths.
                        view.showWeekPaper(null)
                    }

                }))
    }

    /**
     * Lazy container; refresh clears it, which cancels pending week-paper requests and leaves it
     * reusable.
     */
    val compositeSubscription: CompositeSubscription by lazy {
        CompositeSubscription()
    }

    /**
     * Private; every callback that uses it is an anonymous object inside this class.
     */
    private val view: WeekPaperContract.WeekPaperView
    init {
        this.view = viewInterface
    }

    val interactor: CourseRepository2 by lazy {
        CourseRepository2()
    }
}
