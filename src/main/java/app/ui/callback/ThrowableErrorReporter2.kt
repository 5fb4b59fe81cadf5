/*
 * Another singleton that passes each throwable to Logger.reportThrowable in the same way.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object ThrowableErrorReporter2 : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }
}
