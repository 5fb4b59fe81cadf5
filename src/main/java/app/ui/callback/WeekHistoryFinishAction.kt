/*
 * Finishes the held WeekHistoryActivity on every event it receives; the payload is ignored.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.WeekHistoryActivity
import rx.functions.Action1

class WeekHistoryFinishAction(private val activity: WeekHistoryActivity) : Action1<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
