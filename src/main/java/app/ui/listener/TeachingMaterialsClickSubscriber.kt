package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment
import u.d.b_2

class TeachingMaterialsClickSubscriber<T>(val fragment: MainGuideTeachingMaterialsFragment) : b_2<Void> {

    /**
     * The emitted value is ignored; each click logs a debug event, then opens material selection.
     */
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击选择教材")
        fragment.selectTeachingMaterial()
    }

}
