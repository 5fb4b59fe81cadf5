package app.brivovio.callback

import app.util.Logger
import u.d.b_2

/*
错误信息上报
 */
object ErrorLogConsumer : b_2<Throwable> {
    /**
     * Hands every throwable to Logger; nothing is rethrown or shown to the user.
     */
    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
