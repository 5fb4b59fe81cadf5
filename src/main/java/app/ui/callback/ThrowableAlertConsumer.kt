/*
 * Stream error handler that passes each throwable to Logger.reportThrowable.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object ThrowableAlertConsumer : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }
}
