/*
 * Stream error handler that hands each throwable to Logger.reportThrowable.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object ThrowableNoticeConsumer : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }
}
