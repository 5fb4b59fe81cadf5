/*
 * Rx error handler that swallows every throwable; use the shared companion instance.
 */
package app.ui.callback

import rx.functions.Action1

class SilentErrorAction<T> : Action1<Throwable> {
	override fun call(throwable: Throwable?) {

	}

	companion object {
		val instance = SilentErrorAction<Any>()
	}

}
