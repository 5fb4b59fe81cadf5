/*
 * Refresh step that reaches the fragment through its MainCourseNoGroupRunnable owner. It redraws
 * both the course adapter and the charity adapter, then adds 10000 to the fragment's systemTime on
 * every run.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class DelayedRefreshRunnable(val owner: MainCourseNoGroupRunnable) : Runnable {

    override fun run() {
        MainIntelligentCourseNoThreeGroupFragment.getCourseAdapter(this.owner.fragment).notifyDataSetChanged()
        MainIntelligentCourseNoThreeGroupFragment.getCharityAdapter(this.owner.fragment).notifyDataSetChanged()
        this.owner.fragment.systemTime += 10000
    }
}
