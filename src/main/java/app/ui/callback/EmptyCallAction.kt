package app.ui.callback

import u.d.b_2

/**
 * 空方法回调
 */

object EmptyCallAction : b_2<Void> {

    /**
     * Accepts any argument, null included, and has no effect; one shared instance.
     */
    override fun call(t: Void?) {
    }
}
