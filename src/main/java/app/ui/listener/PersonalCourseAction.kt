/*
 * On a click event, logs a debug message and starts MainIntelligentCoursePersonalActivity from the
 * fragment without a bundle.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

//点击有三件套个性化课 more
class PersonalCourseAction<T>(private val fragment: MainIntelligentCourseFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击有三件套个性化课 more")
        fragment.startActivity(MainIntelligentCoursePersonalActivity::class.java)
    }
}
