/*
 * RxJava error action that passes any received Throwable, possibly null, to
 * Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ThrowableLogAction: Action1<Throwable> {
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
