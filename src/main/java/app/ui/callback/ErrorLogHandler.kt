/*
 * Rx error handler forwarding each throwable, including null, to Logger.reportThrowable; the
 * companion provides one reusable instance.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

class ErrorLogHandler<T> : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }
    companion object {
        val instance=ErrorLogHandler<Any>()
    }

}
