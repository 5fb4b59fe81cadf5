/*
 * RxJava action, fired with no payload, that reports a debug event for choosing a textbook and
 * then refreshes the fragment's data.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment
import app.util.EventTracker
import rx.functions.Action1

class GuideMaterialSelectAction<T>(val fragment: MainGuideTeachingMaterialsUnloginFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("点击选择教材")
        fragment.refreshData()
    }
}
