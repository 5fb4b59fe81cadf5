/*
 * Rx click action for choosing a textbook: logs the tap, then hands off to the fragment's
 * setPreference.
 */
package app.brivovio.callback

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin
import rx.functions.Action1

/**
 * 选择教材
 */
class SelectTextbookAction<T>(private val fragment: MainWeekFragmentForUnLogin) : Action1<Void> {
    override fun call(v: Void?) {
        EventTracker.reportDebug("点击选择教材")

        fragment.setPreference()
    }
}
