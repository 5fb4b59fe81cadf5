/*
 * Factory: each invoke creates a new StudyStatsPresenter bound to the given micro-class fragment.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MicroClazzFragment

import app.presenter2.StudyStatsPresenter

class MicroClazzHelperProvider(val fragment: MicroClazzFragment) : Function0<StudyStatsPresenter> {
    override fun invoke() = StudyStatsPresenter(this@MicroClazzHelperProvider.fragment)
}
