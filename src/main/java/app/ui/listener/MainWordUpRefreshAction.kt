/*
 * On each click event, opens the course list for the fragment's sectionBeanToUpWord. It hides the
 * new-refresh marker and asks the presenter to clear the fresh count when it is positive. It then
 * starts IntelligentCourseListActivity with grades, grade and semester, title, course type and
 * fresh count.
 */
package app.ui.listener

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import rx.functions.Action1
import app.util.EventTracker

class MainWordUpRefreshAction(private val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        // The log runs before the null check, so a click with no section is still recorded.
        EventTracker.reportDebug("单词进阶   " + fragment.sectionBeanToUpWord)
        // With no section selected, the click does nothing beyond the log line.
        if (fragment.sectionBeanToUpWord != null) {
            // The fragment's view must exist here, since the !! throws otherwise.
            val tvToUpWordNewRefresh = fragment.view!!.findViewById<TextView>(R.id.tvToUpWordNewRefresh)
            tvToUpWordNewRefresh.visibility = View.GONE
            if (fragment.sectionBeanToUpWord!!.amountFresh > 0) {
                // The third argument is false, and the fresh count sent as an extra below is read
                // from the same section object afterwards.
                fragment.presenter.clearFresh(
                        fragment.gradeParamList,
                        fragment.sectionBeanToUpWord!!.courseTypeV3,
                        false)
            }
            val data = Bundle()
            data.putStringArrayList(
                    "intelligent_course_grade",
                    fragment.gradeParamList)
            // Unlike the grid item listener, this reads gradeAndSemester2 under the same key and
            // also sends the fragment's title.
            data.putString(
                    "grade_And_Semester",
                    fragment.gradeAndSemester2)
            data.putString(
                    "intelligent_title",
                    fragment.title
            )
            data.putString(
                    "intelligent_course_type",
                    fragment.sectionBeanToUpWord!!.courseTypeV3)
            data.putInt(
                    "intelligent_course_amountFresh",
                    fragment.sectionBeanToUpWord!!.amountFresh)
            fragment.startActivity(IntelligentCourseListActivity::class.java, data)
        }
    }
}
