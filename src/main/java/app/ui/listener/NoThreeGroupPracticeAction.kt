/*
 * RxJava click action that logs a debug event and opens PracticePutRightActivity, passing the
 * fragment's completion state and grade parameters.
 */
package app.ui.listener

import android.os.Bundle
import app.util.EventTracker
import com.alvodex.stu.ui.activity.PracticePutRightActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import rx.functions.Action1

class NoThreeGroupPracticeAction<T>(private val fragment: MainIntelligentCourseNoThreeGroupFragment): Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击外教练习纠正课")
        val bundle = Bundle()
        // is_completed is true only when unfinishedCount is exactly 0; for example, 2 unfinished
        // items give false.
        bundle.putBoolean("is_completed", fragment.unfinishedCount == 0)
        bundle.putStringArrayList("intelligent_course_grade", fragment.gradeParamList)
        fragment.startActivityWithBundle(PracticePutRightActivity::class.java, bundle)
    }
}
