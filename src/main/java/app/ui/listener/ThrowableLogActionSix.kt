package app.ui.listener

import app.student.core.util.common.Logger

import u.d.b_2

/**
 * Error callback passing any throwable, including null, to Logger.reportThrowable.
 */
class ThrowableLogActionSix<T> : b_2<Throwable?> {

    companion object {
        val instance = ThrowableLogActionSix<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
