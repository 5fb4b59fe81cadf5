/*
 * Item click listener for task courses. It starts a course check for the tapped course unless that
 * course is all finished. If the course's earlier request failed, it reloads the today task dialog
 * through the presenter instead.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class TaskCourseSelectListener(private val fragment: MainIntelligentCourseNoThreeGroupFragment): RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Positions below 0 or not below taskCourseAdapter.getCount() are ignored.
        if (position < 0 || position > fragment.taskCourseAdapter.getCount() - 1) {
            return
        }
        val course = fragment.taskCourseAdapter.getItem(position)
        if (course.isAllCourseFinish) {
            return
        }
        // This check comes after the finish check, so a finished course whose request failed still
        // does nothing.
        if (course.isRequestFail) {
            fragment.presenter.loadTodayTaskDialog()
            return
        }
        fragment.startCourseCheck(course, false)
    }
}
