/*
 * Click action for the mock oral test "more" entry: it logs a debug event, then opens the oral
 * test list screen from the fragment.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.OralTestListActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.util.EventTracker
import rx.functions.Action1

class OralTestListAction(private val intelligentCourseFragment: MainIntelligentCourseFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        EventTracker.reportDebug("点击智能测试模拟考 more")
        intelligentCourseFragment.startActivity(OralTestListActivity::class.java)
    }
}
