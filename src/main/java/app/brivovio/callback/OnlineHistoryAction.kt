/*
 * Rx click action that logs a debug event and then opens ScheduleCalendarNewActivity from the
 * online course fragment. It passes a bundle whose TRAINING_COURSE_TYPE key holds the string
 * CLASS_ON_LINE.
 */
package app.brivovio.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.ScheduleCalendarNewActivity
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment
import app.util.EventTracker
import rx.functions.Action1

/**
 * 查看历史课按钮监听
 */
class OnlineHistoryAction<T>(val fragment: BrivoVioOnlineCourseFragment) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("线上课进入历史")
        val bundle = Bundle()
        bundle.putString("TRAINING_COURSE_TYPE", "CLASS_ON_LINE")
        fragment.startActivity(ScheduleCalendarNewActivity::class.java,bundle)
    }
}
