/*
 * Provides one shared PopupWindow dismiss listener that ignores the dismiss event.
 */
package app.common.widget.dialog

import android.widget.PopupWindow

internal class EmptyDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}


    companion object {
        val instance = EmptyDismissListener()
    }
}
