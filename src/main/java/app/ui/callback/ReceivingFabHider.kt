/*
 * Receive listener that only overrides onSkip: it posts a ReceiveSkipEvent on the Otto bus, then
 * hides the receive button on the teaching material screen.
 */
package app.ui.callback

import android.view.View
import app.event.ReceiveSkipEvent
import app.util.LessonReceiver
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.R
import com.alvodex.stu.views.floatButton.ReceivingLecticeActionButton

class ReceivingFabHider(private val owner: TeachingMaterialDialogConsumer) : LessonReceiver.EmptyReceiveListener() {
    override fun onSkip() {
        OttoManager.getInstance().post(ReceiveSkipEvent())
        val fab = owner.activity.findViewById<ReceivingLecticeActionButton>(R.id.fab_receive)
        // GONE also frees the button's layout space.
        fab.visibility = View.GONE
    }
}
