package app.ui.listener

import app.util.Logger

import u.d.b_2

/**
 * Holds no state. Each throwable is only reported through Logger and is never rethrown.
 */
object ErrorLogConsumerFourth : b_2<Throwable> {
    override fun call(t: Throwable) {
        Logger.reportThrowable(t)
    }
}
