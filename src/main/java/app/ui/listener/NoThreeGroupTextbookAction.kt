/*
 * On a click event, this logs the click and then shows the fragment's picker view, first making it
 * cancelable with the back key. Both calls are skipped if the picker is null.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import rx.functions.Action1

class NoThreeGroupTextbookAction(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击选择教材")
        MainIntelligentCourseNoThreeGroupFragment.getPickerView(fragment)?.setKeyBackCancelable(true)
        MainIntelligentCourseNoThreeGroupFragment.getPickerView(fragment)?.show()
    }

}
