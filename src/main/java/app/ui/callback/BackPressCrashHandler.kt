/*
 * Stateless RxJava error consumer that forwards every throwable to CrashReporter.reportException.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

object BackPressCrashHandler : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        CrashReporter.reportException(throwable)
    }

}
