/*
 * The counterpart of NoThreeGroupCourseCallback for MainIntelligentCourseFragment, except that
 * every outcome first returns early when the activity is no longer alive. Success shows the
 * buy-membership dialog. Failure posts LessonReceiveFinishedEvent and rechecks the course with
 * false. Skip only posts that event.
 */
package app.ui.listener

import cn.selvonia.commons.OttoManager
import app.event.LessonReceiveFinishedEvent
import app.util.LessonReceiver
import app.util.MemberUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class TaskCourseCallback(
    private val fragment: MainIntelligentCourseFragment,
    private val course: TaskCourse
) : LessonReceiver.EmptyReceiveListener() {

    override fun onSuccess() {
        if (!fragment.isActivityAlive())
            return
        // isFlagNotes chooses between the two body strings, while the title and button labels stay
        // the same.
        MemberUtils.showBuyDialog(fragment.activity, fragment.getString(R.string.go_bug_new_identity_title), if (course.isFlagNotes) fragment.getString(R.string.go_bug_new_identity_content) else fragment.getString(R.string.go_bug_new_identity_content_other), fragment.getString(R.string.cancel), fragment.getString(R.string.member_open_go_soon))
    }

    override fun onFailure() {
        if (!fragment.isActivityAlive())
            return
        OttoManager.getInstance().post(LessonReceiveFinishedEvent())
        // The event goes out before the course check is started again.
        fragment.startCourseCheck(course, false)
    }

    override fun onSkip() {
        if (!fragment.isActivityAlive())
            return
        OttoManager.getInstance().post(LessonReceiveFinishedEvent())
    }
}
