/*
 * Switches the list screen to the learning tab, building that tab's fragment on the first click.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.fragment.AppLearnFragment

class CourseListFragmentClickListener(private val activity: IntelligentCourseListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The fragment is cached on the activity, so later clicks reuse it with the grade list and
        // type it was first created with.
        if (activity.appLeanFragment == null) {
            activity.appLeanFragment = AppLearnFragment.newInstance(activity.gradeList, activity.type)
        }
        activity.checkItemTab(true, false)
        activity.showFragment(activity.appLeanFragment!!)
    }
}
