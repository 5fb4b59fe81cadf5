/*
 * Posts a DelayedRefreshRunnable, built with this runnable, to the fragment activity's UI thread;
 * the activity must be non-null here.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class MainCourseNoGroupRunnable(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Runnable {
    override fun run() {
        fragment.activity.runOnUiThread(DelayedRefreshRunnable(this@MainCourseNoGroupRunnable))
    }
}
