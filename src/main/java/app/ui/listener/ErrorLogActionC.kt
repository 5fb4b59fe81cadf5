/*
 * An RxJava error action that hands each received Throwable, null included, to
 * Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ErrorLogActionC : Action1<Throwable> {
    override fun call(e: Throwable?) {
        Logger.reportThrowable(e)
    }

}
