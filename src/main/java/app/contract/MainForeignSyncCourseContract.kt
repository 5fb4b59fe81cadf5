package app.contract

import app.presenter.ScheduleView
import com.alvodex.stu.model.CoursePlanBean
import com.alvodex.stu.ui.features.ISchoolSeriesView

interface MainForeignSyncCourseContract {

    interface View : ISchoolSeriesView {

        /**
         * bean is nullable, so the view must handle a missing plan.
         */
        fun showListData(bean: CoursePlanBean?)

    }

    interface Presenter : ScheduleView {

        fun loadCourses()

        fun cancelRequests()

    }

}
