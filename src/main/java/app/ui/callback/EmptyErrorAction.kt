package app.ui.callback

import u.d.b_2

class EmptyErrorAction<T> : b_2<Throwable> {
    /**
     * The throwable is discarded; nothing is logged or reported.
     */
    override fun call(p: Throwable?) {

    }

    companion object {
        val instance = EmptyErrorAction<Any>()
    }
}
