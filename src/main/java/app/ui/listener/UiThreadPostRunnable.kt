/*
 * Moves the refresh onto the activity's UI thread by posting RefreshAdapterRunnable, which reads
 * the fragment back through this owner.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

class UiThreadPostRunnable(val fragment: IntelligentCourseFragment) : Runnable {

    override fun run() {
        this.fragment.activity.runOnUiThread(RefreshAdapterRunnable(this))
    }
}
