/*
 * Function object that hands any throwable to CrashReporter.reportException.
 */
package app.presenter2

import app.log.CrashReporter

/**
 * 打印异常
 */
object PrintErrorFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashReporter.reportException(throwable)
    }
}
