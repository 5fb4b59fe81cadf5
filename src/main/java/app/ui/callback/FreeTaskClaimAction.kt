package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import app.util.EventTracker
import u.d.b_2

/**
 * 免费领取作业点击事件
 */

class FreeTaskClaimAction(private val activity: IntelligentCourseListActivity) : b_2<Void> {

    override fun call(t: Void?) {
        // The event is reported first, then callJumpToAddressList runs; the argument is unused.
        EventTracker.reportDebug("basic 免费领取纸质作业")
        IntelligentCourseListActivity.callJumpToAddressList(activity)
    }
}
