/*
 * Pairs an ErrorView-based view for unfinished classes with a NextEvent-based presenter that loads
 * them by page, page size and type.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.ClassInfo

interface ThreeTeacherUnfinishedContract {
    interface View : ErrorView {
        /**
         * classInfos may be null; showEmptyState is a separate callback.
         */
        fun showUnfinishedClasses(classInfos: List<ClassInfo>?)

        fun showEmptyState()
    }

    interface ThreeTeacherUnfinishedPresenter : NextEvent {
        fun loadUnfinishedClasses(page: Int, pageSize: Int, type: String)
    }
}
