/*
 * Singleton that sends every Throwable it receives to CrashReporter.reportException.
 */
package app.adapter

import app.log.CrashReporter

internal object PrintErrorFunction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        CrashReporter.reportException(t)
    }
}
