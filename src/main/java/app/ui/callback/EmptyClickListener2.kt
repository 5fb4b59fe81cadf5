/*
 * Provides one shared click listener whose onClick does nothing, for callers that must pass a
 * listener.
 */
package app.ui.callback

import android.view.View

/**
 * 空的点击事件监听
 */
class EmptyClickListener2 : android.view.View.OnClickListener {

    companion object {
        val instance = EmptyClickListener2()
    }

    override fun onClick(view: android.view.View?) {
    }
}
