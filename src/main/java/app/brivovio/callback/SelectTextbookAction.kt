package app.brivovio.callback

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin
import u.d.b_2

/**
 * 选择教材
 */
class SelectTextbookAction<T>(private val fragment: MainWeekFragmentForUnLogin) : b_2<Void> {
    /**
     * The Void argument is ignored; this only logs and closes the picker.
     */
    override fun call(v: Void?) {
        EventTracker.reportDebug("点击选择教材")

        fragment.dismissPicker()
    }
}
