package app.ui.callback

import u.d.b_2

class SilentErrorAction<T> : b_2<Throwable> {
	override fun call(p: Throwable?) {

	}

	companion object {
		/**
		 * The throwable is discarded; nothing is logged or reported.
		 */
		val instance = SilentErrorAction<Any>()
	}

}
