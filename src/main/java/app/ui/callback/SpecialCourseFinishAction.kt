package app.ui.callback

import com.alvodex.stu.ui.activity.SpecialCourseActivity
import u.d.b_2

/**
 * Closes the activity on every call; the Void argument is ignored.
 */
class SpecialCourseFinishAction(private val activity: SpecialCourseActivity): b_2<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
