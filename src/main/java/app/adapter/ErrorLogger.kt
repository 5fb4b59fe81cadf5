/*
 * Forwards each Throwable it receives to Logger.reportThrowable as an Action1.
 */
package app.adapter

import app.util.Logger
import rx.functions.Action1

object ErrorLogger: Action1<Throwable> {

    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
