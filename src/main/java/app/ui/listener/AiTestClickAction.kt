/*
 * When the bound click stream emits, logs a debug event and opens MainIntelligentAITestActivity
 * through the fragment's launchActivity helper.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.MainIntelligentAITestActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import app.util.EventTracker

import rx.functions.Action1

//点击智能测试 more
class AiTestClickAction<T>(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击智能测试 more")
        fragment.launchActivity(MainIntelligentAITestActivity::class.java)
    }
}
