/*
 * Shared RxJava error callback that passes every Throwable to Logger.reportThrowable.
 */
package app.adapter

import app.util.Logger
import rx.functions.Action1

object ErrorLogAction2 : Action1<Throwable> {
    override fun call(t: Throwable) {
        Logger.reportThrowable(t)
    }
}
