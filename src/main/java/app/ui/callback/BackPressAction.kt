/*
 * Forwards each event to the course list activity's onBackPressed and ignores the Void payload.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import rx.functions.Action1

/**
 * 后退事件
 */

class BackPressAction(private val activity: IntelligentCourseListActivity) : Action1<Void> {
    override fun call(t: Void?) {
        activity.onBackPressed()
    }
}
