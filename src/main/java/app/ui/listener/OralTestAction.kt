/*
 * On a click event, logs a debug message and launches OralTestListActivity through the fragment's
 * launchActivity helper.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.OralTestListActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import app.util.EventTracker

import rx.functions.Action1

//点击模拟考试
class OralTestAction<T>(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击智能测试模拟考 more")
        fragment.launchActivity(OralTestListActivity::class.java)
    }
}
