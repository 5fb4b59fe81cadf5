package app.ui.callback

import u.d.b_2

/**
 * Shared callback that ignores every emitted value, null included.
 */
object NoOpAction : b_2<Void> {
    override fun call(v: Void?) {
    }
}
