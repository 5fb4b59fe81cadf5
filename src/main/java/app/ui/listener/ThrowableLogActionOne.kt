package app.ui.listener

import app.student.core.util.common.Logger

import u.d.b_2

/**
 * Error callback that passes the throwable, which may be null, to Logger.reportThrowable.
 */
class ThrowableLogActionOne<T> : b_2<Throwable?> {

    companion object {
        val instance = ThrowableLogActionOne<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
