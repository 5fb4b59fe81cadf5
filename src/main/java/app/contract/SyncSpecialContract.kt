/*
 * Pairs a presenter that starts a sync and loads or uploads special courses by grade and course
 * code with a view that displays the loaded list.
 */
package app.contract

import app.presenter.ScheduleView
import app.ui.contract.SchoolSeriesView
import com.alvodex.stu.model.SpecialCourseGradeBean

interface SyncSpecialContract {
    interface SyncSpecialPresenter : ScheduleView {
        fun startSync()
        fun uploadSpecialCourse(gradeCode: String, courseCode: String)
        fun loadSpecialCourse(gradeCode: String)
    }

    interface View : SchoolSeriesView{
        /**
         * The bean is nullable, so a view must cope with an absent result.
         */
        fun showListData(bean: SpecialCourseGradeBean?)
    }
}
