package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object BackClickErrorHandler : Action1<Throwable> {
    override fun call(t: Throwable) = Logger.reportThrowable(t)
}
