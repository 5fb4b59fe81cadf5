/*
 * Switches the list screen to the result review tab by marking the second tab selected, then
 * showing resultReviewFragment.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity

class CourseListRefreshClickListener(private val activity: IntelligentCourseListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.checkItemTab(false, true)
        activity.showFragment(activity.resultReviewFragment)
    }
}
