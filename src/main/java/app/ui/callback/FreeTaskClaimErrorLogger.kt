/*
 * Stateless RxJava error consumer that passes every throwable to Logger.reportThrowable.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object FreeTaskClaimErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }
}
