/*
 * Always logs the activity's section bean first. When that bean is present, it hides the refresh
 * marker and submits fresh words for its courseTypeV3 if there are any. It then opens
 * IntelligentCourseListActivity with the grade list, grade-and-semester, section title, course
 * type and fresh count. With no bean it only logs.
 */
package app.ui.callback

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.EventTracker
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.activity.IntelligentWordAllActivity
import rx.functions.Action1

class WordAdvanceSyncAction(val activity: IntelligentWordAllActivity) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("单词进阶   ${IntelligentWordAllActivity.getSectionBean(activity)}")
        // The bean is fetched again through the static getter each time; the !! calls below rely
        // on it staying non-null for the rest of this call.
        if (IntelligentWordAllActivity.getSectionBean(activity) != null) {
            val tvToUpWordNewRefresh = activity.findCachedViewById(R.id.tvToUpWordNewRefresh) as TextView
            tvToUpWordNewRefresh.visibility = View.GONE

            // Only a positive count, e.g. 5, submits words, with the option flag false, unlike the
            // true used by SyncWordCourseAction; at 0 nothing is submitted, but the list still
            // opens.
            if (IntelligentWordAllActivity.getSectionBean(activity)!!.amountFresh > 0) {
                IntelligentWordAllActivity.getCourseSyncer(activity).submitWordsWithOption(IntelligentWordAllActivity.getGradeParamList(activity), IntelligentWordAllActivity.getSectionBean(activity)!!.courseTypeV3, false)
            }

            val bundle = Bundle().apply {
                // The same grade list given to the submit call is passed on to the course list.
                putStringArrayList("intelligent_course_grade", IntelligentWordAllActivity.getGradeParamList(activity))
                putString("grade_And_Semester", IntelligentWordAllActivity.getGradeAndSemester(activity))
                putString("intelligent_title", IntelligentWordAllActivity.getSectionTitle(activity))
                putString("intelligent_course_type", IntelligentWordAllActivity.getSectionBean(activity)!!.courseTypeV3)
                putInt("intelligent_course_amountFresh", IntelligentWordAllActivity.getSectionBean(activity)!!.amountFresh)
            }

            IntelligentWordAllActivity.startActivityFor(activity, IntelligentCourseListActivity::class.java, bundle)
        }
    }
}
