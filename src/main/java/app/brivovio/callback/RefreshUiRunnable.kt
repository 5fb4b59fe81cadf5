/*
 * Hands each tick to the activity's UI thread, where ProgressTickRunnable updates the adapter.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment

internal class RefreshUiRunnable(val fragment: BrivoVioOnlineCourseFragment) : Runnable {
    override fun run() {
        fragment.activity.runOnUiThread(ProgressTickRunnable(this))
    }
}
