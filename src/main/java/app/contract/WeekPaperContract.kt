/*
 * Pairs an ErrorView-based view that shows a scanned course and a week paper with a
 * NextEvent-based presenter that loads papers, selects courses and refreshes.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.WeekPaperBean

interface WeekPaperContract {
    interface WeekPaperView : ErrorView {
        fun showScanCourse(scanCourseInfo: ScanCourseInfo)

        /**
         * weekPaperBean may be null.
         */
        fun showWeekPaper(weekPaperBean: WeekPaperBean?)
    }

    interface WeekPaperPresenter : NextEvent {
        /**
         * The order is type, page, pageSize and then id, unlike the page, pageSize and type order
         * of the three-teacher contracts.
         */
        fun loadWeekPaper(type: String, page: Int, pageSize: Int, id: String)

        fun onCourseSelected(course: String)

        fun refresh()
    }
}
