/*
 * Handles a tap on the advance one-to-one practice button. When the fragment holds a one-to-one
 * section, it hides that section's refresh tip, asks the presenter to load course ids if the
 * section has fresh items, and opens the practice list with the completion flag and the grade
 * list.
 */
package app.ui.listener

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.PracticePutRightActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import app.util.EventTracker
import rx.functions.Action1

/**
 * advance 练习按钮   点击1 + P 1
 */
class AdvancePracticeAction(private val advanceCourseFragment: AdvanceIntelligentCourseFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        val bundle: Bundle
        EventTracker.reportDebug("advance 外教1对1课   " + advanceCourseFragment.sectionBean1P1)
        // A null section makes the tap only log, with no view change or navigation.
        if (advanceCourseFragment.sectionBean1P1 != null) {
            //点击的时候去掉tips
            val tvNewRefresh = advanceCourseFragment.view!!.findViewById<View>(R.id.tv1P1NewRefresh) as TextView
            tvNewRefresh.visibility = View.GONE

            // Only a positive fresh count starts the course id load; zero skips it, but the
            // practice list still opens.
            if (advanceCourseFragment.sectionBean1P1!!.amountFresh > 0) {
                advanceCourseFragment.presenter.loadCourseIdsByGroup(advanceCourseFragment.gradeParamList, advanceCourseFragment.sectionBean1P1!!.courseTypeV3)
            }
            //外教 1 对 1 课 列表
            bundle = Bundle()
            // Completion comes from finishedRate: any non-empty rate string counts as completed,
            // and a null or empty one gives false.
            bundle.putBoolean("is_completed", StringUtils.isNotEmpty(advanceCourseFragment.sectionBean1P1!!.finishedRate))
            bundle.putStringArrayList("intelligent_course_grade", advanceCourseFragment.gradeParamList)
            advanceCourseFragment.startActivity(PracticePutRightActivity::class.java, bundle)
        }
    }

}
