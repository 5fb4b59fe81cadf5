package app.ui.listener

import app.student.core.util.common.Logger

import u.d.b_2

/**
 * Error callback that reports the throwable, which may be null, via Logger.reportThrowable.
 */
class ThrowableLogActionFive<T> : b_2<Throwable?> {

    companion object {
        val instance = ThrowableLogActionFive<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
