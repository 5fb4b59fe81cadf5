package app.ui.listener

import app.student.core.util.common.Logger

import u.d.b_2

/**
 * Error callback that logs the given throwable, null included, through Logger.reportThrowable.
 */
class ThrowableLogActionFour<T> : b_2<Throwable?> {

    companion object {
        val instance = ThrowableLogActionFour<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
