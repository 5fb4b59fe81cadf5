/*
 * Factory lambda: each invoke creates a new ThreeTeacherPresenter for the finished-schedule
 * fragment.
 */
package app.ui.listener

import app.presenter2.ThreeTeacherPresenter
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleFinishedFragment

class ScheduleAdapterProvider(private val fragment: ThreeTeacherScheduleFinishedFragment) : () -> ThreeTeacherPresenter {
    override fun invoke() = ThreeTeacherPresenter(fragment)
}
