/*
 * Lesson receive listener that overrides only onFailure, posting a new ReceiveFailedEvent on the
 * Otto event bus.
 */
package app.ui.callback

import app.event.ReceiveFailedEvent
import app.util.LessonReceiver
import cn.selvonia.commons.OttoManager

class RefreshEventTask :LessonReceiver.EmptyReceiveListener(){
    override fun onFailure() {
        OttoManager.getInstance().post(ReceiveFailedEvent())

    }

}
