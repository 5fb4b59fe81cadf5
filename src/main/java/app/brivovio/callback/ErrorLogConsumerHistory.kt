/*
 * Rx error handler that passes each received throwable to Logger.reportThrowable.
 */
package app.brivovio.callback

import app.util.Logger
import rx.functions.Action1

/*
错误信息上报
 */
object ErrorLogConsumerHistory : Action1<Throwable> {
    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
