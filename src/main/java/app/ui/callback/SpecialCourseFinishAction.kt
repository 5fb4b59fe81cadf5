/*
 * Finishes the held SpecialCourseActivity on every event it receives; the payload is ignored.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.SpecialCourseActivity
import rx.functions.Action1

class SpecialCourseFinishAction(private val activity: SpecialCourseActivity): Action1<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
