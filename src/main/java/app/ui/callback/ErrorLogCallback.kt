package app.ui.callback

import app.util.Logger
import u.d.b_2

class ErrorLogCallback<T>:b_2<Throwable>{
    override fun call(p: Throwable?) {
        Logger.reportThrowable(p)
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val instance= ErrorLogCallback<Any>()
    }

}
