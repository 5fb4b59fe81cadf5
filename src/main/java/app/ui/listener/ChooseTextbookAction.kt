package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.student.core.util.common.EventTracker

import u.d.b_2

class ChooseTextbookAction(private val fragment: MainIntelligentCourseFragment) : b_2<Void?> {
    /**
     * Logs the textbook-choice tap, then opens the planning page.
     */
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击选择教材")
        fragment.openPlanningHtml()
    }
}
