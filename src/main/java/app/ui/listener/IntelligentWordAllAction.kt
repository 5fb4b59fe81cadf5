/*
 * On a click event, logs a debug message and opens IntelligentWordAllActivity with the fragment's
 * grade data.
 */
package app.ui.listener

import android.os.Bundle

import com.alvodex.stu.ui.activity.IntelligentWordAllActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

class IntelligentWordAllAction<T>(private val fragment: MainIntelligentCourseFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("智能单词 more")
        val mBundle = Bundle()
        // Both values are read from the fragment at click time, so the activity gets whatever the
        // fragment holds at that moment.
        mBundle.putString("grade_And_Semester", fragment.gradeAndSemester)
        mBundle.putStringArrayList("intelligent_course_grade", fragment.gradeParamList)
        fragment.startActivity(IntelligentWordAllActivity::class.java, mBundle)
    }
}
