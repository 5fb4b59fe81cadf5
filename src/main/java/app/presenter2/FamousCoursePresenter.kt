/*
 * Presenter for the famous-class screen. It loads class data and checks in through FamousClassApi
 * Rx streams, which are held in compositeSubscription. It also requests course-type details
 * through callbacks, which are not held there, so cancelRequests does not stop them.
 */
package app.presenter2

import app.api.course.FamousClassApi
import app.contract.MainGuideFamousCourseSchoolContract
import com.alvodex.stu.model.FamousClassBean
import rx.subscriptions.CompositeSubscription

class FamousCoursePresenter(viewInterface: MainGuideFamousCourseSchoolContract.View) : SchoolSeriesPresenter(viewInterface), MainGuideFamousCourseSchoolContract.Presenter {
    /**
     * Created on first use, so no API object exists until a request is made.
     */
    val interactors: FamousClassApi by lazy { FamousClassApi() }
    val view: MainGuideFamousCourseSchoolContract.View = viewInterface
    val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }

    /**
     * Sends the same request as showCountry and differs only in its callback:
     * ReceiveCourseCallback instead of CourseDetailCallback.
     */
    override fun selectCountry(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseCallback(this, detailBean))
    }

    override fun cancelRequests() {
        compositeSubscription.clear()
    }

    override fun loadData() {
        val sub = interactors.getNewFamousClassData().compose(ioTransformer()).subscribe(FamousClassSubscriber(this))
        compositeSubscription.add(sub)
    }

    override fun showCountry(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        // CourseDetailCallback closes the dialog opened above and posts a success or failure for
        // detailBean.
        interactors.receiveCourseType(courseType,CourseDetailCallback(this,detailBean))
    }

    /**
     * The four ids are read from course and sent as the check-in request. course and default go to
     * the subscriber together with this presenter.
     */
    override fun checkIn(course: FamousClassBean.ClassSchedule.ClassScheduleItem, default: Boolean) {
        view.showLoadingDialog("")
        val classId = course.classId
        val classType = course.classType
        val classGroupId = course.classGroupId
        val classRoomId = course.classRoomId
        val sub =  interactors.checkInFamousClass(classId,classType,classGroupId,classRoomId).compose(ioTransformer()).subscribe(FamousClassCheckSubscriber5(this,course,default))
        compositeSubscription.add(sub)
    }

}
