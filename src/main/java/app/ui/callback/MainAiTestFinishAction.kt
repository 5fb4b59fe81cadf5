/*
 * Finishes the held MainIntelligentAITestActivity on every event it receives; the payload is
 * ignored.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentAITestActivity
import rx.functions.Action1

class MainAiTestFinishAction(private val activity: MainIntelligentAITestActivity): Action1<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
