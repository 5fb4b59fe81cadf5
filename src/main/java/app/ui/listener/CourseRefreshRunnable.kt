/*
 * Runs on the UI thread to redraw the fragment's course list, then advances its systemTime by 10 *
 * 1000 = 10 000 ms, so each run counts as ten seconds.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class CourseRefreshRunnable(
    private val task: CourseRefreshPoster
) : Runnable {

    override fun run() {
        task.fragment.adapter.notifyDataSetChanged()
        task.fragment.systemTime = task.fragment.systemTime + 10 * 1000
    }
}
