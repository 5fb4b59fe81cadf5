/*
 * Rx error handler that passes any throwable to the app logger's reporting.
 */
package app.brivovio.callback

import app.util.Logger
import rx.functions.Action1

object ErrorLogAction : Action1<Throwable> {
    override fun call(item: Throwable) {
        Logger.reportThrowable(item)
    }
}
