/*
 * Redraws the course list and moves the fragment's clock forward by 10,000 milliseconds, ten
 * seconds, on each tick.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment

internal class ProgressTickRunnable(private val `owner`: RefreshUiRunnable) : Runnable {
    override fun run() {
        owner.fragment.myAdapter.notifyDataSetChanged()
        owner.fragment.systemTime += 10 * 1000
    }
}
