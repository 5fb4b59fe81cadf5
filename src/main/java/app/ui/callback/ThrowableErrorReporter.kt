/*
 * Error handler that passes each throwable, which may be null, to Logger.reportThrowable.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object ThrowableErrorReporter : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }
}
