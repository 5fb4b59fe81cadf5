/*
 * Stateless RxJava error action that forwards each Throwable, possibly null, to
 * Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ThrowableLogAction2: Action1<Throwable> {
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
