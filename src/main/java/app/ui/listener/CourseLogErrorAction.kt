package app.ui.listener

import app.util.Logger
import reactive.functions.ErrorConsumer

/**
 * Any stream error, even null, goes to Logger and is not rethrown.
 */
object CourseLogErrorAction : ErrorConsumer<Throwable> {
    override fun call(e: Throwable?) {
        Logger.reportThrowable(e)
    }
}
