/*
 * Rx click action that logs a debug event and then starts the fragment's intelligent paper course.
 * Nothing starts while that course is still null.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment
import app.util.EventTracker
import rx.functions.Action1

/**
 * 智能单词课已就绪时，点击开始学习
 */
class WordCourseAction<T>(val fragment: BrivoVioOnlineCourseFragment) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("线上课首页开始学习单词课")
        fragment.intelligentPaperCourse?. let {
            fragment.startCourse(it)
        }
    }
}
