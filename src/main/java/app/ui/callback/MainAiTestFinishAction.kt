package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentAITestActivity
import u.d.b_2

/**
 * Finishes the activity on every call and ignores the Void argument.
 */
class MainAiTestFinishAction(private val activity: MainIntelligentAITestActivity): b_2<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
