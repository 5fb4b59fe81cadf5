/*
 * Handles the "more" click on MainIntelligentCourseNoThreeGroupFragment: it logs the click and
 * opens MainIntelligentCoursePersonalMoreActivity.
 */
package app.ui.listener

import android.os.Bundle
import app.util.CourseHelper2
import app.util.EventTracker
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalMoreActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import rx.functions.Action1

class MoreCoursesClickAction(private val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击没有有三件套个性化课 更多")
        val bundle = Bundle()
        // PARAM_RECOMMEND carries the answer from CourseHelper2 on whether the fragment's courses
        // are all finished, so the opened activity can read it.
        bundle.putBoolean("PARAM_RECOMMEND", CourseHelper2.areAllCoursesFinished(fragment.courses))
        fragment.startActivity(MainIntelligentCoursePersonalMoreActivity::class.java, bundle)
    }
}
