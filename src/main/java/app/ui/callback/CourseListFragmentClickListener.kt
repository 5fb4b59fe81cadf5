package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.fragment.AppLearnFragment

class CourseListFragmentClickListener(private val activity: IntelligentCourseListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new fragment is built from gradeParamList and courseType only when
        // startEyeProtectTimer() returns null.
        if (activity.startEyeProtectTimer() == null) {
            activity.currentFragment = AppLearnFragment.newInstance(activity.gradeParamList, activity.courseType)
        }
        // Radio buttons are set before the fragment is shown.
        activity.setRadioButtonsChecked(true, false)
        activity.showFragment(activity.startEyeProtectTimer()!!)
    }
}
