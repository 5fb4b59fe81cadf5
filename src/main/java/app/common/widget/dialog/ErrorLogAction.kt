/*
 * An Rx error callback that reports each throwable through the app logger. The companion keeps one
 * shared instance that subscribers reuse.
 */
package app.common.widget.dialog

import app.util.Logger as ErrorHandler
import rx.functions.Action1

internal class ErrorLogAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        ErrorHandler.reportThrowable(throwable)
    }


    companion object {
        val errorLogAction = ErrorLogAction()
    }
}
