/*
 * Does nothing with any event; it fits wherever an Action1<Void> is required.
 */
package app.ui.callback

import rx.functions.Action1

/**
 * 空方法回调
 */

object EmptyCallAction : Action1<Void> {

    override fun call(t: Void?) {
    }
}
