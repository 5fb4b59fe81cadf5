/*
 * Click action for the advance free paper homework entry: it logs a debug event, then asks the
 * fragment to open the address list.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import app.util.EventTracker
import rx.functions.Action1

class AdvanceHomeworkAction(private val advanceCourseFragment: AdvanceIntelligentCourseFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        EventTracker.reportDebug("advance 免费领取纸质作业")
        advanceCourseFragment.jumpToAddressList()
    }

}
