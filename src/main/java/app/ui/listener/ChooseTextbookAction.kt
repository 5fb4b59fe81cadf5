/*
 * On a click event, logs a debug message and passes control to the fragment's setPreference.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

class ChooseTextbookAction(private val fragment: MainIntelligentCourseFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击选择教材")
        fragment.setPreference()
    }
}
