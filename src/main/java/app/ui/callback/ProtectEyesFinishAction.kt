/*
 * Finishes the held ProtectEyesActivity on every event it receives; the payload is ignored.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.ProtectEyesActivity
import rx.functions.Action1

class ProtectEyesFinishAction(private val activity: ProtectEyesActivity): Action1<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
