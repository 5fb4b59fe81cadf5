package app.ui.callback

import com.alvodex.stu.ui.activity.WeekHistoryActivity
import u.d.b_2

/**
 * Finishes the activity on every call and ignores the Void argument.
 */
class WeekHistoryFinishAction(private val activity: WeekHistoryActivity) : b_2<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }

}
