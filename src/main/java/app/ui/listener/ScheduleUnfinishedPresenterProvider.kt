/*
 * Factory function that creates a fresh ThreeTeacherPresenter2 for the unfinished schedule
 * fragment on each invoke.
 */
package app.ui.listener

import app.presenter2.ThreeTeacherPresenter2
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleUnfinishedFragment

class ScheduleUnfinishedPresenterProvider(private val fragment: ThreeTeacherScheduleUnfinishedFragment) : () -> ThreeTeacherPresenter2 {
    override fun invoke(): ThreeTeacherPresenter2 {
        return ThreeTeacherPresenter2(fragment)
    }
}
