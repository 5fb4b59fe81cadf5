/*
 * Each run redraws the advance fragment's course and charity lists, then moves its systemTime
 * forward, so one run is one ten-second tick.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceRefreshTask(private val owner: AdvanceCourseRefreshRunnable) : Runnable {
    override fun run() {
        owner.advanceCourseFragment.myAdapter.notifyDataSetChanged()
        owner.advanceCourseFragment.charityAdapter.notifyDataSetChanged()
        //基准时间加十秒
        owner.advanceCourseFragment.systemTime += 10 * 1000
    }
}
