/*
 * Shared singleton action that ignores each Void emission and does nothing.
 */
package app.ui.callback

import rx.functions.Action1

object NoOpAction : Action1<Void> {
    override fun call(v: Void?) {
    }
}
