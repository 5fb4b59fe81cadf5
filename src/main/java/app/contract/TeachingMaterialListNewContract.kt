/*
 * Pairs an ErrorView-based view for teaching-material units, with loading, message, title and
 * editable callbacks, with a NextEvent-based presenter that selects courses, loads unit pages,
 * refreshes and saves progress.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnit

interface TeachingMaterialListNewContract {
    interface View : ErrorView {
        fun showLoading()

        fun onScanCourse(scanCourseInfo: ScanCourseInfo)

        /**
         * studentIdentityInfo may be null.
         */
        fun setStudentIdentity(studentIdentityInfo: StudentIdentityInfo?)

        /**
         * units is a MutableList, so the view receives a list type it can change.
         */
        fun setUnits(units: MutableList<TeachingMaterialUnit>)

        fun showMessage(message: String?)

        fun hideLoading()

        fun setEditable(editable: Boolean)

        fun setTitle(title: String?)
    }

    interface Presenter : NextEvent {
        fun selectCourse(course: String)

        /**
         * page is a Long, and isIntended is a flag passed along with the course.
         */
        fun loadUnits(page: Long, course: String, isIntended: Boolean)

        fun refresh()

        fun saveProgress(course: String, unit: String)

        fun loadData()
    }
}
