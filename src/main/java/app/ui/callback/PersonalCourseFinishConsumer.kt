/*
 * Closes the personal intelligent course screen when the observed event fires, ignoring the event
 * value.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import rx.functions.Action1

class PersonalCourseFinishConsumer(private val activity: MainIntelligentCoursePersonalActivity) : Action1<Void> {
    override fun call(`object`: Void?) {
        activity.finish()
    }
}
