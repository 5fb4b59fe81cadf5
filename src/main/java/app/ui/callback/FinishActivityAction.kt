package app.ui.callback

import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import u.d.b_2

class FinishActivityAction(
    val activity: BasicIntelligentSchoolActivity
) : b_2<Void> {
    /**
     * Closes the activity on every emission; the emitted value is ignored.
     */
    override fun call(t: Void?) {
        activity.finish()
    }
}
