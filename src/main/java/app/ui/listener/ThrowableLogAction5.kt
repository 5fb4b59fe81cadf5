/*
 * Rx error callback that passes each throwable, including null, to CrashReporter.reportException.
 */
package app.ui.listener

import app.log.CrashReporter

import rx.functions.Action1

object ThrowableLogAction5 : Action1<Throwable> {

    override fun call(t: Throwable?) {
        CrashReporter.reportException(t)
    }
}
