/*
 * Rx error callback that reports any throwable through the Logger utility.
 */
package app.adapter

import app.util.Logger as ErrorHandler
import rx.functions.Action1

object ErrorLogAction4 : Action1<Throwable> {


    override fun call(e: Throwable) {
        ErrorHandler.reportThrowable(e)

    }
}
