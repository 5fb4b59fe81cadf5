/*
 * Receives the outcome of a lesson check for one course on the more-courses screen. Success shows
 * a buy dialog whose text depends on the course's notes flag. Failure posts a PlaceholderTb event
 * and then enters the course. Skip only posts the event.
 */
package app.ui.callback

import app.event.PlaceholderTb
import app.util.LessonReceiver
import app.util.MemberUtils
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.R
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalMoreActivity

/**
 * 培优课课程校验结果的回调
 */
class MainPersonalMoreOptionTask(val activity: MainIntelligentCoursePersonalMoreActivity, val course: TaskCourse) : LessonReceiver.EmptyReceiveListener() {

    override fun onSuccess() {
        val isFlagNotes = course.isFlagNotes
        val hostActivity = activity.activity
        // When isFlagNotes is true the dialog uses the main content string, and when false the
        // other content string; the title, cancel and confirm texts stay fixed.
        MemberUtils.showBuyDialog(hostActivity, activity.getString(R.string.go_bug_new_identity_title),
                activity.getString(if (isFlagNotes)
                    R.string.go_bug_new_identity_content
                else
                    R.string.go_bug_new_identity_content_other),
                activity.getString(R.string.cancel),
                activity.getString(R.string.member_open_go_soon))
    }

    override fun onFailure() {
        OttoManager.getInstance().post(PlaceholderTb())
        activity.enterCourse(course, false)
    }

    override fun onSkip() {
        OttoManager.getInstance().post(PlaceholderTb())
    }
}
