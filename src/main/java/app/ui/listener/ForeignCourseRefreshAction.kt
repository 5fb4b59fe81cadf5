/*
 * On each timer tick, asks the fragment's presenter for the review result of the current course
 * and class type, then for the room's review state. The tick value is ignored.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.ConnectForeignFragment
import rx.functions.Action1
import app.util.EventTracker

//固定时间刷新
class ForeignCourseRefreshAction(private val fragment: ConnectForeignFragment) : Action1<Long> {
    override fun call(tick: Long?) {
        EventTracker.reportDebug("5秒一次轮询排队接口")
        //刷新轮询请求
        fragment.presenter.showReviewResult(fragment.courseInfo.courseID, fragment.clazzType)
        fragment.presenter.showReviewState(fragment.getRoomInfo())
    }
}
