/*
 * On each click, records a debug event, then opens TeacherGuidanceActivity with the
 * "have_three_msg" flag always set to true, using the course list activity's startActivity helper.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.activity.TeacherGuidanceActivity
import app.util.EventTracker
import rx.functions.Action1

/**
 * 老师指导点击事件
 */

class TeacherGuidanceAction(private val activity: IntelligentCourseListActivity) : Action1<Void> {

    override fun call(t: Void?) {
        EventTracker.reportDebug("点击老师指导")
        val bundle = Bundle()
        bundle.putBoolean("have_three_msg", true)
        activity.startActivity(TeacherGuidanceActivity::class.java, bundle)
    }
}
