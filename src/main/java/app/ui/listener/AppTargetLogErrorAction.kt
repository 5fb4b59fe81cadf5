package app.ui.listener

import app.log.CrashReporter
import reactive.functions.ErrorConsumer

/**
 * Any stream error, even null, goes to the crash reporter and is not rethrown.
 */
object AppTargetLogErrorAction : ErrorConsumer<Throwable> {
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
    }
}
