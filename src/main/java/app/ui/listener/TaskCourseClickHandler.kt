/*
 * Relays a course click from the exercise course adapter to the fragment's static
 * onTaskCourseClick, passing the fragment and the clicked course.
 */
package app.ui.listener

import app.adapter.MainIntelligentExCourseAdapter
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class TaskCourseClickHandler(private val intelligentCourseFragment: MainIntelligentCourseNoThreeGroupFragment) : MainIntelligentExCourseAdapter.OnPracticeClick {
    override fun onCourseClick(course: TaskCourse) {
        MainIntelligentCourseNoThreeGroupFragment.onTaskCourseClick(intelligentCourseFragment, course)
    }
}
