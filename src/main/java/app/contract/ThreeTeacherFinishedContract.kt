/*
 * Pairs an ErrorView-based view for finished schedule history with a NextEvent-based presenter
 * that loads them by page, page size and type.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.ThreeTeacherFinishBean

interface ThreeTeacherFinishedContract {
    interface View : ErrorView {
        /**
         * schedules may be null; showEmptyState is a separate callback.
         */
        fun showFinishedSchedules(schedules: List<ThreeTeacherFinishBean.ScheduleHistory>?)

        fun showEmptyState()
    }

    interface Presenter : NextEvent {
        fun loadFinishedSchedules(page: Int, pageSize: Int, type: String)
    }
}
