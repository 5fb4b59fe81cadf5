/*
 * Sends every Throwable an Rx stream emits, null included, to Logger.reportThrowable.
 */
package app.adapter

import app.util.Logger
import rx.functions.Action1

/**
 * 上报异常
 */
object ErrorLogAction3: Action1<Throwable> {
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
