/*
 * Shared click listener that ignores every click, for buttons that need no action.
 */
package app.ui.listener

import android.view.View

object ClickNoOpListener : View.OnClickListener {

    override fun onClick(v: View) {
        // no-op
    }

}
