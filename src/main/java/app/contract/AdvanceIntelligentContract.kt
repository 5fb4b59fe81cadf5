/*
 * Pairs an ErrorView-based view that displays a ScanCourseInfo with a NextEvent-based presenter
 * that takes a course identified by a string.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.ScanCourseInfo

interface AdvanceIntelligentContract {
    interface AdvanceIntelligentView : ErrorView {
        fun showScanCourse(scanCourseInfo: ScanCourseInfo)
    }

    interface AdvanceIntelligentPresenter : NextEvent {
        fun selectCourse(course: String)
    }
}
