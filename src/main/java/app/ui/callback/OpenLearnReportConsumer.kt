/*
 * Logs a debug event for the learning report click, then opens LearnReportActivity from the
 * personal course screen. The event value is ignored.
 */
package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.LearnReportActivity
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import rx.functions.Action1

class OpenLearnReportConsumer(private val activity: MainIntelligentCoursePersonalActivity) : Action1<Void> {
    override fun call(value: Void?) {
        EventTracker.reportDebug("点击学习报告")
        activity.startActivity(LearnReportActivity::class.java)
    }
}
