/*
 * Defines a course plan screen whose view extends the school series view and whose presenter
 * extends ScheduleView, adding load and cancel calls.
 */
package app.contract

import app.presenter.ScheduleView
import com.alvodex.stu.model.CoursePlanBean
import app.ui.contract.SchoolSeriesView as ISchoolSeriesView

interface MainForeignSyncCourseContract {

    interface View : ISchoolSeriesView {

        /**
         * The bean may be null, so implementations must handle an absent plan.
         */
        fun showListData(bean: CoursePlanBean?)

    }

    interface Presenter : ScheduleView {

        fun loadCourses()

        fun cancelRequests()

    }

}
