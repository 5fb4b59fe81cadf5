/*
 * Routes taps on the main course list. Finished courses do nothing, rows whose request failed call
 * presenter.setRefreshing(false), and all other rows open the course.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalMoreActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 主课程的列表项点击事件监听
 */
class PersonalMoreItemClickListener(val activity: MainIntelligentCoursePersonalMoreActivity) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // An out-of-range position, such as any tap while the adapter is empty, is ignored.
        if (position in 0..activity.courseAdapter.count - 1) {
            var course = activity.courseAdapter.getItem(position)
            // The finished check runs first, so a finished course is ignored even if its request
            // failed.
            if (course.isAllCourseFinish) return;
            if (course.isRequestFail) {
                activity.presenter.setRefreshing(false)
            } else {
                activity.openCourse(course)
            }
        }
    }
}
