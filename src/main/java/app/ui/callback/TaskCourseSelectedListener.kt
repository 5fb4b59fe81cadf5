/*
 * Adapter course-click listener that passes the tapped TaskCourse straight to the personal course
 * activity's clickToGoPractice.
 */
package app.ui.callback

import app.adapter.MainIntelligentExCourseAdapter
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity

class TaskCourseSelectedListener(private val activity: MainIntelligentCoursePersonalActivity) : MainIntelligentExCourseAdapter.OnPracticeClick {
    override fun onCourseClick(taskCourse: TaskCourse) {
        activity.clickToGoPractice(taskCourse)
    }
}
