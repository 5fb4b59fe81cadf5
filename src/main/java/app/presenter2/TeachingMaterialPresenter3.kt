/*
 * Presenter for a teaching-material list view that sends user actions to a CourseCheckInRepository
 * and hands the results to callback classes bound to this presenter. Course selection, unit
 * loading and progress saving each show a loading dialog before they call the repository. Only
 * loadData uses an Rx stream, and that stream is tracked in compositeSubscription so that refresh
 * can cancel it.
 */
package app.presenter2

import app.api.course.CourseCheckInRepository
import app.contract.TeachingMaterialListNewContract
import app.core.speech.BasePresenter
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import rx.subscriptions.CompositeSubscription

class TeachingMaterialPresenter3(viewInterface: TeachingMaterialListNewContract.View) : BasePresenter(), TeachingMaterialListNewContract.Presenter {


    override fun selectCourse(courseCode: String) {
        // When offline, the call returns silently and no dialog is shown.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        view.showLoadingDialog("获取课程信息，请稍后...")
        interactor.scanCourseQrCode(courseCode, ScanCourseCallback4(this@TeachingMaterialPresenter3))
    }

    override fun loadData() {
        compositeSubscription.add(interactor.getNewMemberInfo()
                .compose(ioTransformer())
                .subscribe(StudentIdentityInfoConsumer(this@TeachingMaterialPresenter3), IdentityInfoErrorAction(this@TeachingMaterialPresenter3)
                ))
    }

    override fun loadUnits(id: Long, unit: String, isPaper: Boolean) {
        view.showLoadingDialog(R.string.loading)
        interactor.loadTeachingMaterialUnitPapers(id, unit, isPaper, TeachingMaterialUnitCallback(this@TeachingMaterialPresenter3))
    }

    override fun refresh() {
        // refresh only cancels tracked subscriptions; it starts no reload.
        compositeSubscription.clear()
    }

    override fun saveProgress(courseId: String, courseTypeV3: String) {
        view.showLoadingDialog("")
        interactor.submitCourseCheckIn(courseId, courseTypeV3, StatusResponseCallback(this))
    }

    /**
     * Assigned in init from the constructor argument, so callback classes can reach the view
     * through the presenter.
     */
    val view: TeachingMaterialListNewContract.View

    init {
        this.view = viewInterface
    }

    /**
     * Created lazily on first use and then reused for every request.
     */
    val interactor: CourseCheckInRepository by lazy {
        CourseCheckInRepository()
    }

    /**
     * Holds only the loadData subscription; clear cancels it and leaves the container usable.
     */
    val compositeSubscription: CompositeSubscription by lazy {
        CompositeSubscription()
    }
}
