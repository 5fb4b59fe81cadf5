/*
 * Posts an AdvanceRefreshTask, built with this runnable, to the fragment activity's UI thread each
 * time run is called.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseRefreshRunnable(val advanceCourseFragment: AdvanceIntelligentCourseFragment) : Runnable {

    override fun run() {
        advanceCourseFragment.activity.runOnUiThread(AdvanceRefreshTask(this))
    }
}
