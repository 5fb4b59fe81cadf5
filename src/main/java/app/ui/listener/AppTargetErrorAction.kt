/*
 * Rx error callback that hands each received throwable, even null, to the crash reporter.
 */
package app.ui.listener

import app.log.CrashReporter
import rx.functions.Action1

object AppTargetErrorAction : Action1<Throwable> {
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
    }
}
