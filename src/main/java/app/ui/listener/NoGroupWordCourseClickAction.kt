/*
 * Click handler for the word course card. It logs whether taskCourse exists and, if it does, calls
 * startCourseCheck with it and true. With no taskCourse the click is ignored.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import rx.functions.Action1

class NoGroupWordCourseClickAction(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击点击没有三件套单词课 是否有异常   ${fragment.taskCourse != null}")
        if (fragment.taskCourse == null) {
            return
        }
        fragment.startCourseCheck(fragment.taskCourse!!, true)
    }
}
