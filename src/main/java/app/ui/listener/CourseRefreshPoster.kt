/*
 * Hops to the UI thread to run CourseRefreshRunnable, and requires the fragment to be attached
 * because its activity is dereferenced with !!.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class CourseRefreshPoster(
    val fragment: MainIntelligentCourseFragment
) : Runnable {

    override fun run() {
        fragment.activity!!.runOnUiThread(CourseRefreshRunnable(this))
    }
}
