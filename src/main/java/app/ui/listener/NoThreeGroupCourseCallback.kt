/*
 * Handles the three outcomes of a lesson receive attempt for one course in the no-three-group
 * fragment. Success shows the buy-membership dialog. Failure and skip both post
 * LessonReceiveFinishedEvent on the Otto bus. Failure then also reruns the static course check,
 * passing false and the keepPage value stored at construction.
 */
package app.ui.listener

import cn.selvonia.commons.OttoManager
import app.event.LessonReceiveFinishedEvent
import app.util.LessonReceiver
import app.util.MemberUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class NoThreeGroupCourseCallback(
    private val fragment: MainIntelligentCourseNoThreeGroupFragment,
    private val course: TaskCourse,
    private val keepPage: Boolean
) : LessonReceiver.EmptyReceiveListener() {

    /**
     * onSuccess returns early when the fragment is not added, since getString needs the
     * fragment attached.
     */
    override fun onSuccess() {
        if (!fragment.isAdded) return
        // The title and both button labels are fixed, and only the body text depends on the
        // course's isFlagNotes flag.
        MemberUtils.showBuyDialog(
            fragment.activity,
            fragment.getString(R.string.go_bug_new_identity_title),
            if (course.isFlagNotes) {
                fragment.getString(R.string.go_bug_new_identity_content)
            } else {
                fragment.getString(R.string.go_bug_new_identity_content_other)
            },
            fragment.getString(R.string.cancel),
            fragment.getString(R.string.member_open_go_soon)
        )
    }

    override fun onFailure() {
        OttoManager.getInstance().post(LessonReceiveFinishedEvent())
        // The finished event is posted before the check starts again, and keepPage is passed
        // through unchanged from the constructor.
        MainIntelligentCourseNoThreeGroupFragment.startCourseCheck(fragment, course,false, keepPage)
    }

    override fun onSkip() {
        OttoManager.getInstance().post(LessonReceiveFinishedEvent())
    }
}
