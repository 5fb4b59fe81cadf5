/*
 * Finishes the held AdvanceIntelligentActivity on every event it receives; the Void payload is
 * ignored.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import rx.functions.Action1

class AdvanceFinishAction(private val activity: AdvanceIntelligentActivity): Action1<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
