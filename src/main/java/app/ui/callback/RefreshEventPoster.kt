/*
 * For each Long it receives, whose value is ignored, it posts a new question event on the shared
 * Otto bus.
 */
package app.ui.callback

import app.event.question
import cn.selvonia.commons.OttoManager
import rx.functions.Action1

object RefreshEventPoster : Action1<Long> {
    override fun call(t: Long?) {
        OttoManager.getInstance().post(question())
    }

}
