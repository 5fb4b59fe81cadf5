package app.ui.listener

import app.student.core.util.common.Logger

import u.d.b_2

/**
 * Error callback that sends the throwable, null included, to Logger.reportThrowable.
 */
class ThrowableLogActionTwo<T> : b_2<Throwable?> {

    companion object {
        val instance = ThrowableLogActionTwo<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
