package app.ui.listener

import app.student.core.util.common.Logger

import u.d.b_2

/**
 * Error callback that forwards the throwable, possibly null, to Logger.reportThrowable.
 */
class ThrowableLogActionThree<T> : b_2<Throwable?> {

    companion object {
        val instance = ThrowableLogActionThree<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
