/*
 * RxJava error action that forwards any throwable, possibly null, to Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ErrorLogAction2 : Action1<Throwable?> {
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
