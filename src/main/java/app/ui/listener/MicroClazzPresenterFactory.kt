/*
 * Function object that creates a new StudyStatsPresenter bound to the reading fragment on every
 * invocation.
 */
package app.ui.listener

import app.presenter2.StudyStatsPresenter
import com.alvodex.stu.ui.fragment.MicroClazzReadingFragment

class MicroClazzPresenterFactory(private val fragment: MicroClazzReadingFragment) : () -> StudyStatsPresenter {
    override fun invoke(): StudyStatsPresenter {
        return StudyStatsPresenter(fragment)
    }
}
