/*
 * Always logs the activity's textbook summary first. When that summary is present, it hides the
 * refresh marker and submits fresh words if there are any. For a basic textbook it also deletes
 * the BASIC_TEXTBOOK_V2_WORD entry. Finally it opens IntelligentCourseListActivity with the course
 * type, title, an empty grade list, the fresh count and the public-grade flag. With no summary it
 * only logs.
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

class SyncWordCourseAction(val activity: IntelligentWordAllActivity) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("智能同步四会单词课 ${IntelligentWordAllActivity.getTextBookSummary(activity)}")
        // The summary is fetched again through the static getter each time; the !! calls below
        // rely on it staying non-null for the rest of this call.
        if (IntelligentWordAllActivity.getTextBookSummary(activity) != null) {
            val tvSyncWordNewRefresh = activity.findCachedViewById(R.id.tvSyncWordNewRefresh) as TextView
            tvSyncWordNewRefresh.visibility = View.GONE

            // Only a positive count, e.g. 3, submits words with the option flag true; at 0 nothing
            // is submitted, but the course list still opens.
            if (IntelligentWordAllActivity.getTextBookSummary(activity)!!.amountFresh > 0) {
                IntelligentWordAllActivity.getCourseSyncer(activity).submitWordsWithOption(IntelligentWordAllActivity.getGradeParamList(activity), IntelligentWordAllActivity.getTextBookSummary(activity)!!.type, true)
            }
            if (IntelligentWordAllActivity.isBasicTextbook(activity)) {
                IntelligentWordAllActivity.getCourseSyncer(activity).deleteWord("BASIC_TEXTBOOK_V2_WORD")
            }

            val bundle = Bundle().apply {
                putString("intelligent_course_type", IntelligentWordAllActivity.getTextBookSummary(activity)!!.type)
                putString("intelligent_title", IntelligentWordAllActivity.getTitle(activity))
                // The grade list passed on is always empty here, while WordAdvanceSyncAction
                // passes the activity's grade list.
                putStringArrayList("intelligent_course_grade", arrayListOf())
                putInt("intelligent_course_amountFresh", IntelligentWordAllActivity.getTextBookSummary(activity)!!.amountFresh)
                putBoolean("intelligent_course_papergradeispublic", IntelligentWordAllActivity.isPaperGradeIsPublic(activity))
            }

            IntelligentWordAllActivity.startActivityFor(activity, IntelligentCourseListActivity::class.java, bundle)
        }
    }
}
