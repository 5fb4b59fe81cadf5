/*
 * Rx click action that, while the fragment's activity is alive, logs a debug event and opens
 * SchoolClassScheduleActivity. Clicks arriving after the activity is gone are dropped.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.SchoolClassScheduleActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

class ScheduleNavigationAction<T>(val fragment: MainIntelligentCourseFragment) : Action1<Void> {

    override fun call(v: Void?) {
        if (!this.fragment.isActivityAlive()) return
        EventTracker.reportDebug("拔高课课表")
        this.fragment.startActivity(
            SchoolClassScheduleActivity::class.java
        )
    }
}
