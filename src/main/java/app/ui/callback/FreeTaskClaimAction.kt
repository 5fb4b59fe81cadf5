/*
 * On each click, records a debug tracking event first, then sends the course list activity to its
 * address list.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import app.util.EventTracker
import rx.functions.Action1

/**
 * 免费领取作业点击事件
 */

class FreeTaskClaimAction(private val activity: IntelligentCourseListActivity) : Action1<Void> {

    override fun call(t: Void?) {
        EventTracker.reportDebug("basic 免费领取纸质作业")
        activity.jumpToAddressList()
    }
}
