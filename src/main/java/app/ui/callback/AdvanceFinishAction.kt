package app.ui.callback

import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import u.d.b_2

/**
 * Finishes the activity on every call and ignores the Void argument.
 */
class AdvanceFinishAction(private val activity: AdvanceIntelligentActivity): b_2<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
