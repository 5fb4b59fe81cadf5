/*
 * Error action writing any received throwable through Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object CourseLogErrorAction : Action1<Throwable> {
    override fun call(e: Throwable?) {
        Logger.reportThrowable(e)
    }
}
