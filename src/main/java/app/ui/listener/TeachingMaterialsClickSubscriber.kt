/*
 * Rx click action that logs a debug event and then asks the fragment to open its teaching material
 * selection.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment
import rx.functions.Action1

class TeachingMaterialsClickSubscriber<T>(val fragment: MainGuideTeachingMaterialsFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击选择教材")
        fragment.selectTeachingMaterial()
    }

}
