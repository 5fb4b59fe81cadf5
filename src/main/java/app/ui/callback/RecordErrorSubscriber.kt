/*
 * Passes each throwable it is called with to CrashReporter.reportException, unchanged.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

object RecordErrorSubscriber : Action1<Throwable> {
    override fun call(t: Throwable?) {
        CrashReporter.reportException(t)
    }
}
