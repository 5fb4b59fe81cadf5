/*
 * Pairs an ErrorView-based view that shows a video, a scanned course and a student identity with a
 * NextEvent-based presenter offering paging, course selection and refresh requests.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.StudentIdentityInfo

interface IntelligentCourseListContract {
    interface View : ErrorView {
        /**
         * The video and identity callbacks both accept null.
         */
        fun showVideo(resourceVideo: ResourceVideo?)

        fun showScanCourse(scanCourseInfo: ScanCourseInfo)

        fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?)
    }

    interface Presenter : NextEvent {
        fun loadFirstPage()

        fun selectCourse(course: String)

        fun refresh()

        fun loadData()
    }
}
