/*
 * Covers a class schedule screen. The presenter loads data, checks in a course item and handles
 * showing or selecting a country. The view receives the full data, a default display, a check-in
 * result, and success or failure callbacks for the Chinese and foreign course kinds. Every
 * per-course callback takes the same ClassScheduleItem type, so a view can match a result to the
 * item that started it.
 */
package app.contract

import app.presenter.ScheduleView
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.ReceiveCourseDetail
import app.ui.contract.SchoolSeriesView as ISchoolSeriesView

interface MainGuideFamousCourseSchoolContract {
    interface View: ISchoolSeriesView {

        fun displayAllData(famousClassBean: FamousClassBean)

        fun postChineseCourseFail(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem)

        /**
         * classInfo may be null, and whether to show the country arrives as a separate flag.
         */
        fun checkInSuccess(course: FamousClassBean.ClassSchedule.ClassScheduleItem, classInfo: FamousClassCheck?, showCountry: Boolean)

        fun postForeignCourseFail(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem)

        fun postForeignCourseSuccess(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail)

        fun postChineseCourseSuccess(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail)

        fun displayDefault()

    }

    interface Presenter: ScheduleView {
        fun loadData()
        fun checkIn(course: FamousClassBean.ClassSchedule.ClassScheduleItem, isTeacher: Boolean)
        /**
         * showCountry and selectCountry take identical parameters: a string book version id and
         * the course item.
         */
        fun showCountry(bookVersionId: String, course: FamousClassBean.ClassSchedule.ClassScheduleItem)
        fun selectCountry(bookVersionId: String, course: FamousClassBean.ClassSchedule.ClassScheduleItem)
        fun cancelRequests()
    }
}
