/*
 * RxJava error callback that forwards each throwable to Logger.reportThrowable, with one reusable
 * instance in the companion.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

class ThrowableLogAction6 : Action1<Throwable> {

    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }

    companion object {

        val instance = ThrowableLogAction6()
    }

}
